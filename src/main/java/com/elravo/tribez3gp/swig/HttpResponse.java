/*
 * Holds an HTTP response in native memory: a status code, headers, body bytes and optional user
 * data, set either by the four-argument constructor or left empty by the default one. Getters read
 * these fields through SWIG_gameJNI. The headers wrapper owns its map, while the bytes and
 * user-data wrappers only borrow from the response.
 */
package com.elravo.tribez3gp.swig;

public class HttpResponse {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected HttpResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HttpResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees the native response only when owned, and clears the flag first so that finalize after
    // an explicit delete does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_HttpResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public HttpResponse(int responseCode, SWIGTYPE_p_std__mapT_String_String_t headers, SWIGTYPE_p_std__vectorT_byte_t data, SWIGTYPE_p_void userData) {
    // Each argument is passed by native address, and null wrappers become 0; the result is owned
    // by this Java object.
    this(SWIG_gameJNI.new_HttpResponse__SWIG_1(responseCode, SWIGTYPE_p_std__mapT_String_String_t.getCPtr(headers), SWIGTYPE_p_std__vectorT_byte_t.getCPtr(data), SWIGTYPE_p_void.getCPtr(userData)), true);
  }

  public SWIGTYPE_p_std__vectorT_byte_t GetBytes() {
    // Created with ownership false, so the bytes stay part of the response, and the response must
    // outlive this wrapper.
    return new SWIGTYPE_p_std__vectorT_byte_t(SWIG_gameJNI.HttpResponse_GetBytes(swigCPtr, this), false);
  }

  public String GetBytesAsString() {
    return SWIG_gameJNI.HttpResponse_GetBytesAsString(swigCPtr, this);
  }

  public String GetHeader(String key) {
    return SWIG_gameJNI.HttpResponse_GetHeader(swigCPtr, this, key);
  }

  public SWIGTYPE_p_std__mapT_String_String_t GetHeaders() {
    // Created with ownership true, so the returned map wrapper frees its own native map, unlike
    // the one from GetBytes.
    return new SWIGTYPE_p_std__mapT_String_String_t(SWIG_gameJNI.HttpResponse_GetHeaders(swigCPtr, this), true);
  }

  public int GetStatus() {
    return SWIG_gameJNI.HttpResponse_GetStatus(swigCPtr, this);
  }

  public SWIGTYPE_p_void GetUserData() {
    long cPtr = SWIG_gameJNI.HttpResponse_GetUserData(swigCPtr, this);
    // Returns null when the response carries no user data.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public HttpResponse() {
    this(SWIG_gameJNI.new_HttpResponse__SWIG_0(), true);
  }

}
