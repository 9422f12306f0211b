/*
 * Wraps a native product request object behind a long pointer. Each getter passes that pointer and
 * the wrapper itself to a static native function in SWIG_gameJNI. The swigCMemOwn flag decides
 * whether delete, which finalize also reaches, frees the native object or only forgets the
 * pointer; the ownership methods flip that flag and tell the native side. The public constructor
 * creates an owned native instance and then connects this Java object to it. EState maps the
 * native integer state to one of three constants.
 */
package com.elravo.tribez3gp.swig;

public class ProductRequest {
  /**
   * True when this wrapper must free the native object; delete clears it before freeing, so a
   * second delete call cannot free the object again.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ProductRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static String StateToString(ProductRequest.EState state) {
    return SWIG_gameJNI.ProductRequest_StateToString(state.swigValue());
  }

  /**
   * Returns 0 for a null wrapper, so callers can hand a missing request to native code as a null
   * pointer.
   */
  protected static long getCPtr(ProductRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String GetCurrencyCode() {
    return SWIG_gameJNI.ProductRequest_GetCurrencyCode(swigCPtr, this);
  }

  public String GetFormattedPrice() {
    return SWIG_gameJNI.ProductRequest_GetFormattedPrice(swigCPtr, this);
  }

  public String GetIsoFormattedPrice() {
    return SWIG_gameJNI.ProductRequest_GetIsoFormattedPrice(swigCPtr, this);
  }

  public int GetPrice() {
    return SWIG_gameJNI.ProductRequest_GetPrice(swigCPtr, this);
  }

  public String GetProductId() {
    return SWIG_gameJNI.ProductRequest_GetProductId(swigCPtr, this);
  }

  public ProductRequest.EState GetState() {
    // EState.swigToEnum turns the native integer back into a constant and throws
    // IllegalArgumentException for any value outside 0 to 2.
    return ProductRequest.EState.swigToEnum(SWIG_gameJNI.ProductRequest_GetState(swigCPtr, this));
  }

  public boolean IsNeedLogin() {
    return SWIG_gameJNI.ProductRequest_IsNeedLogin(swigCPtr, this);
  }

  /**
   * Does nothing once swigCPtr is 0; a non-owning wrapper only drops its pointer and leaves the
   * native object alive.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ProductRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The constants get values 0, 1 and 2 in declaration order. Static fields initialize in textual
   * order, so swigNext is still at its default 0 when Requesting is built, and its own initializer
   * resets it to 0 only after all three constants exist.
   */
  public static final class EState {
    public final static EState Requesting = new EState("Requesting");
    public final static EState Requested = new EState("Requested");
    public final static EState Failed = new EState("Failed");
  
    public final int swigValue() {
      return swigValue;
    }
  
    public String toString() {
      return swigName;
    }
  
    /**
     * Tries the direct index first, because each constant's value equals its array position: 2
     * gives swigValues[2], which is Failed. Otherwise it scans the array and then throws, as for
     * -1 or 3.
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
  
    private static EState[] swigValues = { Requesting, Requested, Failed };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Clearing ownership first makes the following delete drop the pointer without freeing the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete and finalize no longer free the native object, and the native side is
   * told of the change as well.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.ProductRequest_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.ProductRequest_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates an owned native instance, then registers this wrapper with it through
   * director_connect; this(...) must set swigCPtr before that call uses it.
   */
  public ProductRequest() {
    this(SWIG_gameJNI.new_ProductRequest(), true);
    SWIG_gameJNI.ProductRequest_director_connect(this, swigCPtr, true, true);
  }

}
