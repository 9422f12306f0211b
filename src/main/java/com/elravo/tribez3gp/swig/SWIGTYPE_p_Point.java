/*
 * Opaque handle around a native address. getCPtr gives 0 for null, matching the no-argument
 * constructor's value.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Point {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Point(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Point() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Point obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
