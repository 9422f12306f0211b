/*
 * Java proxy for a native download manager that extends the DownloadManager proxy. Download
 * requests and the per-id notifications (start, progress, completion) all forward to SWIG_gameJNI.
 * The constructor connects this instance as a director, so a Java subclass can override Download.
 * The progress and completion callbacks arrive as opaque std::function pointers.
 */
package com.elravo.tribez3gp.swig;

public class AndroidDownloadManagerBase extends DownloadManager {
  /**
   * Pointer typed as this class; the base proxy keeps its own upcast pointer.
   */
  private transient long swigCPtr;
  
  protected AndroidDownloadManagerBase(long cPtr, boolean cMemoryOwn) {
    // Converts the pointer to the base type before handing it to DownloadManager, so each level
    // stores an address valid for its own type.
    super(SWIG_gameJNI.AndroidDownloadManagerBase_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AndroidDownloadManagerBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * swigCMemOwn is inherited. Clearing it here, before super.delete(), is visible to the base,
   * which then sees false. The derived native object is freed first, then the base clears its own
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AndroidDownloadManagerBase(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * This overload carries userData and maps to the __SWIG_0 native entries. The class check
   * chooses the dispatching call or the explicit base call, as in other director proxies.
   */
  public void Download(String url, String filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t progressCallback, SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t completeCallback, SWIGTYPE_p_void userData) {
    if (getClass() == AndroidDownloadManagerBase.class) SWIG_gameJNI.AndroidDownloadManagerBase_Download__SWIG_0(swigCPtr, this, url, filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t.getCPtr(progressCallback), SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t.getCPtr(completeCallback), SWIGTYPE_p_void.getCPtr(userData)); else SWIG_gameJNI.AndroidDownloadManagerBase_DownloadSwigExplicitAndroidDownloadManagerBase__SWIG_0(swigCPtr, this, url, filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t.getCPtr(progressCallback), SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t.getCPtr(completeCallback), SWIGTYPE_p_void.getCPtr(userData));
  }
  
  /**
   * Same as the overload above without userData; it maps to the __SWIG_1 entries.
   */
  public void Download(String url, String filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t progressCallback, SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t completeCallback) {
    if (getClass() == AndroidDownloadManagerBase.class) SWIG_gameJNI.AndroidDownloadManagerBase_Download__SWIG_1(swigCPtr, this, url, filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t.getCPtr(progressCallback), SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t.getCPtr(completeCallback)); else SWIG_gameJNI.AndroidDownloadManagerBase_DownloadSwigExplicitAndroidDownloadManagerBase__SWIG_1(swigCPtr, this, url, filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t.getCPtr(progressCallback), SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t.getCPtr(completeCallback));
  }
  
  public String GetUrl(int id) {
    return SWIG_gameJNI.AndroidDownloadManagerBase_GetUrl(swigCPtr, this, id);
  }
  
  public String GetFilePath(int id) {
    return SWIG_gameJNI.AndroidDownloadManagerBase_GetFilePath(swigCPtr, this, id);
  }
  
  /**
   * Forwards directly with no class check; id identifies the download whose url and path
   * GetUrl/GetFilePath return.
   */
  public void DownloadImpl(int id, String url, String filePath) {
    SWIG_gameJNI.AndroidDownloadManagerBase_DownloadImpl(swigCPtr, this, id, url, filePath);
  }
  
  /**
   * Passes both the result's pointer and the Java object, so the native side can reach either.
   */
  public void OnDownloadComplete(int id, DownloadResult result) {
    SWIG_gameJNI.AndroidDownloadManagerBase_OnDownloadComplete(swigCPtr, this, id, DownloadResult.getCPtr(result), result);
  }
  
  /**
   * bytesCount is forwarded unchanged for the download with this id.
   */
  public void OnProgressed(int id, int bytesCount) {
    SWIG_gameJNI.AndroidDownloadManagerBase_OnProgressed(swigCPtr, this, id, bytesCount);
  }
  
  public AndroidDownloadManagerBase() {
    this(SWIG_gameJNI.new_AndroidDownloadManagerBase(), true);
    SWIG_gameJNI.AndroidDownloadManagerBase_director_connect(this, swigCPtr, true, true);
  }
  
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.AndroidDownloadManagerBase_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.AndroidDownloadManagerBase_change_ownership(this, swigCPtr, true);
  }
  
}
