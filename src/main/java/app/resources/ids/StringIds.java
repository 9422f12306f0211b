/*
 * Exposes a single compile-time int constant, stringTitle, for shared use.
 */
package app.resources.ids;

public final class StringIds
{
    public static final int stringTitle = 2131820817;

}
