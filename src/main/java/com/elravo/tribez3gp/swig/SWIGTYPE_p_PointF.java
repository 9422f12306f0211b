/*
 * Keeps one native address in a transient long. getCPtr returns it, or 0 for a null wrapper.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_PointF {
  private transient long swigCPtr;

  protected SWIGTYPE_p_PointF(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_PointF() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_PointF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
