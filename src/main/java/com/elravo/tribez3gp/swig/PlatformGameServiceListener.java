/*
 * Wraps a native connection listener that a PlatformGameService registers through AddListener.
 * Each event method calls the matching native handler via SWIG_gameJNI, and delete frees the
 * native object only if this wrapper owns it.
 */
package com.elravo.tribez3gp.swig;

public class PlatformGameServiceListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PlatformGameServiceListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PlatformGameServiceListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_PlatformGameServiceListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void PlatformGameServiceConnected() {
    SWIG_gameJNI.PlatformGameServiceListener_PlatformGameServiceConnected(swigCPtr, this);
  }

  public void PlatformGameServiceConnectionFailed() {
    SWIG_gameJNI.PlatformGameServiceListener_PlatformGameServiceConnectionFailed(swigCPtr, this);
  }

  public void PlatformGameServiceDisconnected() {
    SWIG_gameJNI.PlatformGameServiceListener_PlatformGameServiceDisconnected(swigCPtr, this);
  }

  /**
   * Creates and owns a new native listener. Unlike PlatformGameServiceInterface, no
   * director_connect call is made here.
   */
  public PlatformGameServiceListener() {
    this(SWIG_gameJNI.new_PlatformGameServiceListener(), true);
  }

}
