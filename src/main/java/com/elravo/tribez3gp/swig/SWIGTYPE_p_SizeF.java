/*
 * Stores a native address as a long. getCPtr returns it, or 0 when given null.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_SizeF {
  private transient long swigCPtr;

  protected SWIGTYPE_p_SizeF(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_SizeF() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_SizeF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
