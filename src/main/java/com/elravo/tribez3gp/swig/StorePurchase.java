/*
 * Thin handle on a native purchase object that exposes only its product id. delete or the
 * finalizer frees the native object only when this wrapper owns it.
 */
package com.elravo.tribez3gp.swig;

public class StorePurchase {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StorePurchase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StorePurchase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String GetProductId() {
    return SWIG_gameJNI.StorePurchase_GetProductId(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_StorePurchase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
