/*
 * Opaque wrapper around a single native address. The second constructor argument is discarded, and
 * getCPtr returns 0 for a null reference or a wrapper built with no arguments.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_UserSupportService__Listener {
  private transient long swigCPtr;

  protected SWIGTYPE_p_UserSupportService__Listener(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_UserSupportService__Listener() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_UserSupportService__Listener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
