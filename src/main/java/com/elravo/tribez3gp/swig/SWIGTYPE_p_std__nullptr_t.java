/*
 * Opaque holder of one native address. getCPtr reads it back, returning 0 when the wrapper is null
 * or was built with the no-argument constructor.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__nullptr_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__nullptr_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__nullptr_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__nullptr_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
