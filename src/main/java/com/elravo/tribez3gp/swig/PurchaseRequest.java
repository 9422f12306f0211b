/*
 * Wraps a native purchase request whose product, ids, state, error and payment object are all read
 * through SWIG_gameJNI using swigCPtr. The public constructor creates and owns the native object,
 * then connects it as a director linked back to this Java instance. delete, finalize and the
 * ownership methods share swigCPtr and swigCMemOwn, so the native object is freed at most once and
 * only while owned.
 */
package com.elravo.tribez3gp.swig;

public class PurchaseRequest {
  /**
   * Native address of the wrapped object; zero after delete, after which the forwarding methods
   * pass zero.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete frees native memory; the ownership methods change it together with the
   * native side.
   */
  protected transient boolean swigCMemOwn;

  protected PurchaseRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PurchaseRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so finalize and an explicit call cannot both free the object; zeroing swigCPtr
   * makes later calls no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_PurchaseRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first means delete only zeroes the pointer and leaves native memory
    // alone.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.PurchaseRequest_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.PurchaseRequest_change_ownership(this, swigCPtr, true);
  }

  public PurchaseRequest() {
    this(SWIG_gameJNI.new_PurchaseRequest(), true);
    // Must run after the native object exists, since it hands swigCPtr and this to the native side
    // to link them.
    SWIG_gameJNI.PurchaseRequest_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static String StateToString(EState state) {
    return SWIG_gameJNI.PurchaseRequest_StateToString(state.swigValue());
  }

  public void Finish() {
    SWIG_gameJNI.PurchaseRequest_Finish(swigCPtr, this);
  }

  public int GetErrorCode() {
    return SWIG_gameJNI.PurchaseRequest_GetErrorCode(swigCPtr, this);
  }

  public String GetErrorDescription() {
    return SWIG_gameJNI.PurchaseRequest_GetErrorDescription(swigCPtr, this);
  }

  public JsonValue GetPaymentObject() {
    return new JsonValue(SWIG_gameJNI.PurchaseRequest_GetPaymentObject(swigCPtr, this), true);
  }

  public String GetProductId() {
    return SWIG_gameJNI.PurchaseRequest_GetProductId(swigCPtr, this);
  }

  public String GetPurchaseId() {
    return SWIG_gameJNI.PurchaseRequest_GetPurchaseId(swigCPtr, this);
  }

  public EState GetState() {
    return EState.swigToEnum(SWIG_gameJNI.PurchaseRequest_GetState(swigCPtr, this));
  }

  public final static class EState {
    public final static EState Purchasing = new EState("Purchasing");
    public final static EState Purchased = new EState("Purchased");
    public final static EState Failed = new EState("Failed");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Values run 0, 1 and 2 in declaration order, so swigToEnum(1) hits the index fast path and
     * returns Purchased. The loop catches values that differ from their index, and any other
     * value, such as 5, throws.
     */
    public static EState swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + EState.class + " with value " + swigValue);
    }

    private EState(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private EState(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private EState(String swigName, EState swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static EState[] swigValues = { Purchasing, Purchased, Failed };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
