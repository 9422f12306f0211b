/*
 * Wraps a native download manager held by its address in swigCPtr, and forwards every call through
 * SWIG_gameJNI together with this object. GetInstance wraps the native shared instance without
 * taking ownership. SetCustomInstance passes a wrapper's address to native code. delete frees
 * native memory only when swigCMemOwn is set.
 */
package com.elravo.tribez3gp.swig;

public class DownloadManager {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DownloadManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DownloadManager obj) {
    // A null wrapper maps to address 0, which SetCustomInstance then passes on when it is given
    // null.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before freeing and the address is zeroed afterwards, so a second
   * call or the later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_DownloadManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void Download(String URL, String filepath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t progress, SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t result, SWIGTYPE_p_void userdata) {
    // progress, result and userdata cross as raw native addresses, and a null wrapper becomes 0.
    SWIG_gameJNI.DownloadManager_Download__SWIG_0(swigCPtr, this, URL, filepath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t.getCPtr(progress), SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t.getCPtr(result), SWIGTYPE_p_void.getCPtr(userdata));
  }

  public void Download(String URL, String filepath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t progress, SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t result) {
    SWIG_gameJNI.DownloadManager_Download__SWIG_1(swigCPtr, this, URL, filepath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t.getCPtr(progress), SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t.getCPtr(result));
  }

  public void ResetDownload() {
    SWIG_gameJNI.DownloadManager_ResetDownload(swigCPtr, this);
  }

  public static DownloadManager GetInstance() {
    // The false flag means delete on this wrapper only forgets the address and never frees the
    // shared native object.
    return new DownloadManager(SWIG_gameJNI.DownloadManager_GetInstance(), false);
  }

  public void Shutdown() {
    SWIG_gameJNI.DownloadManager_Shutdown(swigCPtr, this);
  }

  public static void SetCustomInstance(DownloadManager manager) {
    SWIG_gameJNI.DownloadManager_SetCustomInstance(DownloadManager.getCPtr(manager), manager);
  }

}
