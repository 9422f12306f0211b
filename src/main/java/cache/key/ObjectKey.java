package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.cache.KeyDigest;
import util.Preconditions;

/**
 * A key for including arbitrary {@link Object}s in caches.
 */
public final class ObjectKey implements KeyDigest {

    private final Object object;

    /**
     * Constructor that takes an arbitrary {@link Object}.
     *
     * @param object The object to include in the key.
     */
    public ObjectKey(@NonNull Object object) {
        // Null is rejected here, so equals, hashCode and updateDigest never see a null object.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // The digest depends only on toString(), so unequal objects that print alike feed
        // identical bytes.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode follow the wrapped object's own.
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
