/*
 * Wraps a native delegate with six notification methods covering product requests, purchase
 * requests and store-initiated purchases. Each method forwards the request wrapper's handle to
 * native code. No director connection or ownership toggles appear here. The public constructor
 * creates an owned native instance that delete or finalize frees.
 */
package com.elravo.tribez3gp.swig;

public class BillingServiceDelegate {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BillingServiceDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BillingServiceDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void ProductRequestCompleted(ProductRequest InProductRequest) {
    // A null request is passed down as handle 0; the same holds for the other five notifications.
    SWIG_gameJNI.BillingServiceDelegate_ProductRequestCompleted(swigCPtr, this, ProductRequest.getCPtr(InProductRequest), InProductRequest);
  }

  public void ProductRequestFailed(ProductRequest InProductRequest) {
    SWIG_gameJNI.BillingServiceDelegate_ProductRequestFailed(swigCPtr, this, ProductRequest.getCPtr(InProductRequest), InProductRequest);
  }

  public void PurchaseInitiatedFromStore(StorePurchase InStorePurchase) {
    SWIG_gameJNI.BillingServiceDelegate_PurchaseInitiatedFromStore(swigCPtr, this, StorePurchase.getCPtr(InStorePurchase), InStorePurchase);
  }

  public void PurchaseRequestCancelled(PurchaseRequest InPurchaseRequest) {
    SWIG_gameJNI.BillingServiceDelegate_PurchaseRequestCancelled(swigCPtr, this, PurchaseRequest.getCPtr(InPurchaseRequest), InPurchaseRequest);
  }

  public void PurchaseRequestCompleted(PurchaseRequest InPurchaseRequest) {
    SWIG_gameJNI.BillingServiceDelegate_PurchaseRequestCompleted(swigCPtr, this, PurchaseRequest.getCPtr(InPurchaseRequest), InPurchaseRequest);
  }

  public void PurchaseRequestFailed(PurchaseRequest InPurchaseRequest) {
    SWIG_gameJNI.BillingServiceDelegate_PurchaseRequestFailed(swigCPtr, this, PurchaseRequest.getCPtr(InPurchaseRequest), InPurchaseRequest);
  }

  public synchronized void delete() {
    // Clearing the flag before freeing means a repeated delete, for example from finalize, does
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_BillingServiceDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public BillingServiceDelegate() {
    // Only allocates and owns the native object; unlike the other wrappers, no director connect
    // follows.
    this(SWIG_gameJNI.new_BillingServiceDelegate(), true);
  }

}
