/*
 * Wraps the native safe-area service for Java. GetInstance builds a wrapper that does not own the
 * native instance, and SetScreenSafeArea passes a Margin's pointer and object to it through
 * SWIG_gameJNI.
 */
package com.elravo.tribez3gp.swig;

public class ScreenSafeAreaService {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected ScreenSafeAreaService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ScreenSafeAreaService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  public static ScreenSafeAreaService GetInstance() {
    return new ScreenSafeAreaService(SWIG_gameJNI.ScreenSafeAreaService_GetInstance(), false);
  }


  public void SetScreenSafeArea(Margin margin) {
    SWIG_gameJNI.ScreenSafeAreaService_SetScreenSafeArea(swigCPtr, this, Margin.getCPtr(margin), margin);
  }

  /**
   * Repeated calls do nothing after the first. A GetInstance wrapper never owns its memory, so for
   * it this only zeroes the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ScreenSafeAreaService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
