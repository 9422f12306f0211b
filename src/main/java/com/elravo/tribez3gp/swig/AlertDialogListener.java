/*
 * Java proxy for a native alert-dialog listener. The two click methods forward the native pointer
 * and an opaque data pointer to SWIG_gameJNI. delete() frees the native object only if this proxy
 * owns it.
 */
package com.elravo.tribez3gp.swig;

public class AlertDialogListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected AlertDialogListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AlertDialogListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AlertDialogListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public AlertDialogListener() {
    this(SWIG_gameJNI.new_AlertDialogListener(), true);
  }
  
  /**
   * data is not read in Java; only its raw pointer from SWIGTYPE_p_void.getCPtr reaches the native
   * handler.
   */
  public void AlertDialogPositiveButtonClicked(SWIGTYPE_p_void data) {
    SWIG_gameJNI.AlertDialogListener_AlertDialogPositiveButtonClicked(swigCPtr, this, SWIGTYPE_p_void.getCPtr(data));
  }
  
  public void AlertDialogNegativeButtonClicked(SWIGTYPE_p_void data) {
    SWIG_gameJNI.AlertDialogListener_AlertDialogNegativeButtonClicked(swigCPtr, this, SWIGTYPE_p_void.getCPtr(data));
  }
  
}
