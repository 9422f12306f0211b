/*
 * Enum-like class of three statuses in which Unknown takes its value from native code and the
 * other two count on from it.
 */
package com.elravo.tribez3gp.swig;

public final class EOrganicStatus {
  public final static EOrganicStatus Unknown = new EOrganicStatus("Unknown", SWIG_gameJNI.EOrganicStatus_Unknown_get());
  /**
   * The name-only constructor uses swigNext, which Unknown's constructor set to its value plus 1.
   * If Unknown were -1, Organic would be 0 and NonOrganic 1, and swigToEnum(0) would miss at index
   * 0 and find Organic by scanning.
   */
  public final static EOrganicStatus Organic = new EOrganicStatus("Organic");
  public final static EOrganicStatus NonOrganic = new EOrganicStatus("NonOrganic");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static EOrganicStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + EOrganicStatus.class + " with value " + swigValue);
  }

  private EOrganicStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private EOrganicStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private EOrganicStatus(String swigName, EOrganicStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static EOrganicStatus[] swigValues = { Unknown, Organic, NonOrganic };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
