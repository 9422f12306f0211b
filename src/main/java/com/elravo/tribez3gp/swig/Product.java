/*
 * Wraps a native product, a ProductType paired with an amount, whose fields are read and written
 * through SWIG_gameJNI accessors. The three constructors and Parse all create wrappers that own
 * the native object. Products also support text conversion and native equality.
 */
package com.elravo.tribez3gp.swig;

public class Product {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Product(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Product obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_Product(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setType(ProductType type) {
    SWIG_gameJNI.Product_Type_set(swigCPtr, this, ProductType.getCPtr(type), type);
  }

  public ProductType getType() {
    long cPtr = SWIG_gameJNI.Product_Type_get(swigCPtr, this);
    // The returned type wrapper does not own its native object, so deleting it leaves the product
    // untouched; a 0 address yields null.
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public void setAmount(int amount) {
    SWIG_gameJNI.Product_Amount_set(swigCPtr, this, amount);
  }

  public int getAmount() {
    return SWIG_gameJNI.Product_Amount_get(swigCPtr, this);
  }

  public Product(ProductType type, int amount) {
    this(SWIG_gameJNI.new_Product__SWIG_0(ProductType.getCPtr(type), type, amount), true);
  }

  public Product(ProductType type) {
    this(SWIG_gameJNI.new_Product__SWIG_1(ProductType.getCPtr(type), type), true);
  }

  public Product() {
    this(SWIG_gameJNI.new_Product__SWIG_2(), true);
  }

  public static Product Parse(String data) {
    // Parsing happens on the native side, and the result is owned by the new wrapper.
    return new Product(SWIG_gameJNI.Product_Parse(data), true);
  }

  public String ToString() {
    return SWIG_gameJNI.Product_ToString(swigCPtr, this);
  }

  /**
   * Compares on the native side; Java equals and == play no part.
   */
  public boolean __eq__(Product B) {
    return SWIG_gameJNI.Product___eq__(swigCPtr, this, Product.getCPtr(B), B);
  }

}
