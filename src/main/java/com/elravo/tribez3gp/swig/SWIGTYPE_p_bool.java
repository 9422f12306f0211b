/*
 * Opaque handle storing a native address. getCPtr returns that address, or 0 when the wrapper is
 * null.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_bool {
  private transient long swigCPtr;

  protected SWIGTYPE_p_bool(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_bool() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_bool obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
