/*
 * Exposes one integer resource identifier as a constant, assigned in a static initializer.
 */
package app.resources4;

public final class DrawableIds {
    public static final int DRAWABLE_ID;

    static {
        final int i = 2131232016;
        DRAWABLE_ID = i;
    }
}
