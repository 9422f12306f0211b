/*
 * Opaque handle holding only a native pointer; it never frees it. A null handle or the no-argument
 * constructor gives pointer zero.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_EDisconnectReason {
  private transient long swigCPtr;

  protected SWIGTYPE_p_EDisconnectReason(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_EDisconnectReason() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_EDisconnectReason obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
