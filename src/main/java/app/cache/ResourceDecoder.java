package app.cache;

import androidx.annotation.NonNull;

import image.cache.ResourceHolder;

import java.io.IOException;

/**
 * Decodes data of type {@code T} into a resource of type {@code Z}.
 *
 * @param <T> The type of the data to decode.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Returns true if this decoder can decode the given data.
     *
     * @param source  The data to check.
     * @param options The options to apply to this load.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Decodes the given data into a resource.
     *
     * @param source  The data to decode.
     * @param width   The requested width.
     * @param height  The requested height.
     * @param options The options to apply to this operation.
     */
    ResourceHolder<Z> decode(
            @NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
