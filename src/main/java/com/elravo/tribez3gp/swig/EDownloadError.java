/*
 * Enum-like class for download failure codes. A shared counter numbers each constant in
 * declaration order, so None is 0 and Canceled is 7, and swigToEnum maps a native code back to its
 * constant.
 */
package com.elravo.tribez3gp.swig;

public final class EDownloadError {
  public final static EDownloadError None = new EDownloadError("None");
  public final static EDownloadError Error = new EDownloadError("Error");
  public final static EDownloadError InternalError = new EDownloadError("InternalError");
  public final static EDownloadError FileOpenError = new EDownloadError("FileOpenError");
  public final static EDownloadError FileWriteError = new EDownloadError("FileWriteError");
  public final static EDownloadError NetworkingError = new EDownloadError("NetworkingError");
  public final static EDownloadError ConnectionError = new EDownloadError("ConnectionError");
  public final static EDownloadError Canceled = new EDownloadError("Canceled");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static EDownloadError swigToEnum(int swigValue) {
    // Values match array positions here, so the indexed check succeeds for 0 to 7. The scan only
    // runs before throwing on an unknown code such as 8 or -1.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + EDownloadError.class + " with value " + swigValue);
  }

  private EDownloadError(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private EDownloadError(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private EDownloadError(String swigName, EDownloadError swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static EDownloadError[] swigValues = { None, Error, InternalError, FileOpenError, FileWriteError, NetworkingError, ConnectionError, Canceled };
  /**
   * This runs after the constants were built, which counted up from the field's default of 0, and
   * it then sets the counter back to 0. Inserting a constant shifts the code of every later one.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
