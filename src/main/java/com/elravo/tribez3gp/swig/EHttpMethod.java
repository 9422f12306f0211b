/*
 * Enum-like class for HTTP request methods, numbered in declaration order from 0: GET 0, POST 1,
 * PUT 2, DELETE 3. swigValue gives the integer passed to native code, and swigToEnum maps it back.
 */
package com.elravo.tribez3gp.swig;

public final class EHttpMethod {
  public final static EHttpMethod GET = new EHttpMethod("GET");
  public final static EHttpMethod POST = new EHttpMethod("POST");
  public final static EHttpMethod PUT = new EHttpMethod("PUT");
  public final static EHttpMethod DELETE = new EHttpMethod("DELETE");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static EHttpMethod swigToEnum(int swigValue) {
    // For 0 to 3 the indexed check hits directly. Any other value fails the scan and throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + EHttpMethod.class + " with value " + swigValue);
  }

  private EHttpMethod(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private EHttpMethod(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private EHttpMethod(String swigName, EHttpMethod swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order must match the declarations, because swigToEnum's fast path relies on each index
   * equalling its value.
   */
  private static EHttpMethod[] swigValues = { GET, POST, PUT, DELETE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
