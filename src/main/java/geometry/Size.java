package geometry;

/**
 * A pair of integers representing a size, in {@link #width} and {@link #height}.
 */
public final class Size {
    private int width;
    private int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Return the height.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Return the width.
     */
    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Size) {
            Size other = (Size) o;
            return width == other.width && height == other.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Width is scaled before height is added so that swapped sizes, such as 2x3 and 3x2,
        // usually hash differently.
        return width * 32713 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
