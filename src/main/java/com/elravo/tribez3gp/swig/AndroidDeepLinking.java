/*
 * Java proxy for a native deep-link object. It holds the URL and a set of link handlers. The
 * constructor connects this instance as a director, so a Java subclass can override the handler
 * and URL methods.
 */
package com.elravo.tribez3gp.swig;

public class AndroidDeepLinking {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected AndroidDeepLinking(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AndroidDeepLinking obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AndroidDeepLinking(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void AddHandler(SWIGTYPE_p_DeepLinkHandler arg0) {
    // An exact AndroidDeepLinking calls the normal native method. A subclass calls the
    // SwigExplicit variant instead, so super.AddHandler in an override runs the native base code
    // rather than dispatching back into Java. For example, a subclass that overrides AddHandler
    // and calls super reaches ...SwigExplicitAndroidDeepLinking.
    if (getClass() == AndroidDeepLinking.class) SWIG_gameJNI.AndroidDeepLinking_AddHandler(swigCPtr, this, SWIGTYPE_p_DeepLinkHandler.getCPtr(arg0)); else SWIG_gameJNI.AndroidDeepLinking_AddHandlerSwigExplicitAndroidDeepLinking(swigCPtr, this, SWIGTYPE_p_DeepLinkHandler.getCPtr(arg0));
  }
  
  public void RemoveHandler(SWIGTYPE_p_DeepLinkHandler arg0) {
    if (getClass() == AndroidDeepLinking.class) SWIG_gameJNI.AndroidDeepLinking_RemoveHandler(swigCPtr, this, SWIGTYPE_p_DeepLinkHandler.getCPtr(arg0)); else SWIG_gameJNI.AndroidDeepLinking_RemoveHandlerSwigExplicitAndroidDeepLinking(swigCPtr, this, SWIGTYPE_p_DeepLinkHandler.getCPtr(arg0));
  }
  
  /**
   * Uses the same class check as AddHandler to pick between the dispatching call and the explicit
   * base call.
   */
  public String GetOpenUrl() {
    return (getClass() == AndroidDeepLinking.class) ? SWIG_gameJNI.AndroidDeepLinking_GetOpenUrl(swigCPtr, this) : SWIG_gameJNI.AndroidDeepLinking_GetOpenUrlSwigExplicitAndroidDeepLinking(swigCPtr, this);
  }
  
  /**
   * Has no class check, so it always goes straight to the single native SetUrl.
   */
  public void SetUrl(String url) {
    SWIG_gameJNI.AndroidDeepLinking_SetUrl(swigCPtr, this, url);
  }
  
  public AndroidDeepLinking() {
    this(SWIG_gameJNI.new_AndroidDeepLinking(), true);
    // Connects only after the native object exists, because the connect call needs swigCPtr.
    SWIG_gameJNI.AndroidDeepLinking_director_connect(this, swigCPtr, true, true);
  }
  
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.AndroidDeepLinking_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.AndroidDeepLinking_change_ownership(this, swigCPtr, true);
  }
  
}
