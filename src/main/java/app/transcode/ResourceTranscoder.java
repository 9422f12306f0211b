package app.transcode;

import androidx.annotation.NonNull;

import app.cache.Options;
import image.cache.ResourceHolder;

/**
 * An interface for converting an intermediate resource type to a new resource type.
 *
 *
 * @param <Z> The type of the intermediate resource.
 * @param <R> The type of resource that will be converted to.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Convert the given resource to a new resource.
   *
   * @param toTranscode The resource to convert.
   * @param options The options for this conversion.
   * @return The converted resource, or {@code null} if it could not be converted.
   */
  ResourceHolder<R> transcode(@NonNull ResourceHolder<Z> toTranscode, @NonNull Options options);
}
