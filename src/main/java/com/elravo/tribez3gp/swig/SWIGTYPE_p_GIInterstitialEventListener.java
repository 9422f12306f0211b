/*
 * Opaque holder of a native address. The second constructor argument is not stored, and getCPtr
 * yields 0 both for a null wrapper and for one built with no arguments.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_GIInterstitialEventListener {
  private transient long swigCPtr;

  protected SWIGTYPE_p_GIInterstitialEventListener(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_GIInterstitialEventListener() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_GIInterstitialEventListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
