/*
 * Opaque handle that records one native address. getCPtr returns the address, or 0 for null, and
 * the constructor's boolean argument has no effect.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
