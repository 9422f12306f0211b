/*
 * Keeps an HTTP request in native memory: callers fill it with the Set methods (URL, method,
 * headers, content type, body, user data) and read it back with the Get methods, and every call
 * forwards to SWIG_gameJNI with swigCPtr. Wrappers for the body and user data do not own what they
 * point to, while GetHeaders returns a wrapper that does.
 */
package com.elravo.tribez3gp.swig;

public class HttpRequest {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected HttpRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HttpRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The native request is freed only if this wrapper owns it, and the flag is cleared first so a
    // repeat call does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_HttpRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_void GetBody() {
    long cPtr = SWIG_gameJNI.HttpRequest_GetBody(swigCPtr, this);
    // A zero pointer becomes null; otherwise the wrapper is built with ownership false, so it
    // never frees the body.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public int GetBodyLength() {
    return SWIG_gameJNI.HttpRequest_GetBodyLength(swigCPtr, this);
  }

  public SWIGTYPE_p_std__mapT_String_String_t GetHeaders() {
    // Unlike GetBody, this wrapper is created with ownership true, so the header map it holds is
    // its own to release.
    return new SWIGTYPE_p_std__mapT_String_String_t(SWIG_gameJNI.HttpRequest_GetHeaders(swigCPtr, this), true);
  }

  public EHttpMethod GetMethod() {
    // The native int is mapped back to the Java enum through swigToEnum.
    return EHttpMethod.swigToEnum(SWIG_gameJNI.HttpRequest_GetMethod(swigCPtr, this));
  }

  public String GetUrl() {
    return SWIG_gameJNI.HttpRequest_GetUrl(swigCPtr, this);
  }

  public SWIGTYPE_p_void GetUserData() {
    long cPtr = SWIG_gameJNI.HttpRequest_GetUserData(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void SetBody(SWIGTYPE_p_void data, int dataSize) {
    // The body is given as a raw pointer plus a separate size, because the pointer carries no
    // length of its own.
    SWIG_gameJNI.HttpRequest_SetBody__SWIG_0(swigCPtr, this, SWIGTYPE_p_void.getCPtr(data), dataSize);
  }

  public void SetBody(SWIGTYPE_p_std__vectorT_byte_t inData) {
    SWIG_gameJNI.HttpRequest_SetBody__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__vectorT_byte_t.getCPtr(inData));
  }

  public void SetContentType(String contentType) {
    SWIG_gameJNI.HttpRequest_SetContentType(swigCPtr, this, contentType);
  }

  public void SetHeader(String key, String value) {
    SWIG_gameJNI.HttpRequest_SetHeader(swigCPtr, this, key, value);
  }

  public void SetMethod(EHttpMethod method) {
    // A null method throws NullPointerException here, at swigValue(), before any native call is
    // made.
    SWIG_gameJNI.HttpRequest_SetMethod(swigCPtr, this, method.swigValue());
  }

  public void SetUrl(String url) {
    SWIG_gameJNI.HttpRequest_SetUrl(swigCPtr, this, url);
  }

  public void SetUserData(SWIGTYPE_p_void data) {
    SWIG_gameJNI.HttpRequest_SetUserData(swigCPtr, this, SWIGTYPE_p_void.getCPtr(data));
  }

  public HttpRequest() {
    this(SWIG_gameJNI.new_HttpRequest(), true);
  }

}
