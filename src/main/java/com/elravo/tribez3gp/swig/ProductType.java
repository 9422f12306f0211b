/*
 * Wraps a native product type, which has an integer code and belongs to a ProductGroup. Static
 * methods look types up by name or code, declare new ones and expose predefined types through
 * getters that return non-owning wrappers. Instance methods read the code, name and group, or
 * compare two types through native operators. Java equals is not overridden, so value comparison
 * must go through __eq__, __ne__ and __lt__ rather than == or equals. As in the other wrappers,
 * swigCMemOwn decides whether delete frees the native object.
 */
package com.elravo.tribez3gp.swig;

public class ProductType {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ProductType(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The result owns its native object, so deleting it frees that object; the predefined getters
   * below work the other way.
   */
  public static ProductType Declare(String name, ProductGroup group) {
    return new ProductType(SWIG_gameJNI.ProductType_Declare(name, ProductGroup.getCPtr(group), group), true);
  }

  public static boolean Declared(String name) {
    return SWIG_gameJNI.ProductType_Declared(name);
  }

  public static int FindProductCodeByName(String name) {
    return SWIG_gameJNI.ProductType_FindProductCodeByName(name);
  }

  public static int GetCount() {
    return SWIG_gameJNI.ProductType_GetCount();
  }

  public static String GetLocalizedDescription(ProductType type) {
    return SWIG_gameJNI.ProductType_GetLocalizedDescription(ProductType.getCPtr(type), type);
  }

  public static String GetLocalizedDescriptionForPayingContext(ProductType type) {
    return SWIG_gameJNI.ProductType_GetLocalizedDescriptionForPayingContext(ProductType.getCPtr(type), type);
  }

  public static String GetLocalizedName(ProductType type) {
    return SWIG_gameJNI.ProductType_GetLocalizedName(ProductType.getCPtr(type), type);
  }

  /**
   * Unlike the predefined getters, this never returns null: it always builds a new owning wrapper,
   * even when the native pointer it gets is 0.
   */
  public static ProductType GetProductTypeFromName(String name) {
    return new ProductType(SWIG_gameJNI.ProductType_GetProductTypeFromName(name), true);
  }

  /**
   * The returned array wrapper owns its native memory.
   */
  public static SWIGTYPE_p_Divo__ArrayT_Divo__ProductType_t GetProductTypesByGroup(ProductGroup group) {
    return new SWIGTYPE_p_Divo__ArrayT_Divo__ProductType_t(SWIG_gameJNI.ProductType_GetProductTypesByGroup(ProductGroup.getCPtr(group), group), true);
  }

  public static void Init() {
    SWIG_gameJNI.ProductType_Init();
  }

  /**
   * Each predefined type comes back as a non-owning wrapper, or as null when the native pointer is
   * 0; deleting one only clears that wrapper's pointer.
   */
  public static ProductType getBuilder() {
    long cPtr = SWIG_gameJNI.ProductType_Builder_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  protected static long getCPtr(ProductType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ProductType getExperience() {
    long cPtr = SWIG_gameJNI.ProductType_Experience_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public static ProductType getFriendshipPoint() {
    long cPtr = SWIG_gameJNI.ProductType_FriendshipPoint_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public static ProductType getGem() {
    long cPtr = SWIG_gameJNI.ProductType_Gem_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public static ProductType getGemToGold() {
    long cPtr = SWIG_gameJNI.ProductType_GemToGold_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public static ProductType getGold() {
    long cPtr = SWIG_gameJNI.ProductType_Gold_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public static ProductType getGoldenStar() {
    long cPtr = SWIG_gameJNI.ProductType_GoldenStar_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public static ProductType getNone() {
    long cPtr = SWIG_gameJNI.ProductType_None_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public static ProductType getPostMark() {
    long cPtr = SWIG_gameJNI.ProductType_PostMark_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public static ProductType getReputation() {
    long cPtr = SWIG_gameJNI.ProductType_Reputation_get();
    return (cPtr == 0) ? null : new ProductType(cPtr, false);
  }

  public int GetCode() {
    return SWIG_gameJNI.ProductType_GetCode(swigCPtr, this);
  }

  /**
   * The group wrapper does not own its native object, so the native side controls its lifetime,
   * not this Java object.
   */
  public ProductGroup GetGroup() {
    return new ProductGroup(SWIG_gameJNI.ProductType_GetGroup__SWIG_0(swigCPtr, this), false);
  }

  public String GetName() {
    return SWIG_gameJNI.ProductType_GetName__SWIG_0(swigCPtr, this);
  }

  /**
   * Applies the native assignment from an integer code; the returned wrapper is non-owning, so its
   * delete frees nothing.
   */
  public ProductType __assign__(int code) {
    return new ProductType(SWIG_gameJNI.ProductType___assign__(swigCPtr, this, code), false);
  }

  /**
   * A null right is passed as pointer 0, and the same holds for __lt__ and __ne__.
   */
  public boolean __eq__(ProductType right) {
    return SWIG_gameJNI.ProductType___eq__(swigCPtr, this, ProductType.getCPtr(right), right);
  }

  public boolean __lt__(ProductType right) {
    return SWIG_gameJNI.ProductType___lt__(swigCPtr, this, ProductType.getCPtr(right), right);
  }

  public boolean __ne__(ProductType right) {
    return SWIG_gameJNI.ProductType___ne__(swigCPtr, this, ProductType.getCPtr(right), right);
  }

  /**
   * Frees the native object only when this wrapper owns it and zeroes the pointer in either case,
   * so repeated calls, including the one from finalize, do nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ProductType(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * These static overloads work from a raw code without a wrapper instance; GetGroup again returns
   * a non-owning ProductGroup.
   */
  public static ProductGroup GetGroup(int code) {
    return new ProductGroup(SWIG_gameJNI.ProductType_GetGroup__SWIG_1(code), false);
  }

  public static String GetName(int code) {
    return SWIG_gameJNI.ProductType_GetName__SWIG_1(code);
  }

  /**
   * All three constructors produce owning wrappers; the copy form passes 0 when other is null.
   */
  public ProductType() {
    this(SWIG_gameJNI.new_ProductType__SWIG_0(), true);
  }

  public ProductType(int code) {
    this(SWIG_gameJNI.new_ProductType__SWIG_1(code), true);
  }

  public ProductType(ProductType other) {
    this(SWIG_gameJNI.new_ProductType__SWIG_2(ProductType.getCPtr(other), other), true);
  }

}
