/*
 * Holds two fixed integer ids for style and theme resources.
 */
package com.renrolin.javaengine;

public final class StyleResIds {
      public static final int styleId = 2131820820;
      public static final int themeId = 2131820894;
}
