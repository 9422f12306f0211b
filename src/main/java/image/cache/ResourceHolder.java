package image.cache;

import androidx.annotation.NonNull;

/**
 * Holds a non-null resource with its class, a size and recycle.
 */
public interface ResourceHolder<Z> {
    @NonNull
    Z get();

    @NonNull
    Class<Z> getResourceClass();

    int getSize();

    void recycle();
}
