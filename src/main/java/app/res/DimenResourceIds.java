package app.res;

/**
 * Holds a compiled resource id.
 */
public final class DimenResourceIds {

    public static final int resourceId;

    static {
        // It is set in a static block, so callers read it at runtime rather than inlining it.
        resourceId = 2131165268;
    }
}
