/*
 * Holds a raw native address in swigCPtr. getCPtr converts a null wrapper to 0 before any JNI
 * call.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_String {
  private transient long swigCPtr;

  protected SWIGTYPE_p_String(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_String() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_String obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
