/*
 * Wraps a native address as a long. Both a null wrapper and a default-built one give 0 from
 * getCPtr.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_int64 {
  private transient long swigCPtr;

  protected SWIGTYPE_p_int64(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_int64() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_int64 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
