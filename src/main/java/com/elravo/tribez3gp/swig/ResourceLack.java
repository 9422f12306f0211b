/*
 * Holds a resource shortfall record whose four fields, two string keys and two integer amounts,
 * live in native memory. Each setter writes straight through and each getter reads the native
 * value back, so the Java side keeps no copy.
 */
package com.elravo.tribez3gp.swig;

public class ResourceLack {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ResourceLack(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResourceLack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native record only when owned, then zeroes the address so later calls are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ResourceLack(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTypeKey(String value) {
    SWIG_gameJNI.ResourceLack_TypeKey_set(swigCPtr, this, value);
  }

  public String getTypeKey() {
    return SWIG_gameJNI.ResourceLack_TypeKey_get(swigCPtr, this);
  }

  public void setBuyKey(String value) {
    SWIG_gameJNI.ResourceLack_BuyKey_set(swigCPtr, this, value);
  }

  public String getBuyKey() {
    return SWIG_gameJNI.ResourceLack_BuyKey_get(swigCPtr, this);
  }

  public void setLackAmount(int value) {
    SWIG_gameJNI.ResourceLack_LackAmount_set(swigCPtr, this, value);
  }

  public int getLackAmount() {
    return SWIG_gameJNI.ResourceLack_LackAmount_get(swigCPtr, this);
  }

  public void setBoughtAmount(int value) {
    SWIG_gameJNI.ResourceLack_BoughtAmount_set(swigCPtr, this, value);
  }

  public int getBoughtAmount() {
    return SWIG_gameJNI.ResourceLack_BoughtAmount_get(swigCPtr, this);
  }

  public ResourceLack() {
    // Allocates a fresh native record that this proxy owns.
    this(SWIG_gameJNI.new_ResourceLack(), true);
  }

}
