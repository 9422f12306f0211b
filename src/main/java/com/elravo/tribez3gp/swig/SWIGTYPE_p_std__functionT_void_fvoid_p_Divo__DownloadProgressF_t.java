/*
 * Holds just a native pointer that is passed unchanged to native calls. Nothing here frees it, and
 * a null handle or the no-argument constructor gives pointer zero.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadProgressF_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadProgressF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadProgressF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadProgressF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
