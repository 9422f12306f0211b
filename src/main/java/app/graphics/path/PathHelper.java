package app.graphics.path;

import androidx.annotation.NonNull;

public class PathHelper {

    /**
     * Adds a straight segment of the given length to the sink, ending at ({@code length}, 0).
     *
     * @param length   the length of the segment.
     * @param position not used by this implementation.
     * @param fraction not used by this implementation.
     * @param sink     the sink for the path data.
     */
    public void addSegment(float length, float position, float fraction, @NonNull PathSink sink) {
        sink.lineTo(length, 0.0F);
    }


    /**
     * @return false by default.
     */
    boolean isClosed() {
        // Package-private and not final, so a subclass in this package can report a closed path.
        return false;
    }



}
