/*
 * Opaque handle that stores one native address. The boolean constructor argument is ignored, and
 * getCPtr maps a null wrapper to 0.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_ELogLevel {
  private transient long swigCPtr;

  protected SWIGTYPE_p_ELogLevel(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_ELogLevel() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_ELogLevel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
