/*
 * Exposes a single compile-time int constant, themeId, for shared use.
 */
package app.resources.ids;

public final class ThemeIds
{
    public static final int themeId = 2130903189;

}
