/*
 * Publishes four fixed integer ids for drawable image resources as constants for use elsewhere.
 */
package com.renrolin.javaengine;

public final class DrawableResIds {
      public static final int imageId1 = 2131230941;
      public static final int imageId2 = 2131230942;
      public static final int imageId3 = 2131231824;
      public static final int imageId4 = 2131231939;
}
