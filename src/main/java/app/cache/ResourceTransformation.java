package app.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import image.cache.ResourceHolder;

/**
 * Implementations are also cache keys, so equals, hashCode and updateDigest should agree.
 */
public interface ResourceTransformation<T> extends KeyDigest {
    /**
     * Returns a non-null {@link ResourceHolder} containing the transformed resource.
     *
     * @param context   Any context you may need.
     * @param resource  The resource to transform.
     * @param outWidth  The requested width of the transformed resource.
     * @param outHeight The requested height of the transformed resource.
     */
    @NonNull
    ResourceHolder<T> transform(
            @NonNull Context context,
            @NonNull ResourceHolder<T> resource,
            int outWidth,
            int outHeight);
}
