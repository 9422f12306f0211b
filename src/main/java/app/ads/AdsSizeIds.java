/*
 * Four consecutive int constants, one per size tier from small to extra large.
 */
package app.ads;

public final class AdsSizeIds
{
    public static final int smallId = 2131755182;

    public static final int mediumId = 2131755183;

    public static final int largeId = 2131755184;

    public static final int xLargeId = 2131755185;

}
