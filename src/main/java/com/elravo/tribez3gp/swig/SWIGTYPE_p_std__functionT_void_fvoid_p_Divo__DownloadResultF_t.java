/*
 * Keeps a single native address in swigCPtr and offers no operations on it. getCPtr passes it to
 * JNI, turning a null wrapper into 0, the same value the no-argument constructor stores; the
 * boolean flag is not kept.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
