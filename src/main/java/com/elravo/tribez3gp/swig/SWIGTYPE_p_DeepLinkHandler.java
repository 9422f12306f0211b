/*
 * Carries a DeepLinkHandler native pointer that Java never frees; futureUse is ignored, and the
 * default constructor holds 0.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_DeepLinkHandler {
  private transient long swigCPtr;

  protected SWIGTYPE_p_DeepLinkHandler(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_DeepLinkHandler() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_DeepLinkHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
