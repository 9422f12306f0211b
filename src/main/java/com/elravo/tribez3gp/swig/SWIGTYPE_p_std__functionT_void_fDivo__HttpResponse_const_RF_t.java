/*
 * Stores one native address in a transient long and exposes it only through getCPtr. The boolean
 * constructor argument is ignored, and a null wrapper is read as address 0, which is also what the
 * no-argument constructor holds.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__functionT_void_fDivo__HttpResponse_const_RF_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__functionT_void_fDivo__HttpResponse_const_RF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fDivo__HttpResponse_const_RF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fDivo__HttpResponse_const_RF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
