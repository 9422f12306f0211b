package app.resources2;

/**
 * Resource ids used by the library.
 */
public final class DimenIds {
    /**
     * Each field name is its value in hex, e.g. 0x7f060076 = 2131099766.
     */
    public static final int id7f060076 = 2131099766;
    public static final int id7f060077 = 2131099767;}
