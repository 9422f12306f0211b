/*
 * Wraps a native product group, a named category with an EProductStorage kind, and offers static
 * lookups for declaring, finding and classifying groups. Fixed groups such as Boost or User are
 * exposed by getters that return non-owning views of native values. Declare,
 * GetProductGroupFromName and the public constructor instead return wrappers that own and later
 * free their native object. IsGood, IsItem and IsResource take a ProductType or a group and answer
 * on the native side, and equality also goes through native __eq__ and __ne__.
 */
package com.elravo.tribez3gp.swig;

public class ProductGroup {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ProductGroup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ProductGroup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete, so a finalize after an explicit delete
   * frees nothing a second time.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ProductGroup(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The storage enum crosses as its integer swigValue. The group comes back owned, so once the
   * wrapper is dropped, finalize frees its native object.
   */
  public static ProductGroup Declare(String name, EProductStorage storage) {
    return new ProductGroup(SWIG_gameJNI.ProductGroup_Declare(name, storage.swigValue()), true);
  }

  /**
   * Unlike the fixed-group getters below, the result is always a new owning wrapper and is never
   * turned into null.
   */
  public static ProductGroup GetProductGroupFromName(String name) {
    return new ProductGroup(SWIG_gameJNI.ProductGroup_GetProductGroupFromName(name), true);
  }

  public static void Init() {
    SWIG_gameJNI.ProductGroup_Init();
  }

  /**
   * Asks the native side whether the name is known; no wrapper is created.
   */
  public static boolean IsDeclared(String name) {
    return SWIG_gameJNI.ProductGroup_IsDeclared(name);
  }

  /**
   * This overload takes a product type and maps to IsGood__SWIG_0, while the group overload
   * further down maps to IsGood__SWIG_1. The Java argument type therefore picks the native entry
   * point.
   */
  public static boolean IsGood(ProductType productType) {
    return SWIG_gameJNI.ProductGroup_IsGood__SWIG_0(ProductType.getCPtr(productType), productType);
  }

  public static boolean IsItem(ProductType productType) {
    return SWIG_gameJNI.ProductGroup_IsItem(ProductType.getCPtr(productType), productType);
  }

  public static boolean IsResource(ProductType productType) {
    return SWIG_gameJNI.ProductGroup_IsResource(ProductType.getCPtr(productType), productType);
  }

  /**
   * Every fixed-group getter, like this one, wraps the native value with ownership false, so
   * delete never frees it, and returns null when the address is 0. A fresh wrapper is built on
   * each call, so two calls give distinct Java objects; compare them with __eq__ rather than ==.
   */
  public static ProductGroup getAirportDrop() {
    long cPtr = SWIG_gameJNI.ProductGroup_AirportDrop_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getBoost() {
    long cPtr = SWIG_gameJNI.ProductGroup_Boost_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getBuilding() {
    long cPtr = SWIG_gameJNI.ProductGroup_Building_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getCNYShards() {
    long cPtr = SWIG_gameJNI.ProductGroup_CNYShards_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getCar() {
    long cPtr = SWIG_gameJNI.ProductGroup_Car_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getChineseNewYearItem() {
    long cPtr = SWIG_gameJNI.ProductGroup_ChineseNewYearItem_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getCitizens() {
    long cPtr = SWIG_gameJNI.ProductGroup_Citizens_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getCollection() {
    long cPtr = SWIG_gameJNI.ProductGroup_Collection_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getCollectionFragment() {
    long cPtr = SWIG_gameJNI.ProductGroup_CollectionFragment_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getCollectionPack() {
    long cPtr = SWIG_gameJNI.ProductGroup_CollectionPack_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getElectricity() {
    long cPtr = SWIG_gameJNI.ProductGroup_Electricity_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getExcavationsEnergy() {
    long cPtr = SWIG_gameJNI.ProductGroup_ExcavationsEnergy_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getExcavationsItem() {
    long cPtr = SWIG_gameJNI.ProductGroup_ExcavationsItem_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getExcavationsMap() {
    long cPtr = SWIG_gameJNI.ProductGroup_ExcavationsMap_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getExcavationsModuleItem() {
    long cPtr = SWIG_gameJNI.ProductGroup_ExcavationsModuleItem_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getExcavationsShards() {
    long cPtr = SWIG_gameJNI.ProductGroup_ExcavationsShards_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getFlowerEventItem() {
    long cPtr = SWIG_gameJNI.ProductGroup_FlowerEventItem_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getHalloweenItem() {
    long cPtr = SWIG_gameJNI.ProductGroup_HalloweenItem_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getHalloweenShards() {
    long cPtr = SWIG_gameJNI.ProductGroup_HalloweenShards_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getNewYearItem() {
    long cPtr = SWIG_gameJNI.ProductGroup_NewYearItem_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getNewYearShards() {
    long cPtr = SWIG_gameJNI.ProductGroup_NewYearShards_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  /**
   * None is fetched like any other fixed group, so it is a real wrapper unless the native address
   * is 0.
   */
  public static ProductGroup getNone() {
    long cPtr = SWIG_gameJNI.ProductGroup_None_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getResourcePack() {
    long cPtr = SWIG_gameJNI.ProductGroup_ResourcePack_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getSeaShards() {
    long cPtr = SWIG_gameJNI.ProductGroup_SeaShards_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getSingerShards() {
    long cPtr = SWIG_gameJNI.ProductGroup_SingerShards_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getTribeCookingFestivalDish() {
    long cPtr = SWIG_gameJNI.ProductGroup_TribeCookingFestivalDish_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getTribeCookingFestivalFood() {
    long cPtr = SWIG_gameJNI.ProductGroup_TribeCookingFestivalFood_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public static ProductGroup getUser() {
    long cPtr = SWIG_gameJNI.ProductGroup_User_get();
    return (cPtr == 0) ? null : new ProductGroup(cPtr, false);
  }

  public String GetName() {
    return SWIG_gameJNI.ProductGroup_GetName(swigCPtr, this);
  }

  /**
   * The native storage code comes back as an int and is turned into a constant by
   * EProductStorage.swigToEnum.
   */
  public EProductStorage GetStorage() {
    return EProductStorage.swigToEnum(SWIG_gameJNI.ProductGroup_GetStorage(swigCPtr, this));
  }

  /**
   * Creates and owns a default native group.
   */
  public ProductGroup() {
    this(SWIG_gameJNI.new_ProductGroup(), true);
  }

  /**
   * Static form that takes the group as an argument; a null group reaches the native side as
   * address 0.
   */
  public static boolean IsGood(ProductGroup _this) {
    return SWIG_gameJNI.ProductGroup_IsGood__SWIG_1(ProductGroup.getCPtr(_this), _this);
  }

  /**
   * Both addresses go to the native operator, and a null other is passed as 0.
   */
  public boolean __eq__(ProductGroup other) {
    return SWIG_gameJNI.ProductGroup___eq__(swigCPtr, this, ProductGroup.getCPtr(other), other);
  }

  /**
   * Calls the native inequality operator directly rather than negating __eq__.
   */
  public boolean __ne__(ProductGroup other) {
    return SWIG_gameJNI.ProductGroup___ne__(swigCPtr, this, ProductGroup.getCPtr(other), other);
  }

}
