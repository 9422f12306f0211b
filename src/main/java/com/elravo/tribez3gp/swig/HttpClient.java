/*
 * Holds a native HTTP client behind a Java handle: each constructor creates an owned native
 * object, either plain or with a proxy string, and Send and Download pass requests, native
 * callback handles and optional user data straight through to it. Initialize is static and needs
 * no instance. delete, which finalize also calls, frees the native object at most once.
 */
package com.elravo.tribez3gp.swig;

public class HttpClient {
  /**
   * Native address of the client; 0 after delete, and returned as 0 by getCPtr for a null object.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected HttpClient(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HttpClient obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public static void Initialize() {
    SWIG_gameJNI.HttpClient_Initialize();
  }

  public synchronized void delete() {
    // The owned flag is cleared before the native delete, so repeated calls, for example from
    // finalize, cannot free the same object twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_HttpClient(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both callbacks are opaque native function handles passed by address; a null wrapper becomes
   * pointer 0, and userData is passed through unchanged.
   */
  public void Download(String url, String filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t progressCallback, SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t completeCallback, SWIGTYPE_p_void userData) {
    SWIG_gameJNI.HttpClient_Download__SWIG_0(swigCPtr, this, url, filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t.getCPtr(progressCallback), SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t.getCPtr(completeCallback), SWIGTYPE_p_void.getCPtr(userData));
  }

  /**
   * Same as the five-argument Download but without a user-data pointer.
   */
  public void Download(String url, String filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t progressCallback, SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t completeCallback) {
    SWIG_gameJNI.HttpClient_Download__SWIG_1(swigCPtr, this, url, filePath, SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t.getCPtr(progressCallback), SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t.getCPtr(completeCallback));
  }

  public void Send(HttpRequest request) {
    // Sends with no callback, so the response is not delivered back through this call.
    SWIG_gameJNI.HttpClient_Send__SWIG_0(swigCPtr, this, HttpRequest.getCPtr(request), request);
  }

  public void Send(HttpRequest request, SWIGTYPE_p_std__functionT_void_fDivo__HttpResponse_const_RF_t callback) {
    // The callback is a native function handle that takes the HttpResponse; it is passed by
    // address, like the callbacks in Download.
    SWIG_gameJNI.HttpClient_Send__SWIG_1(swigCPtr, this, HttpRequest.getCPtr(request), request, SWIGTYPE_p_std__functionT_void_fDivo__HttpResponse_const_RF_t.getCPtr(callback));
  }

  public HttpClient() {
    this(SWIG_gameJNI.new_HttpClient__SWIG_0(), true);
  }

  public HttpClient(String proxyString) {
    this(SWIG_gameJNI.new_HttpClient__SWIG_1(proxyString), true);
  }

}
