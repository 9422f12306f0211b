/*
 * Wraps the native application singleton and reports its directories, system language code and
 * game app. The superclass is a package type named Object, not java.lang.Object, and takes the
 * upcast pointer plus ownership flag. Each getter is a direct JNI call on the stored pointer.
 */
package com.elravo.tribez3gp.swig;

public class Application extends Object {
  private transient long swigCPtr;

  protected Application(long cPtr, boolean cMemoryOwn) {
    super(SWIG_gameJNI.Application_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static Application GetInstance() {
    // Builds a new non-owning wrapper on every call and never checks for 0, so deleting it only
    // clears pointers and leaves the singleton alive.
    return new Application(SWIG_gameJNI.Application_GetInstance(), false);
  }

  protected static long getCPtr(Application obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String GetApplicationDirectory() {
    return SWIG_gameJNI.Application_GetApplicationDirectory(swigCPtr, this);
  }

  public String GetDownloadsDirectory() {
    return SWIG_gameJNI.Application_GetDownloadsDirectory(swigCPtr, this);
  }

  public GameAppBase GetGameApp() {
    long cPtr = SWIG_gameJNI.Application_GetGameApp(swigCPtr, this);
    // The game app is borrowed from the application, so its wrapper is non-owning; 0 gives null.
    return (cPtr == 0) ? null : new GameAppBase(cPtr, false);
  }

  public String GetStorageDirectory() {
    return SWIG_gameJNI.Application_GetStorageDirectory(swigCPtr, this);
  }

  public String GetSystemLanguageCode() {
    return SWIG_gameJNI.Application_GetSystemLanguageCode(swigCPtr, this);
  }

  public String GetTemporaryDirectory() {
    return SWIG_gameJNI.Application_GetTemporaryDirectory(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_Application(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this class clears its pointer so the base wrapper clears its own copy as well.
    super.delete();
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

}
