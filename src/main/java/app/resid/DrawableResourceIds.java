package app.resid;

/**
 * Holds a compiled resource id.
 */
public final class DrawableResourceIds {

    public static final int resourceId;

    static {
        // It is set in a static block, so callers read it at runtime rather than inlining it.
        resourceId = 2131232013;
    }
}
