/*
 * Wraps one native address with no accessors beyond getCPtr. That method returns 0 for a null
 * wrapper, as does the no-argument constructor's state.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_RuntimeTypeInfo {
  private transient long swigCPtr;

  protected SWIGTYPE_p_RuntimeTypeInfo(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_RuntimeTypeInfo() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_RuntimeTypeInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
