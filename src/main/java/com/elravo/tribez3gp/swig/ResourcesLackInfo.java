/*
 * Wraps a native record holding one Lack, which is read through getLacks and replaced through
 * setLacks.
 */
package com.elravo.tribez3gp.swig;

public class ResourcesLackInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ResourcesLackInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResourcesLackInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ResourcesLackInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLacks(Lack value) {
    // A null value is sent as address 0 via getCPtr.
    SWIG_gameJNI.ResourcesLackInfo_Lacks_set(swigCPtr, this, Lack.getCPtr(value), value);
  }

  public Lack getLacks() {
    long cPtr = SWIG_gameJNI.ResourcesLackInfo_Lacks_get(swigCPtr, this);
    // The returned Lack does not own its memory, so its delete never frees it; a zero address
    // yields null.
    return (cPtr == 0) ? null : new Lack(cPtr, false);
  }

  public ResourcesLackInfo() {
    this(SWIG_gameJNI.new_ResourcesLackInfo(), true);
  }

}
