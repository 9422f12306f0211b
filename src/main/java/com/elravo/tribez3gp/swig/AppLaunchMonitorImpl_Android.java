/*
 * Java-overridable launch monitor for Android, plus a static slot holding the active provider. A
 * Java subclass created with the public constructor is linked as a director, so native queries can
 * run its overrides. Each query picks between virtual dispatch and the explicit base call by
 * runtime class. Ownership can be handed to or taken from native code, and delete clears both this
 * pointer and the upcast base pointer.
 */
package com.elravo.tribez3gp.swig;

public class AppLaunchMonitorImpl_Android extends AppLaunchMonitorImpl {
  private transient long swigCPtr;

  protected AppLaunchMonitorImpl_Android(long cPtr, boolean cMemoryOwn) {
    // The base class stores the upcast pointer; this class keeps the derived one for its own
    // calls.
    super(SWIG_gameJNI.AppLaunchMonitorImpl_Android_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static AppLaunchMonitorImpl GetAndroidInstance() {
    long cPtr = SWIG_gameJNI.AppLaunchMonitorImpl_Android_GetAndroidInstance();
    // Wrapped as the base type and non-owning, so the returned object never frees the native
    // instance and any Java subclass identity is not recovered; 0 gives null.
    return (cPtr == 0) ? null : new AppLaunchMonitorImpl(cPtr, false);
  }

  public static void SetAndroidInstance(AppLaunchMonitorImpl provider) {
    // Stores the provider's base pointer natively; null clears the slot by passing 0.
    SWIG_gameJNI.AppLaunchMonitorImpl_Android_SetAndroidInstance(AppLaunchMonitorImpl.getCPtr(provider), provider);
  }

  protected static long getCPtr(AppLaunchMonitorImpl_Android obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public int GetLaunchNumber() {
    // Exact-class instances use the normal virtual call; a Java subclass gets the explicit base
    // version, so super.GetLaunchNumber does not loop back into its own override.
    return (getClass() == AppLaunchMonitorImpl_Android.class) ? SWIG_gameJNI.AppLaunchMonitorImpl_Android_GetLaunchNumber(swigCPtr, this) : SWIG_gameJNI.AppLaunchMonitorImpl_Android_GetLaunchNumberSwigExplicitAppLaunchMonitorImpl_Android(swigCPtr, this);
  }

  public boolean IsFirstLaunch() {
    return (getClass() == AppLaunchMonitorImpl_Android.class) ? SWIG_gameJNI.AppLaunchMonitorImpl_Android_IsFirstLaunch(swigCPtr, this) : SWIG_gameJNI.AppLaunchMonitorImpl_Android_IsFirstLaunchSwigExplicitAppLaunchMonitorImpl_Android(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AppLaunchMonitorImpl_Android(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Delegation clears the base pointer too; the owned flag is already false, so only this
    // class's delete call can free the object.
    super.delete();
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.AppLaunchMonitorImpl_Android_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.AppLaunchMonitorImpl_Android_change_ownership(this, swigCPtr, true);
  }

  public AppLaunchMonitorImpl_Android() {
    this(SWIG_gameJNI.new_AppLaunchMonitorImpl_Android(), true);
    // Must follow pointer assignment so native code can call back into this Java instance's
    // overrides.
    SWIG_gameJNI.AppLaunchMonitorImpl_Android_director_connect(this, swigCPtr, true, true);
  }

}
