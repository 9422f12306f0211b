/*
 * Opaque handle for a native address. A null wrapper reaches native code as 0 through getCPtr.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Stream {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Stream(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Stream() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Stream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
