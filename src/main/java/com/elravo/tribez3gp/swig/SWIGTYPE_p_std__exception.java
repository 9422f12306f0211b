/*
 * Opaque holder of a native address with no behaviour beyond storing it. getCPtr maps a null
 * wrapper to 0 so JNI callers can pass null directly.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__exception {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__exception(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__exception() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__exception obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
