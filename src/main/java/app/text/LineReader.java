package app.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads '\n'-terminated lines from a byte stream through a reusable buffer. Only UTF-8 is
 * accepted. readLine and close share the stream's lock. A null buffer marks the reader closed.
 */
class LineReader implements Closeable {
    private final InputStream stream;
    private byte[] buffer;
    private int end;
    private int pos;
    private final Charset charset;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * Replaces the buffer contents from offset 0. At end of stream it throws EOFException and
     * leaves pos and end unchanged.
     */
    private void fill() throws IOException {
        int length = this.stream.read(this.buffer, 0, this.buffer.length);
        if (length != -1) {
            this.pos = 0;
            this.end = length;
            return;
        }
        throw new EOFException();
    }

    public boolean isEndOfStream() {
        // True only after EOF is hit while a line spans buffers, because end is set to -1 just
        // before that refill.
        return this.end == -1;
    }

    @Override
    public void close() throws IOException {
        synchronized (this.stream) {
            // Makes close idempotent: the stream is closed once, and later readLine calls fail.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] bArr = this.buffer;
            if (bArr != null) {
                int i = this.pos;
                if (i >= this.end) {
                    // Buffer exhausted. On EOF here the exception reaches the caller.
                    fill();
                }
                int i2 = this.pos;
                while (i2 != this.end) {
                    if (bArr[i2] == 10) {
                        int i4 = this.pos;
                        // Drops a '\r' that directly precedes the '\n' in the same buffer, so
                        // "ab\r\n" yields "ab".
                        int i5 = (i2 != i4 && bArr[i2 - 1] == 13) ? i2 - 1 : i2;
                        String str = new String(bArr, i4, i5 - i4, this.charset.name());
                        this.pos = i2 + 1;
                        return str;
                    }
                    i2++;
                }
                // The line runs past the buffer end, so bytes are accumulated here. Capacity is
                // the bytes left plus 80.
                ByteArrayOutputStream aOStream = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                    @Override
                    public String toString() {
                        int count = this.count;
                        if (count > 0) {
                            // Strips a trailing '\r' even when it ended the previous buffer and
                            // the '\n' opened the next one.
                            if (this.buf[count - 1] == 13) {
                                count--;
                            }
                        }
                        try {
                            return new String(this.buf, 0, count, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a standard charset, so its name always resolves.
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    // Copy before fill, since fill overwrites the same array.
                    aOStream.write(bArr, this.pos, this.end - this.pos);
                    this.end = -1;
                    // If no '\n' arrives before EOF, the accumulated partial line is discarded and
                    // EOFException propagates.
                    fill();
                    int pos = this.pos;
                    while (pos != this.end) {
                        if (bArr[pos] == 10) {
                            if (pos != this.pos) {
                                aOStream.write(bArr, this.pos, pos - this.pos);
                            }
                            this.pos = pos + 1;
                            return aOStream.toString();
                        }
                        pos++;
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }

    public LineReader(InputStream inputStream, int i, Charset charset) {
        if (inputStream == null || charset == null) {
            throw null;
        } else if (i < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (charset.equals(StandardCharsets.UTF_8)) {
            this.stream = inputStream;
            this.charset = charset;
            this.buffer = new byte[i];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }
}
