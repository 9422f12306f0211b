/*
 * Wraps a native crash reporter whose instance slot is read and replaced through the static
 * GetInstance and SetInstance. Every instance method except GetCrashlyticsContext checks
 * getClass() to choose between the normal and SwigExplicit native entries. That lets a
 * director-connected Java subclass override reporting setup, info logging and the typed key/value
 * setters while still reaching the base behaviour through super. GetCrashlyticsContext returns an
 * opaque, non-owning context wrapper.
 */
package com.elravo.tribez3gp.swig;

public class CrashHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CrashHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static CrashHandler GetInstance() {
    long cPtr = SWIG_gameJNI.CrashHandler_GetInstance();
    // Non-owning wrapper: deleting it never frees the registered handler.
    return (cPtr == 0) ? null : new CrashHandler(cPtr, false);
  }

  public static void SetInstance(CrashHandler InObject) {
    // A null handler is passed down as handle 0.
    SWIG_gameJNI.CrashHandler_SetInstance(CrashHandler.getCPtr(InObject), InObject);
  }

  protected static long getCPtr(CrashHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SWIGTYPE_p_crashlytics_context_t GetCrashlyticsContext() {
    long cPtr = SWIG_gameJNI.CrashHandler_GetCrashlyticsContext(swigCPtr, this);
    // The context is an opaque handle that Java can only pass back, and a zero handle yields null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_crashlytics_context_t(cPtr, false);
  }

  public void InitCrashlytics() {
    // A plain CrashHandler takes the normal entry, while a subclass takes the SwigExplicit one, so
    // a subclass calling super.InitCrashlytics reaches the native base version. The same dispatch
    // applies to the setters below.
    if (getClass() == CrashHandler.class) SWIG_gameJNI.CrashHandler_InitCrashlytics(swigCPtr, this); else SWIG_gameJNI.CrashHandler_InitCrashlyticsSwigExplicitCrashHandler(swigCPtr, this);
  }

  public void InitReporting() {
    if (getClass() == CrashHandler.class) SWIG_gameJNI.CrashHandler_InitReporting(swigCPtr, this); else SWIG_gameJNI.CrashHandler_InitReportingSwigExplicitCrashHandler(swigCPtr, this);
  }

  public void LogInfo(String InMessage) {
    if (getClass() == CrashHandler.class) SWIG_gameJNI.CrashHandler_LogInfo(swigCPtr, this, InMessage); else SWIG_gameJNI.CrashHandler_LogInfoSwigExplicitCrashHandler(swigCPtr, this, InMessage);
  }

  public void SetBoolParameter(String InKey, boolean InValue) {
    if (getClass() == CrashHandler.class) SWIG_gameJNI.CrashHandler_SetBoolParameter(swigCPtr, this, InKey, InValue); else SWIG_gameJNI.CrashHandler_SetBoolParameterSwigExplicitCrashHandler(swigCPtr, this, InKey, InValue);
  }

  public void SetFloatParameter(String InKey, float InValue) {
    // The float value is passed unchanged; the key string is converted by the native entry.
    if (getClass() == CrashHandler.class) SWIG_gameJNI.CrashHandler_SetFloatParameter(swigCPtr, this, InKey, InValue); else SWIG_gameJNI.CrashHandler_SetFloatParameterSwigExplicitCrashHandler(swigCPtr, this, InKey, InValue);
  }

  public void SetIntParameter(String InKey, int InValue) {
    if (getClass() == CrashHandler.class) SWIG_gameJNI.CrashHandler_SetIntParameter(swigCPtr, this, InKey, InValue); else SWIG_gameJNI.CrashHandler_SetIntParameterSwigExplicitCrashHandler(swigCPtr, this, InKey, InValue);
  }

  public void SetStringParameter(String InKey, String InValue) {
    if (getClass() == CrashHandler.class) SWIG_gameJNI.CrashHandler_SetStringParameter(swigCPtr, this, InKey, InValue); else SWIG_gameJNI.CrashHandler_SetStringParameterSwigExplicitCrashHandler(swigCPtr, this, InKey, InValue);
  }

  public synchronized void delete() {
    // Freeing only happens while owned; the handle is then zeroed.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_CrashHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.CrashHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // From here on, delete and finalize free the native handler.
    SWIG_gameJNI.CrashHandler_change_ownership(this, swigCPtr, true);
  }

  public CrashHandler() {
    this(SWIG_gameJNI.new_CrashHandler(), true);
    // Director connection runs after the handle is assigned by the constructor chain.
    SWIG_gameJNI.CrashHandler_director_connect(this, swigCPtr, true, true);
  }

}
