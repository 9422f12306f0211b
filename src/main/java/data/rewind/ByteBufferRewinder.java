/*
 * Lets a ByteBuffer be read again from the start. rewind resets its position to zero and returns
 * the same buffer object, and the nested Factory wraps each buffer in a new rewinder.
 */
package data.rewind;

import androidx.annotation.NonNull;

import app.fetch.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Only the position is reset and the limit is left unchanged, so a buffer that was flipped or
     * sliced keeps its bounds.
     */
    @Override
    @NonNull
    public ByteBuffer rewind() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    /**
     * There is nothing to release here.
     */
    @Override
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
