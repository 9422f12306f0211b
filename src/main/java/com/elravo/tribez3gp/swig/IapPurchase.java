/*
 * Wraps a native purchase record that extends the package's Object wrapper, not java.lang.Object,
 * as the two-argument super call shows. It gives access to the product and purchase IDs, runtime
 * type information, and JSON reading and writing through Load and Write. Its delete frees its own
 * pointer and then lets the base class release the base pointer.
 */
package com.elravo.tribez3gp.swig;

public class IapPurchase extends Object {
  private transient long swigCPtr;

  protected IapPurchase(long cPtr, boolean cMemoryOwn) {
    // The base wrapper receives the upcast address and the ownership flag, while this class keeps
    // the original address.
    super(SWIG_gameJNI.IapPurchase_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IapPurchase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees the native purchase only when owned, clears this class's pointer, and then calls
    // super.delete for the base pointer.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_IapPurchase(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public String GetProductId() {
    return SWIG_gameJNI.IapPurchase_GetProductId(swigCPtr, this);
  }

  public String GetPurchaseId() {
    return SWIG_gameJNI.IapPurchase_GetPurchaseId(swigCPtr, this);
  }

  public static SWIGTYPE_p_RuntimeTypeInfo GetRuntimeTypeStatic() {
    // Static: it needs no instance, and the returned type info is non-owning.
    return new SWIGTYPE_p_RuntimeTypeInfo(SWIG_gameJNI.IapPurchase_GetRuntimeTypeStatic(), false);
  }

  public SWIGTYPE_p_RuntimeTypeInfo GetRuntimeType() {
    return new SWIGTYPE_p_RuntimeTypeInfo(SWIG_gameJNI.IapPurchase_GetRuntimeType(swigCPtr, this), false);
  }

  public void Load(JsonValue in) {
    // Load reads from the given JsonValue, and Write fills the given JsonValue, each by native
    // address.
    SWIG_gameJNI.IapPurchase_Load(swigCPtr, this, JsonValue.getCPtr(in), in);
  }

  public void SetPurchaseId(String v) {
    SWIG_gameJNI.IapPurchase_SetPurchaseId(swigCPtr, this, v);
  }

  public void Write(JsonValue out) {
    SWIG_gameJNI.IapPurchase_Write(swigCPtr, this, JsonValue.getCPtr(out), out);
  }

}
