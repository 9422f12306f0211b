/*
 * Exposes a single compile-time int constant, id, for shared use.
 */
package app.ads;

public final class AdsLayoutIds
{
    public static final int id = 2131427356;

}
