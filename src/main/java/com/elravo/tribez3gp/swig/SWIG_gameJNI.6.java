package com.elravo.tribez3gp.swig;

/**
 * All methods are static natives. Each instance method takes the object's native address as a
 * long, followed by the Java proxy that holds that address. The proxy argument keeps the proxy
 * reachable for the length of the call, so its finalizer cannot free the native object while the
 * call runs.
 */
public class SWIG_gameJNI {
  public final static native void PlatformGameService_PlatformGameServiceConnected(long jarg1, PlatformGameService jarg1_);
  public final static native void PlatformGameService_PlatformGameServiceDisconnected(long jarg1, PlatformGameService jarg1_);
  public final static native void PlatformGameService_PlatformGameServiceConnectionFailed(long jarg1, PlatformGameService jarg1_);
  public final static native void PlatformGameService_PlayersApprover_PlatformGameServiceRequestsUnderlyingPlayerApproval(long jarg1, PlatformGameService.PlayersApprover jarg1_);
  /**
   * This converts a PlatformGameService address to the address of its base. Under multiple
   * inheritance the two values can differ, so a raw PlatformGameService long must not be passed
   * where a base address is expected.
   */
  public final static native long PlatformGameService_SWIGUpcast(long jarg1);
  /**
   * The listener is identified by its native address, so the proxy passed here must wrap the same
   * native object that was registered.
   */
  public final static native void PlatformGameService_RemoveListener(long jarg1, PlatformGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  public final static native void PlatformGameService_RemovePlayersApprover(long jarg1, PlatformGameService jarg1_, long jarg2, PlatformGameService.PlayersApprover jarg2_);
  /**
   * Each of these returns the address of a native ProductGroup value. The ProductType getters
   * starting at ProductType_Gold_get follow the same pattern.
   */
  public final static native long ProductGroup_Car_get();
  public final static native long ProductGroup_User_get();
  public final static native long ProductGroup_Citizens_get();
  public final static native long ProductGroup_Electricity_get();
  public final static native long ProductGroup_Building_get();
  public final static native long ProductGroup_Boost_get();
  public final static native long ProductGroup_AirportDrop_get();
  public final static native long ProductGroup_ResourcePack_get();
  public final static native long ProductGroup_CNYShards_get();
  public final static native long ProductGroup_ChineseNewYearItem_get();
  public final static native long ProductGroup_SeaShards_get();
  public final static native long ProductGroup_ExcavationsShards_get();
  public final static native long ProductGroup_ExcavationsItem_get();
  public final static native long ProductGroup_ExcavationsModuleItem_get();
  public final static native long ProductGroup_ExcavationsEnergy_get();
  public final static native long ProductGroup_ExcavationsMap_get();
  public final static native long ProductGroup_HalloweenShards_get();
  public final static native long ProductGroup_HalloweenItem_get();
  public final static native long ProductGroup_NewYearShards_get();
  public final static native long ProductGroup_NewYearItem_get();
  public final static native long ProductGroup_TribeCookingFestivalFood_get();
  public final static native long ProductGroup_TribeCookingFestivalDish_get();
  public final static native long ProductGroup_FlowerEventItem_get();
  public final static native long ProductGroup_CollectionPack_get();
  public final static native long ProductGroup_CollectionFragment_get();
  public final static native long ProductGroup_SingerShards_get();
  public final static native long ProductGroup_Collection_get();
  public final static native long ProductGroup_None_get();
  public final static native void ProductGroup_Init();
  public final static native long ProductGroup_Declare(String jarg1, int jarg2);
  public final static native boolean ProductGroup_IsDeclared(String jarg1);
  public final static native long ProductGroup_GetProductGroupFromName(String jarg1);
  public final static native String ProductGroup_GetName(long jarg1, ProductGroup jarg1_);
  public final static native int ProductGroup_GetStorage(long jarg1, ProductGroup jarg1_);
  /**
   * The __SWIG_n suffix separates overloads of one native name. Here IsGood accepts either a
   * ProductType or a ProductGroup.
   */
  public final static native boolean ProductGroup_IsGood__SWIG_0(long jarg1, ProductType jarg1_);
  public final static native boolean ProductGroup_IsGood__SWIG_1(long jarg1, ProductGroup jarg1_);
  public final static native boolean ProductGroup___eq__(long jarg1, ProductGroup jarg1_, long jarg2, ProductGroup jarg2_);
  public final static native boolean ProductGroup___ne__(long jarg1, ProductGroup jarg1_, long jarg2, ProductGroup jarg2_);
  public final static native boolean ProductGroup_IsResource(long jarg1, ProductType jarg1_);
  public final static native boolean ProductGroup_IsItem(long jarg1, ProductType jarg1_);
  /**
   * Capacity is a long because the native size is unsigned and can exceed int. doSize returns int,
   * the index type that Java lists use.
   */
  public final static native long ProductRequestVector_capacity(long jarg1, ProductRequestVector jarg1_);
  /**
   * The requested capacity is passed as a long, matching the capacity return type.
   */
  public final static native void ProductRequestVector_reserve(long jarg1, ProductRequestVector jarg1_, long jarg2);
  public final static native boolean ProductRequestVector_isEmpty(long jarg1, ProductRequestVector jarg1_);
  public final static native void ProductRequestVector_clear(long jarg1, ProductRequestVector jarg1_);
  public final static native int ProductRequestVector_doSize(long jarg1, ProductRequestVector jarg1_);
  public final static native void ProductRequestVector_doAdd__SWIG_0(long jarg1, ProductRequestVector jarg1_, long jarg2, ProductRequest jarg2_);
  /**
   * This inserts at index jarg2 and shifts later elements up. doAdd__SWIG_0 appends instead.
   */
  public final static native void ProductRequestVector_doAdd__SWIG_1(long jarg1, ProductRequestVector jarg1_, int jarg2, long jarg3, ProductRequest jarg3_);
  public final static native long ProductRequestVector_doGet(long jarg1, ProductRequestVector jarg1_, int jarg2);
  /**
   * This replaces the element at jarg2 and returns the address of the value that was there before.
   */
  public final static native long ProductRequestVector_doSet(long jarg1, ProductRequestVector jarg1_, int jarg2, long jarg3, ProductRequest jarg3_);
  /**
   * This removes the element at jarg2 and returns it. Later indices shift down by one.
   */
  public final static native long ProductRequestVector_doRemove(long jarg1, ProductRequestVector jarg1_, int jarg2);
  /**
   * This removes the half-open range from jarg2 up to jarg3. For example, 1 and 3 on a
   * five-element vector remove indices 1 and 2 and leave three elements.
   */
  public final static native void ProductRequestVector_doRemoveRange(long jarg1, ProductRequestVector jarg1_, int jarg2, int jarg3);
  /**
   * This is static and takes the int state code returned by ProductRequest_GetState.
   */
  public final static native String ProductRequest_StateToString(int jarg1);
  public final static native int ProductRequest_GetState(long jarg1, ProductRequest jarg1_);
  public final static native String ProductRequest_GetProductId(long jarg1, ProductRequest jarg1_);
  public final static native String ProductRequest_GetFormattedPrice(long jarg1, ProductRequest jarg1_);
  public final static native String ProductRequest_GetIsoFormattedPrice(long jarg1, ProductRequest jarg1_);
  public final static native int ProductRequest_GetPrice(long jarg1, ProductRequest jarg1_);
  public final static native String ProductRequest_GetCurrencyCode(long jarg1, ProductRequest jarg1_);
  public final static native boolean ProductRequest_IsNeedLogin(long jarg1, ProductRequest jarg1_);
  /**
   * This links the Java ProductRequest to its native counterpart, so native virtual calls reach
   * Java overrides. mem_own says whether the Java side owns the native memory. weak_global picks a
   * weak global reference, so the native side does not by itself keep the Java object alive.
   */
  public final static native void ProductRequest_director_connect(ProductRequest obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * take_or_release moves ownership of the native object. True makes the Java proxy the owner;
   * false hands ownership to native code. If this does not match who actually deletes the object,
   * the result is a double free or a leak.
   */
  public final static native void ProductRequest_change_ownership(ProductRequest obj, long cptr, boolean take_or_release);
  public final static native long ProductType_Gold_get();
  public final static native long ProductType_GoldenStar_get();
  public final static native long ProductType_FriendshipPoint_get();
  public final static native long ProductType_Gem_get();
  public final static native long ProductType_GemToGold_get();
  public final static native long ProductType_Experience_get();
  public final static native long ProductType_Builder_get();
  public final static native long ProductType_Reputation_get();
  public final static native long ProductType_PostMark_get();
  public final static native long ProductType_None_get();
  public final static native void ProductType_Init();
  public final static native long ProductType_Declare(String jarg1, long jarg2, ProductGroup jarg2_);
  public final static native boolean ProductType_Declared(String jarg1);
  public final static native int ProductType_FindProductCodeByName(String jarg1);
  /**
   * GetGroup__SWIG_0 takes a ProductType. GetGroup__SWIG_1 takes the int code that
   * ProductType_GetCode returns.
   */
  public final static native long ProductType_GetGroup__SWIG_0(long jarg1, ProductType jarg1_);
  public final static native long ProductType_GetGroup__SWIG_1(int jarg1);
  public final static native long ProductType_GetProductTypesByGroup(long jarg1, ProductGroup jarg1_);
  /**
   * GetName__SWIG_0 takes a ProductType. GetName__SWIG_1 takes the int code.
   */
  public final static native String ProductType_GetName__SWIG_0(long jarg1, ProductType jarg1_);
  public final static native String ProductType_GetName__SWIG_1(int jarg1);
  public final static native String ProductType_GetLocalizedName(long jarg1, ProductType jarg1_);
  public final static native String ProductType_GetLocalizedDescription(long jarg1, ProductType jarg1_);
  public final static native String ProductType_GetLocalizedDescriptionForPayingContext(long jarg1, ProductType jarg1_);
  public final static native int ProductType_GetCount();
  public final static native int ProductType_GetCode(long jarg1, ProductType jarg1_);
  public final static native long ProductType_GetProductTypeFromName(String jarg1);
  public final static native boolean ProductType___eq__(long jarg1, ProductType jarg1_, long jarg2, ProductType jarg2_);
  public final static native boolean ProductType___ne__(long jarg1, ProductType jarg1_, long jarg2, ProductType jarg2_);
  /**
   * A strict ordering on ProductType, consistent with __eq__ and __ne__.
   */
  public final static native boolean ProductType___lt__(long jarg1, ProductType jarg1_, long jarg2, ProductType jarg2_);
  /**
   * This assigns from a numeric product code and returns the address of the object assigned to,
   * not a new object.
   */
  public final static native long ProductType___assign__(long jarg1, ProductType jarg1_, int jarg2);
  public final static native void Product_Type_set(long jarg1, Product jarg1_, long jarg2, ProductType jarg2_);
  public final static native long Product_Type_get(long jarg1, Product jarg1_);
  public final static native void Product_Amount_set(long jarg1, Product jarg1_, int jarg2);
  public final static native int Product_Amount_get(long jarg1, Product jarg1_);
  public final static native String Product_ToString(long jarg1, Product jarg1_);
  /**
   * This returns the address of a native Product built from the string.
   */
  public final static native long Product_Parse(String jarg1);
  public final static native boolean Product___eq__(long jarg1, Product jarg1_, long jarg2, Product jarg2_);
  public final static native long ProductsPack_Empty();
  public final static native void ProductsPack_Clear(long jarg1, ProductsPack jarg1_);
  public final static native boolean ProductsPack_IsEmpty(long jarg1, ProductsPack jarg1_);
  public final static native boolean ProductsPack_HasProduct(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native int ProductsPack_GetProductIndex(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native boolean ProductsPack_HasGroup(long jarg1, ProductsPack jarg1_, long jarg2, ProductGroup jarg2_);
  /**
   * GetFirstProduct__SWIG_0 looks at the whole pack. GetFirstProduct__SWIG_1 limits the search to
   * one group.
   */
  public final static native long ProductsPack_GetFirstProduct__SWIG_0(long jarg1, ProductsPack jarg1_);
  public final static native long ProductsPack_GetFirstProduct__SWIG_1(long jarg1, ProductsPack jarg1_, long jarg2, ProductGroup jarg2_);
  public final static native int ProductsPack_GetProductAmount(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native long ProductsPack_GetProduct(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native void ProductsPack_SetProductAmount(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  public final static native void ProductsPack_SetProductIndex(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  public final static native void ProductsPack_RemoveProduct(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native long ProductsPack_GetProductTypes(long jarg1, ProductsPack jarg1_);
  public final static native boolean ProductsPack_Equals(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native long ProductsPack_Excluding(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native long ProductsPack_GetProductsByGroup(long jarg1, ProductsPack jarg1_, long jarg2, ProductGroup jarg2_);
  public final static native void ProductsPack_Add(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  /**
   * AddProduct__SWIG_0 takes a type and an amount. AddProduct__SWIG_1 takes a Product that already
   * carries both.
   */
  public final static native void ProductsPack_AddProduct__SWIG_0(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  public final static native void ProductsPack_AddProduct__SWIG_1(long jarg1, ProductsPack jarg1_, long jarg2, Product jarg2_);
  public final static native void ProductsPack_AddPack(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native boolean ProductsPack_ContainsPack(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  /**
   * Subtract__SWIG_0 subtracts a whole pack. Subtract__SWIG_1 subtracts a single type by an int
   * amount.
   */
  public final static native void ProductsPack_Subtract__SWIG_0(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native void ProductsPack_Subtract__SWIG_1(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  public final static native void ProductsPack_Multiply(long jarg1, ProductsPack jarg1_, float jarg2);
  public final static native String ProductsPack_ToString(long jarg1, ProductsPack jarg1_);
  /**
   * This returns the address of a native ProductsPack built from the string.
   */
  public final static native long ProductsPack_Parse(String jarg1);
  public final static native boolean ProductsPack___eq__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native boolean ProductsPack___ne__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native boolean ProductsPack_HasNegativeAmounts(long jarg1, ProductsPack jarg1_);
  /**
   * This returns a new pack and leaves jarg1 unchanged. __add__ and __sub__ behave the same way.
   */
  public final static native long ProductsPack___neg__(long jarg1, ProductsPack jarg1_);
  public final static native long ProductsPack___add__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native long ProductsPack___sub__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  /**
   * This modifies jarg1 in place and returns jarg1's own address, not a new pack. __isub__ behaves
   * the same way.
   */
  public final static native long ProductsPack___iadd__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native long ProductsPack___isub__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  /**
   * The field crosses as a bare address with no proxy argument. Nothing here keeps the owner of
   * that memory reachable during the call, so the caller must.
   */
  public final static native void ProductsPack_Pack_set(long jarg1, ProductsPack jarg1_, long jarg2);
  public final static native long ProductsPack_Pack_get(long jarg1, ProductsPack jarg1_);
  /**
   * This is static and takes the int state code returned by PurchaseRequest_GetState.
   */
  public final static native String PurchaseRequest_StateToString(int jarg1);
  public final static native int PurchaseRequest_GetState(long jarg1, PurchaseRequest jarg1_);
  public final static native void PurchaseRequest_Finish(long jarg1, PurchaseRequest jarg1_);
  public final static native String PurchaseRequest_GetErrorDescription(long jarg1, PurchaseRequest jarg1_);
  public final static native int PurchaseRequest_GetErrorCode(long jarg1, PurchaseRequest jarg1_);
  public final static native String PurchaseRequest_GetProductId(long jarg1, PurchaseRequest jarg1_);
  public final static native long PurchaseRequest_GetPaymentObject(long jarg1, PurchaseRequest jarg1_);
  public final static native String PurchaseRequest_GetPurchaseId(long jarg1, PurchaseRequest jarg1_);
  /**
   * This follows the same director rules as ProductRequest_director_connect: mem_own for memory
   * ownership, weak_global for a weak global reference.
   */
  public final static native void PurchaseRequest_director_connect(PurchaseRequest obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * This follows the same ownership switch as ProductRequest_change_ownership, and the same
   * mismatch risk applies.
   */
  public final static native void PurchaseRequest_change_ownership(PurchaseRequest obj, long cptr, boolean take_or_release);
  public final static native long RectF_Center(long jarg1, RectF jarg1_);
  /**
   * Contains__SWIG_0 and Contains__SWIG_1 both take a bare long with no proxy. They stand for two
   * different native argument types, and only the overload number decides which one is meant.
   * Mixing them up passes one type's address as the other.
   */
  public final static native boolean RectF_Contains__SWIG_0(long jarg1, RectF jarg1_, long jarg2);
  public final static native boolean RectF_Contains__SWIG_1(long jarg1, RectF jarg1_, long jarg2);
  /**
   * Contains__SWIG_2 takes float coordinates directly. Contains__SWIG_3 takes another RectF.
   */
  public final static native boolean RectF_Contains__SWIG_2(long jarg1, RectF jarg1_, float jarg2, float jarg3);
  public final static native boolean RectF_Contains__SWIG_3(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  public final static native boolean RectF_Equal(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  public final static native boolean RectF_Equals(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  public final static native void RectF_Expand__SWIG_0(long jarg1, RectF jarg1_, long jarg2);
  public final static native void RectF_Expand__SWIG_1(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  public final static native long RectF_Intersection(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  public final static native boolean RectF_Intersects(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  public final static native long RectF_Location(long jarg1, RectF jarg1_);
  public final static native long RectF_Max(long jarg1, RectF jarg1_);
  public final static native long RectF_Min(long jarg1, RectF jarg1_);
  public final static native long RectF_Size(long jarg1, RectF jarg1_);
  public final static native void RectF_Squeeze(long jarg1, RectF jarg1_, float jarg2, float jarg3);
  /**
   * The result tells whether jarg2 parsed. The rect at jarg1 is the target that is written to.
   */
  public final static native boolean RectF_TryParse(long jarg1, RectF jarg1_, String jarg2);
  public final static native boolean RectF___eq__(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  public final static native boolean RectF___ne__(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  /**
   * RectF fields are floats, while Rect below uses ints. Values written through a Rect setter take
   * no fractional part.
   */
  public final static native float RectF_height_get(long jarg1, RectF jarg1_);
  public final static native void RectF_height_set(long jarg1, RectF jarg1_, float jarg2);
  public final static native float RectF_width_get(long jarg1, RectF jarg1_);
  public final static native void RectF_width_set(long jarg1, RectF jarg1_, float jarg2);
  public final static native float RectF_x_get(long jarg1, RectF jarg1_);
  public final static native void RectF_x_set(long jarg1, RectF jarg1_, float jarg2);
  public final static native float RectF_y_get(long jarg1, RectF jarg1_);
  public final static native void RectF_y_set(long jarg1, RectF jarg1_, float jarg2);
  /**
   * ContainsEx has overloads for an int point and for a Rect. Contains has three: a bare address,
   * an int point and a Rect.
   */
  public final static native boolean Rect_ContainsEx__SWIG_0(long jarg1, Rect jarg1_, int jarg2, int jarg3);
  public final static native boolean Rect_ContainsEx__SWIG_1(long jarg1, Rect jarg1_, long jarg2, Rect jarg2_);
  public final static native boolean Rect_Contains__SWIG_0(long jarg1, Rect jarg1_, long jarg2);
  public final static native boolean Rect_Contains__SWIG_1(long jarg1, Rect jarg1_, int jarg2, int jarg3);
  public final static native boolean Rect_Contains__SWIG_2(long jarg1, Rect jarg1_, long jarg2, Rect jarg2_);
  public final static native long Rect_Intersection(long jarg1, Rect jarg1_, long jarg2, Rect jarg2_);
  public final static native boolean Rect_Intersects(long jarg1, Rect jarg1_, long jarg2, Rect jarg2_);
  public final static native long Rect_Location(long jarg1, Rect jarg1_);
  public final static native long Rect_Size(long jarg1, Rect jarg1_);
  /**
   * This is the int counterpart of RectF_TryParse, and the result reports whether parsing
   * succeeded.
   */
  public final static native boolean Rect_TryParse(long jarg1, Rect jarg1_, String jarg2);
  public final static native int Rect_height_get(long jarg1, Rect jarg1_);
  public final static native void Rect_height_set(long jarg1, Rect jarg1_, int jarg2);
  public final static native int Rect_width_get(long jarg1, Rect jarg1_);
  public final static native void Rect_width_set(long jarg1, Rect jarg1_, int jarg2);
  public final static native int Rect_x_get(long jarg1, Rect jarg1_);
  public final static native void Rect_x_set(long jarg1, Rect jarg1_, int jarg2);
  public final static native int Rect_y_get(long jarg1, Rect jarg1_);
  public final static native void Rect_y_set(long jarg1, Rect jarg1_, int jarg2);
  public final static native int ResourceLack_BoughtAmount_get(long jarg1, ResourceLack jarg1_);
  public final static native void ResourceLack_BoughtAmount_set(long jarg1, ResourceLack jarg1_, int jarg2);
  public final static native String ResourceLack_BuyKey_get(long jarg1, ResourceLack jarg1_);
  public final static native void ResourceLack_BuyKey_set(long jarg1, ResourceLack jarg1_, String jarg2);
  public final static native int ResourceLack_LackAmount_get(long jarg1, ResourceLack jarg1_);
  public final static native void ResourceLack_LackAmount_set(long jarg1, ResourceLack jarg1_, int jarg2);
  public final static native String ResourceLack_TypeKey_get(long jarg1, ResourceLack jarg1_);
  public final static native void ResourceLack_TypeKey_set(long jarg1, ResourceLack jarg1_, String jarg2);
  /**
   * DeclarePackForProduct__SWIG_0 takes a ProductType. DeclarePackForProduct__SWIG_1 takes a name
   * string.
   */
  public final static native void ResourcePackHelper_DeclarePackForProduct__SWIG_0(long jarg1, ProductType jarg1_);
  public final static native void ResourcePackHelper_DeclarePackForProduct__SWIG_1(String jarg1);
  public final static native long ResourcePackHelper_GetPackForProductType(long jarg1, ProductType jarg1_);
  public final static native long ResourcePackHelper_GetProductTypeInPack(long jarg1, ProductType jarg1_);
  public final static native long ResourcesLackInfo_Lacks_get(long jarg1, ResourcesLackInfo jarg1_);
  public final static native void ResourcesLackInfo_Lacks_set(long jarg1, ResourcesLackInfo jarg1_, long jarg2, Lack jarg2_);
  /**
   * This is a static accessor and returns the address of the native service instance.
   */
  public final static native long ScreenSafeAreaService_GetInstance();
  public final static native void ScreenSafeAreaService_SetScreenSafeArea(long jarg1, ScreenSafeAreaService jarg1_, long jarg2, Margin jarg2_);
  /**
   * Removal takes an address too, so the listener passed here must be the same native object that
   * is later passed to ScreenTextInput_RemoveListener.
   */
  public final static native void ScreenTextInput_AddListener(long jarg1, ScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native long ScreenTextInput_GetScreenKeyboardRectangle(long jarg1, ScreenTextInput jarg1_);
  public final static native String ScreenTextInput_GetText(long jarg1, ScreenTextInput jarg1_);
  public final static native void ScreenTextInput_HideScreenKeyboard(long jarg1, ScreenTextInput jarg1_);
  public final static native boolean ScreenTextInput_IsScreenKeyboardVisible(long jarg1, ScreenTextInput jarg1_);
  public final static native void ScreenTextInput_Listener_ScreenKeyboardDidHide(long jarg1, ScreenTextInput.Listener jarg1_);
  public final static native void ScreenTextInput_Listener_ScreenKeyboardDidShow(long jarg1, ScreenTextInput.Listener jarg1_);
  public final static native void ScreenTextInput_Listener_ScreenTextInputReturnPressed(long jarg1, ScreenTextInput.Listener jarg1_, long jarg2);
  public final static native void ScreenTextInput_Listener_ScreenTextInputTextChanged(long jarg1, ScreenTextInput.Listener jarg1_, String jarg2);
  public final static native void ScreenTextInput_Listener_ScreenTextInputTextSelectionChanged(long jarg1, ScreenTextInput.Listener jarg1_, int jarg2, int jarg3);
  public final static native void ScreenTextInput_Listener_ScreenTextInputTextWillChange(long jarg1, ScreenTextInput.Listener jarg1_, String jarg2, long jarg3);
  public final static native void ScreenTextInput_RemoveListener(long jarg1, ScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native void ScreenTextInput_SetText(long jarg1, ScreenTextInput jarg1_, String jarg2);
  public final static native void ScreenTextInput_SetTextSelection(long jarg1, ScreenTextInput jarg1_, int jarg2, int jarg3);
  public final static native void ScreenTextInput_ShowScreenKeyboard(long jarg1, ScreenTextInput jarg1_);
  /**
   * Only the address crosses the boundary. The proxy argument guarantees reachability only for the
   * duration of this call. The same holds for SetDialogsCreator, SetLocalNotificationsImpl and
   * SetPlatformGameService.
   */
  public final static native void SetBillingService(long jarg1, BillingService jarg1_);
  public final static native void SetDialogsCreator(long jarg1, DialogsCreator jarg1_);
  public final static native void SetLocalNotificationsImpl(long jarg1, LocalNotifications jarg1_);
  public final static native void SetPlatformGameService(long jarg1, PlatformGameServiceInterface jarg1_);
  /**
   * This is overload 0 of ShowAlertDialog. It takes three strings, a listener with its proxy, and
   * a bare long.
   */
  public final static native void ShowAlertDialog__SWIG_0(String jarg1, String jarg2, String jarg3, long jarg4, AlertDialogListener jarg4_, long jarg5);
}
