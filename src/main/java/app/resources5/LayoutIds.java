/*
 * Holds one layout resource id as a compile-time constant.
 */
package app.resources5;

public final class LayoutIds 
{
	public static final int mainLayoutId = 2131427611;
}
