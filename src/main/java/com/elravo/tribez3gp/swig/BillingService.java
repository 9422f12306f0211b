/*
 * Wraps a native billing service whose single instance is managed through static CreateInstance,
 * DeleteInstance and GetInstance, with protected accessors for the theInstance field. Instance
 * methods forward purchase starts, product-detail requests, purchase restores and store login to
 * native code using this wrapper's handle. Single requests come back as non-owning wrappers, while
 * a list request returns an owned ProductRequestVector. SetDelegate registers a
 * BillingServiceDelegate, whose methods cover completion, failure and cancellation of these
 * requests. GetUserCurrency is the only method here that switches on getClass() between the normal
 * and SwigExplicit entries.
 */
package com.elravo.tribez3gp.swig;

public class BillingService {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BillingService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static void CreateInstance() {
    SWIG_gameJNI.BillingService_CreateInstance();
  }

  public static void DeleteInstance() {
    SWIG_gameJNI.BillingService_DeleteInstance();
  }

  public static BillingService GetInstance() {
    long cPtr = SWIG_gameJNI.BillingService_GetInstance();
    // Each call builds a fresh non-owning wrapper, so two results can differ under == while
    // sharing one native handle.
    return (cPtr == 0) ? null : new BillingService(cPtr, false);
  }

  protected static long getCPtr(BillingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static BillingService getTheInstance() {
    // Reads the theInstance field directly and wraps it without ownership; a zero handle gives
    // null.
    long cPtr = SWIG_gameJNI.BillingService_theInstance_get();
    return (cPtr == 0) ? null : new BillingService(cPtr, false);
  }

  protected static void setTheInstance(BillingService value) {
    // A null value is stored as handle 0.
    SWIG_gameJNI.BillingService_theInstance_set(BillingService.getCPtr(value), value);
  }

  public boolean CanMakePayments() {
    return SWIG_gameJNI.BillingService_CanMakePayments(swigCPtr, this);
  }

  public boolean CanRequestProductDetails() {
    return SWIG_gameJNI.BillingService_CanRequestProductDetails(swigCPtr, this);
  }

  public String GetIdentifier() {
    return SWIG_gameJNI.BillingService_GetIdentifier(swigCPtr, this);
  }

  public StorePurchase GetStoreInitiatedPurchase() {
    long cPtr = SWIG_gameJNI.BillingService_GetStoreInitiatedPurchase(swigCPtr, this);
    return (cPtr == 0) ? null : new StorePurchase(cPtr, false);
  }

  public JsonValue GetUserCurrency() {
    // The exact-class test picks the normal entry for a plain BillingService and the SwigExplicit
    // entry for a subclass. Either result is wrapped as an owned JsonValue.
    return new JsonValue((getClass() == BillingService.class) ? SWIG_gameJNI.BillingService_GetUserCurrency(swigCPtr, this) : SWIG_gameJNI.BillingService_GetUserCurrencySwigExplicitBillingService(swigCPtr, this), true);
  }

  public PurchaseRequest InitiatePurchase(String InProductId, String InPayload) {
    long cPtr = SWIG_gameJNI.BillingService_InitiatePurchase(swigCPtr, this, InProductId, InPayload);
    // A zero handle from native code yields null rather than a wrapper around 0.
    return (cPtr == 0) ? null : new PurchaseRequest(cPtr, false);
  }

  public void LoginInStore() {
    SWIG_gameJNI.BillingService_LoginInStore(swigCPtr, this);
  }

  protected ProductRequest RequestProductDetails(String InProductId) {
    long cPtr = SWIG_gameJNI.BillingService_RequestProductDetails(swigCPtr, this, InProductId);
    return (cPtr == 0) ? null : new ProductRequest(cPtr, false);
  }

  public ProductRequestVector RequestProductListDetails(StringVector InProductIds) {
    // The vector is owned by the returned wrapper, so it is freed when that wrapper is deleted or
    // finalized.
    return new ProductRequestVector(SWIG_gameJNI.BillingService_RequestProductListDetails(swigCPtr, this, StringVector.getCPtr(InProductIds), InProductIds), true);
  }

  public void RestorePurchases(IapPurchaseVector InPurchases) {
    // The Java wrapper is passed alongside its handle, which keeps it reachable for the length of
    // the native call.
    SWIG_gameJNI.BillingService_RestorePurchases(swigCPtr, this, IapPurchaseVector.getCPtr(InPurchases), InPurchases);
  }

  public void SetDelegate(BillingServiceDelegate InDelegate) {
    // Only the handle and the argument go down; this class stores no reference to the delegate, so
    // nothing here keeps it reachable after the call.
    SWIG_gameJNI.BillingService_SetDelegate(swigCPtr, this, BillingServiceDelegate.getCPtr(InDelegate), InDelegate);
  }

  public synchronized void delete() {
    // An owned object is freed at most once, because the flag is cleared before the native delete
    // and the handle is zeroed afterwards.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_BillingService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.BillingService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.BillingService_change_ownership(this, swigCPtr, true);
  }

  public BillingService() {
    this(SWIG_gameJNI.new_BillingService(), true);
    // Connects the new owned instance as a director once swigCPtr holds its handle.
    SWIG_gameJNI.BillingService_director_connect(this, swigCPtr, true, true);
  }

}
