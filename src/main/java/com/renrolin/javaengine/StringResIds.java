/*
 * Holds two fixed integer ids for string resources.
 */
package com.renrolin.javaengine;

public final class StringResIds {
      public static final int titleId = 2131755571;
      public static final int messageId = 2131755572;
}
