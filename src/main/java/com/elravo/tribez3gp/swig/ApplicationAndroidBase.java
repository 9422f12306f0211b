/*
 * Wraps a native application object behind a long handle and forwards each Java call to its
 * SWIG_gameJNI native entry, passing that handle and this wrapper. The no-argument constructor
 * allocates a native object, owns it, and connects it as a director so native code can call Java
 * overrides. The protected constructor wraps an existing pointer and hands its upcast form to
 * Application, so both wrapper layers refer to one native object. delete, finalize and the two
 * ownership methods decide whether the native object is freed when this wrapper goes away.
 */
package com.elravo.tribez3gp.swig;

public class ApplicationAndroidBase extends Application {
  private transient long swigCPtr;

  protected ApplicationAndroidBase(long cPtr, boolean cMemoryOwn) {
    // The upcast turns the handle into the base-class pointer that Application needs, and that
    // pointer can differ from cPtr. swigCPtr keeps the original for this class's own calls.
    super(SWIG_gameJNI.ApplicationAndroidBase_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ApplicationAndroidBase obj) {
    // A null wrapper maps to handle 0, so callers can pass null without a check.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void Exit() {
    SWIG_gameJNI.ApplicationAndroidBase_Exit(swigCPtr, this);
  }

  public void ExitRequested() {
    // The exact-class test sends a plain ApplicationAndroidBase to the normal entry. Any subclass
    // instance goes through the SwigExplicit entry instead, so a subclass override that calls
    // super reaches this class's native implementation rather than looping back into itself.
    if (getClass() == ApplicationAndroidBase.class) SWIG_gameJNI.ApplicationAndroidBase_ExitRequested(swigCPtr, this); else SWIG_gameJNI.ApplicationAndroidBase_ExitRequestedSwigExplicitApplicationAndroidBase(swigCPtr, this);
  }

  public String GetDefaultDistribFile() {
    return SWIG_gameJNI.ApplicationAndroidBase_GetDefaultDistribFile(swigCPtr, this);
  }

  public JsonValue GetDeviceDataForAuth() {
    // The JsonValue is built with ownership true, so deleting or finalizing it frees the native
    // value.
    return new JsonValue(SWIG_gameJNI.ApplicationAndroidBase_GetDeviceDataForAuth(swigCPtr, this), true);
  }

  @Override
  public GameAppBase GetGameApp() {
    long cPtr = (getClass() == ApplicationAndroidBase.class) ? SWIG_gameJNI.ApplicationAndroidBase_GetGameApp(swigCPtr, this) : SWIG_gameJNI.ApplicationAndroidBase_GetGameAppSwigExplicitApplicationAndroidBase(swigCPtr, this);
    // A zero handle becomes null. Otherwise the GameAppBase wrapper does not own its object, so
    // deleting the wrapper leaves the native object alive.
    return (cPtr == 0) ? null : new GameAppBase(cPtr, false);
  }

  public void Init() {
    SWIG_gameJNI.ApplicationAndroidBase_Init(swigCPtr, this);
  }

  public boolean IsExitSupported() {
    return SWIG_gameJNI.ApplicationAndroidBase_IsExitSupported(swigCPtr, this);
  }

  public void OnLicenseCheckResult(String InResult) {
    SWIG_gameJNI.ApplicationAndroidBase_OnLicenseCheckResult(swigCPtr, this, InResult);
  }

  public void ReportExceptionToJava(SWIGTYPE_p_std__exception InException) {
    SWIG_gameJNI.ApplicationAndroidBase_ReportExceptionToJava(swigCPtr, this, SWIGTYPE_p_std__exception.getCPtr(InException));
  }

  public void Shutdown() {
    SWIG_gameJNI.ApplicationAndroidBase_Shutdown(swigCPtr, this);
  }

  public void Start() {
    SWIG_gameJNI.ApplicationAndroidBase_Start(swigCPtr, this);
  }

  public void UserLoaded(User CurUser) {
    if (getClass() == ApplicationAndroidBase.class) SWIG_gameJNI.ApplicationAndroidBase_UserLoaded(swigCPtr, this, User.getCPtr(CurUser), CurUser); else SWIG_gameJNI.ApplicationAndroidBase_UserLoadedSwigExplicitApplicationAndroidBase(swigCPtr, this, User.getCPtr(CurUser), CurUser);
  }

  public void UserUnloaded() {
    if (getClass() == ApplicationAndroidBase.class) SWIG_gameJNI.ApplicationAndroidBase_UserUnloaded(swigCPtr, this); else SWIG_gameJNI.ApplicationAndroidBase_UserUnloadedSwigExplicitApplicationAndroidBase(swigCPtr, this);
  }

  @Override
  public synchronized void delete() {
    // The ownership flag is cleared before the native free, so a later call, such as finalize
    // after an explicit delete, cannot free the object twice. super.delete() then clears the
    // Application layer's handle as well.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ApplicationAndroidBase(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so the following delete only zeroes the handle and never frees
    // the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this call delete no longer frees the native object; the new flag is also passed to
    // native code together with this wrapper.
    SWIG_gameJNI.ApplicationAndroidBase_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.ApplicationAndroidBase_change_ownership(this, swigCPtr, true);
  }

  public ApplicationAndroidBase() {
    this(SWIG_gameJNI.new_ApplicationAndroidBase(), true);
    // Director connection must follow this(...), because swigCPtr holds the new handle only after
    // that call.
    SWIG_gameJNI.ApplicationAndroidBase_director_connect(this, swigCPtr, true, true);
  }

}
