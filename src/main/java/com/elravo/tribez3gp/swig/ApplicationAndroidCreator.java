/*
 * Wraps a native factory that creates and disposes Application instances; the static GetCreator
 * and SetCreator read and replace a creator held on the native side. Create returns a non-owning
 * Application wrapper, and Delete passes one back to native code. The public constructor makes an
 * owned, director-connected instance, and swigCMemOwn decides whether delete frees it.
 */
package com.elravo.tribez3gp.swig;

public class ApplicationAndroidCreator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ApplicationAndroidCreator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static ApplicationAndroidCreator GetCreator() {
    long cPtr = SWIG_gameJNI.ApplicationAndroidCreator_GetCreator();
    // The returned wrapper never owns the native creator, so discarding it leaves the registered
    // object untouched.
    return (cPtr == 0) ? null : new ApplicationAndroidCreator(cPtr, false);
  }

  public static void SetCreator(ApplicationAndroidCreator InCreator) {
    // A null creator is passed down as handle 0.
    SWIG_gameJNI.ApplicationAndroidCreator_SetCreator(ApplicationAndroidCreator.getCPtr(InCreator), InCreator);
  }

  protected static long getCPtr(ApplicationAndroidCreator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public Application Create() {
    long cPtr = SWIG_gameJNI.ApplicationAndroidCreator_Create(swigCPtr, this);
    // The Application wrapper is non-owning, so its delete will not free the object; Delete is the
    // path shown here for handing it back.
    return (cPtr == 0) ? null : new Application(cPtr, false);
  }

  public void Delete(Application InApplication) {
    SWIG_gameJNI.ApplicationAndroidCreator_Delete(swigCPtr, this, Application.getCPtr(InApplication), InApplication);
  }

  public synchronized void delete() {
    // Same guard order as the other wrappers: clear the flag, free only if owned, then zero the
    // handle so later calls see 0.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ApplicationAndroidCreator(swigCPtr);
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
    SWIG_gameJNI.ApplicationAndroidCreator_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.ApplicationAndroidCreator_change_ownership(this, swigCPtr, true);
  }

  public ApplicationAndroidCreator() {
    this(SWIG_gameJNI.new_ApplicationAndroidCreator(), true);
    SWIG_gameJNI.ApplicationAndroidCreator_director_connect(this, swigCPtr, true, true);
  }

}
