package app.transcode;

import androidx.annotation.NonNull;

import app.cache.Options;
import image.cache.ResourceHolder;

/** A resource transcoder that simply returns the given resource. */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * One stateless instance serves every type parameter.
   */
  private static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

  /**
   * The unchecked cast is safe because the transcoder never uses the concrete type.
   */
  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> get() {
    return (ResourceTranscoder<Z, Z>) INSTANCE;
  }

  @Override
  public ResourceHolder<Z> transcode(@NonNull ResourceHolder<Z> toTranscode, @NonNull Options options) {
    // The same holder comes back; nothing is copied or recycled.
    return toTranscode;
  }
}
