package app.graphics.path;

/**
 * Receives the path that PathHelper draws.
 */
public interface PathSink {
    void lineTo(float x, float y);
}
