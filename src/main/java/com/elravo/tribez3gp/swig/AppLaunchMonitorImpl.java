/*
 * Base wrapper for a native launch monitor reporting the launch count and whether this is the
 * first launch. Both queries are plain JNI calls on the stored pointer.
 */
package com.elravo.tribez3gp.swig;

public class AppLaunchMonitorImpl {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * The only constructor takes a raw pointer, so instances come from native pointers such as the
   * one returned by the Android subclass's GetAndroidInstance.
   */
  protected AppLaunchMonitorImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AppLaunchMonitorImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public int GetLaunchNumber() {
    return SWIG_gameJNI.AppLaunchMonitorImpl_GetLaunchNumber(swigCPtr, this);
  }

  public boolean IsFirstLaunch() {
    return SWIG_gameJNI.AppLaunchMonitorImpl_IsFirstLaunch(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AppLaunchMonitorImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

}
