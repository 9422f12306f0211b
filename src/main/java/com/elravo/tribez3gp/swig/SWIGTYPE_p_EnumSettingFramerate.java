/*
 * Keeps a raw native address in swigCPtr and exposes nothing else. getCPtr returns that address,
 * or 0 when the wrapper itself is null.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_EnumSettingFramerate {
  private transient long swigCPtr;

  protected SWIGTYPE_p_EnumSettingFramerate(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_EnumSettingFramerate() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_EnumSettingFramerate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
