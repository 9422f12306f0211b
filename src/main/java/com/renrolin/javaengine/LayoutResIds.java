/*
 * Holds one fixed integer id for a layout resource.
 */
package com.renrolin.javaengine;

public final class LayoutResIds {
      public static final int layoutId = 2131427386;
}
