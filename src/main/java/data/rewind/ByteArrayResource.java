/*
 * Holds a non-null byte array as a resource whose size is its length. get returns the stored array
 * as is, and recycle does nothing.
 */
package data.rewind;

import androidx.annotation.NonNull;

import image.cache.ResourceHolder;

import util.Preconditions;

public class ByteArrayResource implements ResourceHolder<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] bytes) {
        this.data = Preconditions.checkNotNull(bytes);
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public byte[] get() {
        return this.data;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public void recycle() {
    }
}
