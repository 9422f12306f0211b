/*
 * Wraps a native safe-area service behind a Java handle. The public constructor allocates a native
 * instance that this wrapper owns. SetScreenSafeArea hands a Margin's native pointer across JNI.
 * delete, also run from finalize, frees the native object at most once and only when owned.
 */
package com.elravo.tribez3gp.swig;

public class AndroidScreenSafeAreaService {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AndroidScreenSafeAreaService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AndroidScreenSafeAreaService obj) {
    // A null wrapper maps to pointer 0, which is what the native side receives for a missing
    // object.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void SetScreenSafeArea(Margin margin) {
    SWIG_gameJNI.AndroidScreenSafeAreaService_SetScreenSafeArea(swigCPtr, this, Margin.getCPtr(margin), margin);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AndroidScreenSafeAreaService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public AndroidScreenSafeAreaService() {
    this(SWIG_gameJNI.new_AndroidScreenSafeAreaService(), true);
  }

}
