/*
 * Represents a purchasable product in native memory, tied at construction to a native
 * IapController. Load fills it from a JsonValue and reports success, SetProductDetailsFromRequest
 * fills it from a ProductRequest, and the getters read the ID, currency, prices and product JSON.
 * Each call forwards to SWIG_gameJNI with swigCPtr.
 */
package com.elravo.tribez3gp.swig;

public class IapProduct {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IapProduct(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IapProduct obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The native product is released only if owned, and the pointer is zeroed so that later calls
    // pass 0.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_IapProduct(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IapProduct(SWIGTYPE_p_Divo__IapController iapController) {
    // Only the controller's address is passed; the new native product is owned by this wrapper.
    this(SWIG_gameJNI.new_IapProduct(SWIGTYPE_p_Divo__IapController.getCPtr(iapController)), true);
  }

  public String FormatPriceForFont(SWIGTYPE_p_FontRef font) {
    // The font handle is passed by address, and the native side returns the price text for that
    // font.
    return SWIG_gameJNI.IapProduct_FormatPriceForFont(swigCPtr, this, SWIGTYPE_p_FontRef.getCPtr(font));
  }

  public String GetCurrency() {
    return SWIG_gameJNI.IapProduct_GetCurrency(swigCPtr, this);
  }

  public String GetFormattedPriceOriginal() {
    return SWIG_gameJNI.IapProduct_GetFormattedPriceOriginal(swigCPtr, this);
  }

  public float GetPriceOriginal() {
    // The original price and the USD price come back as two separate floats.
    return SWIG_gameJNI.IapProduct_GetPriceOriginal(swigCPtr, this);
  }

  public float GetPriceUsd() {
    return SWIG_gameJNI.IapProduct_GetPriceUsd(swigCPtr, this);
  }

  public String GetProductId() {
    return SWIG_gameJNI.IapProduct_GetProductId(swigCPtr, this);
  }

  public JsonValue GetProductObject() {
    // Created with ownership false, so the JsonValue borrows from the product and must not outlive
    // it.
    return new JsonValue(SWIG_gameJNI.IapProduct_GetProductObject(swigCPtr, this), false);
  }

  public boolean Load(JsonValue value) {
    // Returns the native result, which tells whether the JSON was accepted.
    return SWIG_gameJNI.IapProduct_Load(swigCPtr, this, JsonValue.getCPtr(value), value);
  }

  public void SetProductDetailsFromRequest(ProductRequest prodId) {
    SWIG_gameJNI.IapProduct_SetProductDetailsFromRequest(swigCPtr, this, ProductRequest.getCPtr(prodId), prodId);
  }

}
