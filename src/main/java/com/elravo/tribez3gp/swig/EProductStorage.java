/*
 * Enum-like class of two product storage kinds numbered in declaration order, ProdStorage_User as
 * 0 and ProdStorage_Village as 1. swigToEnum maps those integers back to constants.
 */
package com.elravo.tribez3gp.swig;

public final class EProductStorage {
  public final static EProductStorage ProdStorage_User = new EProductStorage("ProdStorage_User");
  public final static EProductStorage ProdStorage_Village = new EProductStorage("ProdStorage_Village");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static EProductStorage swigToEnum(int swigValue) {
    // 0 and 1 resolve through the index check, and anything else reaches the throw after scanning
    // both entries.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + EProductStorage.class + " with value " + swigValue);
  }

  private EProductStorage(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private EProductStorage(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private EProductStorage(String swigName, EProductStorage swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static EProductStorage[] swigValues = { ProdStorage_User, ProdStorage_Village };
  /**
   * The counter is reset to 0 after the constants have already used it from its default value, so
   * it only matters to constants created later.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
