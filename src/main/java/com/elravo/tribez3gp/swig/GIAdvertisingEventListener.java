/*
 * Wraps a native advertising event listener as an address plus an ownership flag. Each On...
 * method forwards one video event to the native object at that address, and delete, whether called
 * directly or from finalize, frees the native object only while this wrapper owns it.
 */
package com.elravo.tribez3gp.swig;

public class GIAdvertisingEventListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GIAdvertisingEventListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GIAdvertisingEventListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void OnGIAdvertisingVideoDidShow() {
    SWIG_gameJNI.GIAdvertisingEventListener_OnGIAdvertisingVideoDidShow(swigCPtr, this);
  }

  /**
   * A null exception wrapper reaches native code as address 0.
   */
  public void OnGIAdvertisingVideoReceiveFail(SWIGTYPE_p_Divo__GIAdvertisingException e) {
    SWIG_gameJNI.GIAdvertisingEventListener_OnGIAdvertisingVideoReceiveFail(swigCPtr, this, SWIGTYPE_p_Divo__GIAdvertisingException.getCPtr(e));
  }

  public void OnGIAdvertisingVideoReceived() {
    SWIG_gameJNI.GIAdvertisingEventListener_OnGIAdvertisingVideoReceived(swigCPtr, this);
  }

  public void OnGIAdvertisingVideoShowDismiss(SWIGTYPE_p_Divo__GIAdvertisingException e) {
    SWIG_gameJNI.GIAdvertisingEventListener_OnGIAdvertisingVideoShowDismiss(swigCPtr, this, SWIGTYPE_p_Divo__GIAdvertisingException.getCPtr(e));
  }

  public void OnGIAdvertisingVideoShowed() {
    SWIG_gameJNI.GIAdvertisingEventListener_OnGIAdvertisingVideoShowed(swigCPtr, this);
  }

  /**
   * Ownership is cleared before the native delete and the address is zeroed after it, so repeated
   * calls, including the one from finalize, free the native object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_GIAdvertisingEventListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

}
