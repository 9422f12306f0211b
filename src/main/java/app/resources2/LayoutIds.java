package app.resources2;

/**
 * Resource ids used by the library.
 */
public final class LayoutIds {
    /**
     * Each field name is its value in hex, e.g. 0x7f030035 = 2130903093.
     */
    public static final int id7f030035 = 2130903093;
    public static final int id7f03028a = 2130903690;
    public static final int id7f03035c = 2130903900;}
