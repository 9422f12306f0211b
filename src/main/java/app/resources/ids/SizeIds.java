/*
 * Four consecutive int constants, one per size tier from small to extra large.
 */
package app.resources.ids;

public final class SizeIds
{
    public static final int sizeSmall = 2131034163;

    public static final int sizeMedium = 2131034164;

    public static final int sizeLarge = 2131034165;

    public static final int sizeXLarge = 2131034166;

}
