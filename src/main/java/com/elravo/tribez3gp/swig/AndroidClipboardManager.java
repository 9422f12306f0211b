/*
 * Java proxy for a native clipboard object whose copy and read calls go through SWIG_gameJNI. The
 * public constructor first allocates the native object, then connects this Java instance as its
 * director. Ownership can later be moved to or from the native side.
 */
package com.elravo.tribez3gp.swig;

public class AndroidClipboardManager {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected AndroidClipboardManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AndroidClipboardManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AndroidClipboardManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void Copy(String text) {
    SWIG_gameJNI.AndroidClipboardManager_Copy(swigCPtr, this, text);
  }
  
  public String GetData() {
    return SWIG_gameJNI.AndroidClipboardManager_GetData(swigCPtr, this);
  }
  
  public AndroidClipboardManager() {
    this(SWIG_gameJNI.new_AndroidClipboardManager(), true);
    // Runs after the pointer is set, because connecting needs both this object and its native
    // address.
    SWIG_gameJNI.AndroidClipboardManager_director_connect(this, swigCPtr, true, true);
  }
  
  /**
   * Clears ownership before delete(), so the pointer is dropped without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  /**
   * Both sides must agree: the Java flag stops delete() from freeing, and the native call records
   * the change.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.AndroidClipboardManager_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.AndroidClipboardManager_change_ownership(this, swigCPtr, true);
  }
  
}
