/*
 * Opaque wrapper over a native address. Without arguments it holds 0, and getCPtr returns 0 for a
 * null wrapper.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_FontRef {
  private transient long swigCPtr;

  protected SWIGTYPE_p_FontRef(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_FontRef() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_FontRef obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
