/*
 * Offers static native calls that declare a pack for a product, by key or by ProductType, and that
 * look up the pack for a product type or the product type inside a pack. None of them needs an
 * instance; an instance only manages the lifetime of a native helper object.
 */
package com.elravo.tribez3gp.swig;

public class ResourcePackHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ResourcePackHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResourcePackHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ResourcePackHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void DeclarePackForProduct(String key) {
    // The string-key overload; the ProductType overload below passes the product by native address
    // instead.
    SWIG_gameJNI.ResourcePackHelper_DeclarePackForProduct__SWIG_1(key);
  }

  public static void DeclarePackForProduct(ProductType product) {
    SWIG_gameJNI.ResourcePackHelper_DeclarePackForProduct__SWIG_0(ProductType.getCPtr(product), product);
  }

  public static ProductType GetPackForProductType(ProductType pType) {
    // Each lookup returns a new ProductType that owns its native memory, so its delete frees it.
    return new ProductType(SWIG_gameJNI.ResourcePackHelper_GetPackForProductType(ProductType.getCPtr(pType), pType), true);
  }

  public static ProductType GetProductTypeInPack(ProductType packType) {
    return new ProductType(SWIG_gameJNI.ResourcePackHelper_GetProductTypeInPack(ProductType.getCPtr(packType), packType), true);
  }

  public ResourcePackHelper() {
    this(SWIG_gameJNI.new_ResourcePackHelper(), true);
  }

}
