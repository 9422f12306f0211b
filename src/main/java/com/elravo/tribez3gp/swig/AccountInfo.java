/*
 * Java proxy for a native account record. Each getter and setter passes the stored pointer to
 * SWIG_gameJNI, which reads or writes that field on the native side. The public constructor
 * allocates a native object and owns it. The protected one wraps an existing pointer with whatever
 * ownership the caller states.
 */
package com.elravo.tribez3gp.swig;

public class AccountInfo {
  /**
   * Address of the native object; set to 0 once delete() has run.
   */
  private transient long swigCPtr;
  /**
   * True only when this proxy must free the native object.
   */
  protected transient boolean swigCMemOwn;
  
  protected AccountInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for a null proxy, so native code receives a null pointer.
   */
  protected static long getCPtr(AccountInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and guarded by the pointer check, so repeated calls (explicit or from finalize)
   * free at most once. The native object is freed only if owned, and the pointer is zeroed either
   * way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AccountInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setTotalPurchased(float value) {
    SWIG_gameJNI.AccountInfo_TotalPurchased_set(swigCPtr, this, value);
  }
  
  public float getTotalPurchased() {
    return SWIG_gameJNI.AccountInfo_TotalPurchased_get(swigCPtr, this);
  }
  
  public void setLastLoginTimestamp(int value) {
    SWIG_gameJNI.AccountInfo_LastLoginTimestamp_set(swigCPtr, this, value);
  }
  
  public int getLastLoginTimestamp() {
    return SWIG_gameJNI.AccountInfo_LastLoginTimestamp_get(swigCPtr, this);
  }
  
  public void setReqistrationTimestamp(int value) {
    SWIG_gameJNI.AccountInfo_ReqistrationTimestamp_set(swigCPtr, this, value);
  }
  
  public int getReqistrationTimestamp() {
    return SWIG_gameJNI.AccountInfo_ReqistrationTimestamp_get(swigCPtr, this);
  }
  
  public void setCheater(boolean value) {
    SWIG_gameJNI.AccountInfo_Cheater_set(swigCPtr, this, value);
  }
  
  public boolean getCheater() {
    return SWIG_gameJNI.AccountInfo_Cheater_get(swigCPtr, this);
  }
  
  public void setIsTutorialPassed(boolean value) {
    SWIG_gameJNI.AccountInfo_IsTutorialPassed_set(swigCPtr, this, value);
  }
  
  public boolean getIsTutorialPassed() {
    return SWIG_gameJNI.AccountInfo_IsTutorialPassed_get(swigCPtr, this);
  }
  
  public AccountInfo() {
    this(SWIG_gameJNI.new_AccountInfo(), true);
  }
  
}
