/*
 * Wraps a native collection of product amounts keyed by ProductType and forwards adding,
 * subtracting, scaling, querying and serializing to native calls on the pack's pointer. Each
 * ProductType, ProductGroup, ProductsPack or Product argument is passed as its native pointer, 0
 * for null, together with the Java wrapper. Ownership of results differs by method. Parse,
 * Excluding, GetProductsByGroup, __add__, __sub__ and __neg__ return owned packs, while Empty,
 * __iadd__, __isub__ and getPack return non-owning wrappers whose delete never frees native
 * memory. GetFirstProduct and GetProduct return owned Product wrappers.
 */
package com.elravo.tribez3gp.swig;

public class ProductsPack {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ProductsPack(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Non-owning wrapper, so deleting the returned pack does not free the native object.
   */
  public static ProductsPack Empty() {
    return new ProductsPack(SWIG_gameJNI.ProductsPack_Empty(), false);
  }

  /**
   * Returns an owned pack built from the native parse of the string; a new wrapper is made even
   * when the native result is 0.
   */
  public static ProductsPack Parse(String serialization) {
    return new ProductsPack(SWIG_gameJNI.ProductsPack_Parse(serialization), true);
  }

  protected static long getCPtr(ProductsPack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void Add(ProductType type, int amount) {
    SWIG_gameJNI.ProductsPack_Add(swigCPtr, this, ProductType.getCPtr(type), type, amount);
  }

  public void AddPack(ProductsPack p) {
    SWIG_gameJNI.ProductsPack_AddPack(swigCPtr, this, ProductsPack.getCPtr(p), p);
  }

  public void AddProduct(ProductType type, int amount) {
    SWIG_gameJNI.ProductsPack_AddProduct__SWIG_0(swigCPtr, this, ProductType.getCPtr(type), type, amount);
  }

  public void Clear() {
    SWIG_gameJNI.ProductsPack_Clear(swigCPtr, this);
  }

  public boolean ContainsPack(ProductsPack pack) {
    return SWIG_gameJNI.ProductsPack_ContainsPack(swigCPtr, this, ProductsPack.getCPtr(pack), pack);
  }

  public boolean Equals(ProductsPack other) {
    return SWIG_gameJNI.ProductsPack_Equals(swigCPtr, this, ProductsPack.getCPtr(other), other);
  }

  /**
   * The result is a new owning wrapper, separate from this pack's wrapper on the Java side.
   */
  public ProductsPack Excluding(ProductType type) {
    return new ProductsPack(SWIG_gameJNI.ProductsPack_Excluding(swigCPtr, this, ProductType.getCPtr(type), type), true);
  }

  /**
   * Wraps the native result as an owned Product, so the caller's delete or finalize frees it.
   */
  public Product GetFirstProduct() {
    return new Product(SWIG_gameJNI.ProductsPack_GetFirstProduct__SWIG_0(swigCPtr, this), true);
  }

  public Product GetProduct(ProductType type) {
    return new Product(SWIG_gameJNI.ProductsPack_GetProduct(swigCPtr, this, ProductType.getCPtr(type), type), true);
  }

  public int GetProductAmount(ProductType type) {
    return SWIG_gameJNI.ProductsPack_GetProductAmount(swigCPtr, this, ProductType.getCPtr(type), type);
  }

  public int GetProductIndex(ProductType type) {
    return SWIG_gameJNI.ProductsPack_GetProductIndex(swigCPtr, this, ProductType.getCPtr(type), type);
  }

  public SWIGTYPE_p_Divo__ArrayT_Divo__ProductType_t GetProductTypes() {
    return new SWIGTYPE_p_Divo__ArrayT_Divo__ProductType_t(SWIG_gameJNI.ProductsPack_GetProductTypes(swigCPtr, this), true);
  }

  public ProductsPack GetProductsByGroup(ProductGroup group) {
    return new ProductsPack(SWIG_gameJNI.ProductsPack_GetProductsByGroup(swigCPtr, this, ProductGroup.getCPtr(group), group), true);
  }

  public boolean HasGroup(ProductGroup group) {
    return SWIG_gameJNI.ProductsPack_HasGroup(swigCPtr, this, ProductGroup.getCPtr(group), group);
  }

  public boolean HasNegativeAmounts() {
    return SWIG_gameJNI.ProductsPack_HasNegativeAmounts(swigCPtr, this);
  }

  public boolean HasProduct(ProductType type) {
    return SWIG_gameJNI.ProductsPack_HasProduct(swigCPtr, this, ProductType.getCPtr(type), type);
  }

  public boolean IsEmpty() {
    return SWIG_gameJNI.ProductsPack_IsEmpty(swigCPtr, this);
  }

  /**
   * The factor is a float, while GetProductAmount reads amounts back as int.
   */
  public void Multiply(float r) {
    SWIG_gameJNI.ProductsPack_Multiply(swigCPtr, this, r);
  }

  public void RemoveProduct(ProductType type) {
    SWIG_gameJNI.ProductsPack_RemoveProduct(swigCPtr, this, ProductType.getCPtr(type), type);
  }

  public void SetProductAmount(ProductType type, int amount) {
    SWIG_gameJNI.ProductsPack_SetProductAmount(swigCPtr, this, ProductType.getCPtr(type), type, amount);
  }

  public void SetProductIndex(ProductType type, int index) {
    SWIG_gameJNI.ProductsPack_SetProductIndex(swigCPtr, this, ProductType.getCPtr(type), type, index);
  }

  public void Subtract(ProductsPack p) {
    SWIG_gameJNI.ProductsPack_Subtract__SWIG_0(swigCPtr, this, ProductsPack.getCPtr(p), p);
  }

  public String ToString() {
    return SWIG_gameJNI.ProductsPack_ToString(swigCPtr, this);
  }

  /**
   * __add__ and __sub__ return new owned packs, whereas __iadd__ and __isub__ below wrap their
   * native result without ownership, so deleting those wrappers frees nothing.
   */
  public ProductsPack __add__(ProductsPack right) {
    return new ProductsPack(SWIG_gameJNI.ProductsPack___add__(swigCPtr, this, ProductsPack.getCPtr(right), right), true);
  }

  public boolean __eq__(ProductsPack right) {
    return SWIG_gameJNI.ProductsPack___eq__(swigCPtr, this, ProductsPack.getCPtr(right), right);
  }

  public ProductsPack __iadd__(ProductsPack right) {
    return new ProductsPack(SWIG_gameJNI.ProductsPack___iadd__(swigCPtr, this, ProductsPack.getCPtr(right), right), false);
  }

  public ProductsPack __isub__(ProductsPack right) {
    return new ProductsPack(SWIG_gameJNI.ProductsPack___isub__(swigCPtr, this, ProductsPack.getCPtr(right), right), false);
  }

  public boolean __ne__(ProductsPack right) {
    return SWIG_gameJNI.ProductsPack___ne__(swigCPtr, this, ProductsPack.getCPtr(right), right);
  }

  public ProductsPack __neg__() {
    return new ProductsPack(SWIG_gameJNI.ProductsPack___neg__(swigCPtr, this), true);
  }

  public ProductsPack __sub__(ProductsPack right) {
    return new ProductsPack(SWIG_gameJNI.ProductsPack___sub__(swigCPtr, this, ProductsPack.getCPtr(right), right), true);
  }

  /**
   * Zeroes the pointer after an optional native free, so a second call and the one from finalize
   * do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ProductsPack(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Non-owning view of the pack's array field, or null when the native pointer is 0.
   */
  public SWIGTYPE_p_Divo__ArrayT_Divo__TemplateProductT_int_t_t getPack() {
    long cPtr = SWIG_gameJNI.ProductsPack_Pack_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_Divo__ArrayT_Divo__TemplateProductT_int_t_t(cPtr, false);
  }

  /**
   * Writes the array field from value's pointer; unlike the other calls, this one does not pass
   * the Java wrapper along.
   */
  public void setPack(SWIGTYPE_p_Divo__ArrayT_Divo__TemplateProductT_int_t_t value) {
    SWIG_gameJNI.ProductsPack_Pack_set(swigCPtr, this, SWIGTYPE_p_Divo__ArrayT_Divo__TemplateProductT_int_t_t.getCPtr(value));
  }

  public void AddProduct(Product product) {
    SWIG_gameJNI.ProductsPack_AddProduct__SWIG_1(swigCPtr, this, Product.getCPtr(product), product);
  }

  public Product GetFirstProduct(ProductGroup group) {
    return new Product(SWIG_gameJNI.ProductsPack_GetFirstProduct__SWIG_1(swigCPtr, this, ProductGroup.getCPtr(group), group), true);
  }

  /**
   * Type-and-amount form of Subtract; Subtract(ProductsPack) takes a whole pack instead.
   */
  public void Subtract(ProductType type, int amount) {
    SWIG_gameJNI.ProductsPack_Subtract__SWIG_1(swigCPtr, this, ProductType.getCPtr(type), type, amount);
  }

  /**
   * Every public constructor yields an owning wrapper.
   */
  public ProductsPack() {
    this(SWIG_gameJNI.new_ProductsPack__SWIG_0(), true);
  }

  public ProductsPack(ProductType type, int amount) {
    this(SWIG_gameJNI.new_ProductsPack__SWIG_1(ProductType.getCPtr(type), type, amount), true);
  }

  /**
   * Hands the two int prices to native code, which builds the pack from them.
   */
  public ProductsPack(int premiumPrice, int goldPrice) {
    this(SWIG_gameJNI.new_ProductsPack__SWIG_2(premiumPrice, goldPrice), true);
  }

  public ProductsPack(Product product) {
    this(SWIG_gameJNI.new_ProductsPack__SWIG_3(Product.getCPtr(product), product), true);
  }

}
