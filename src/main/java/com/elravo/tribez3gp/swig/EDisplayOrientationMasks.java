/*
 * Enum-like class whose six constants take their integer values from native getters at class load,
 * each keeping its name for toString. swigToEnum turns a native integer back into a constant,
 * using swigValues, which lists the constants in declaration order.
 */
package com.elravo.tribez3gp.swig;

public final class EDisplayOrientationMasks {
  public final static EDisplayOrientationMasks kOrientationDefault = new EDisplayOrientationMasks("kOrientationDefault", SWIG_gameJNI.kOrientationDefault_get());
  public final static EDisplayOrientationMasks kOrientationPortrait = new EDisplayOrientationMasks("kOrientationPortrait", SWIG_gameJNI.kOrientationPortrait_get());
  public final static EDisplayOrientationMasks kOrientationPortraitUpsideDown = new EDisplayOrientationMasks("kOrientationPortraitUpsideDown", SWIG_gameJNI.kOrientationPortraitUpsideDown_get());
  public final static EDisplayOrientationMasks kOrientationLandscapeLeft = new EDisplayOrientationMasks("kOrientationLandscapeLeft", SWIG_gameJNI.kOrientationLandscapeLeft_get());
  public final static EDisplayOrientationMasks kOrientationLandscapeRight = new EDisplayOrientationMasks("kOrientationLandscapeRight", SWIG_gameJNI.kOrientationLandscapeRight_get());
  public final static EDisplayOrientationMasks kOrientationAll = new EDisplayOrientationMasks("kOrientationAll", SWIG_gameJNI.kOrientationAll_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static EDisplayOrientationMasks swigToEnum(int swigValue) {
    // The fast path uses the value as an array index and accepts it only if the constant there
    // holds that same value. Otherwise the loop scans every constant, so values that are not 0 to
    // 5 in order still resolve, only more slowly.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + EDisplayOrientationMasks.class + " with value " + swigValue);
  }

  private EDisplayOrientationMasks(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private EDisplayOrientationMasks(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Each native-valued constant sets the counter to one past its value, so a later name-only
    // constant would continue from there.
    swigNext = swigValue+1;
  }

  private EDisplayOrientationMasks(String swigName, EDisplayOrientationMasks swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * This must stay below the constants, because static fields initialise in textual order and an
   * array placed first would fill with nulls.
   */
  private static EDisplayOrientationMasks[] swigValues = { kOrientationDefault, kOrientationPortrait, kOrientationPortraitUpsideDown, kOrientationLandscapeLeft, kOrientationLandscapeRight, kOrientationAll };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
