/*
 * Holds a native address in a transient long. getCPtr returns that address, or 0 when passed a
 * null wrapper.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__vectorT_byte_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_byte_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_byte_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_byte_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
