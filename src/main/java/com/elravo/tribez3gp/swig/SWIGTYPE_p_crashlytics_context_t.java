/*
 * Carries one native address and offers only getCPtr. That method returns 0 for a null wrapper,
 * the same value the no-argument constructor stores, so both look alike to native code.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_crashlytics_context_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_crashlytics_context_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_crashlytics_context_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_crashlytics_context_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
