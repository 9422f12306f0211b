/*
 * Wraps a native download result record and reads or writes each field through SWIG_gameJNI
 * accessors. The fields are URL, file path, response headers, byte count, error code and HTTP
 * status, and each getter returns the native value at the time of the call. The public constructor
 * allocates a record that this wrapper owns and frees on delete.
 */
package com.elravo.tribez3gp.swig;

public class DownloadResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DownloadResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DownloadResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_DownloadResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static int getKUnknownHttpStatus() {
    // The static native constant is read on every call and is not cached here.
    return SWIG_gameJNI.DownloadResult_kUnknownHttpStatus_get();
  }

  public void setUrl(String value) {
    SWIG_gameJNI.DownloadResult_Url_set(swigCPtr, this, value);
  }

  public String getUrl() {
    return SWIG_gameJNI.DownloadResult_Url_get(swigCPtr, this);
  }

  public void setFilePath(String value) {
    SWIG_gameJNI.DownloadResult_FilePath_set(swigCPtr, this, value);
  }

  public String getFilePath() {
    return SWIG_gameJNI.DownloadResult_FilePath_get(swigCPtr, this);
  }

  public void setResponseHeaders(SWIGTYPE_p_std__mapT_String_String_t value) {
    SWIG_gameJNI.DownloadResult_ResponseHeaders_set(swigCPtr, this, SWIGTYPE_p_std__mapT_String_String_t.getCPtr(value));
  }

  public SWIGTYPE_p_std__mapT_String_String_t getResponseHeaders() {
    long cPtr = SWIG_gameJNI.DownloadResult_ResponseHeaders_get(swigCPtr, this);
    // The map wrapper is built without ownership, so deleting it never frees the native map. A
    // native null becomes Java null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__mapT_String_String_t(cPtr, false);
  }

  public void setDownloadedBytes(int value) {
    SWIG_gameJNI.DownloadResult_DownloadedBytes_set(swigCPtr, this, value);
  }

  public int getDownloadedBytes() {
    return SWIG_gameJNI.DownloadResult_DownloadedBytes_get(swigCPtr, this);
  }

  public void setError(EDownloadError value) {
    // The enum crosses as its integer swigValue, and getError maps it back with swigToEnum, which
    // throws IllegalArgumentException for a code with no constant.
    SWIG_gameJNI.DownloadResult_Error_set(swigCPtr, this, value.swigValue());
  }

  public EDownloadError getError() {
    return EDownloadError.swigToEnum(SWIG_gameJNI.DownloadResult_Error_get(swigCPtr, this));
  }

  public void setHttpStatus(int value) {
    SWIG_gameJNI.DownloadResult_HttpStatus_set(swigCPtr, this, value);
  }

  public int getHttpStatus() {
    return SWIG_gameJNI.DownloadResult_HttpStatus_get(swigCPtr, this);
  }

  public DownloadResult() {
    this(SWIG_gameJNI.new_DownloadResult(), true);
  }

}
