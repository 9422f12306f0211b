/*
 * Exposes a single compile-time int constant, colorPrimary, for shared use.
 */
package app.resources.ids;

public final class ColorIds
{
    public static final int colorPrimary = 2131099741;

}
