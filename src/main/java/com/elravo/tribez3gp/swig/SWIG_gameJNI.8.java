package com.elravo.tribez3gp.swig;

// Native JNI bindings for time spans, a UI text edit, user event statistics, user names,
// users, JSON vectors and writers, and the constructors and delete calls of many wrapped types.
public class SWIG_gameJNI {
  /**
   * Rules for every method in this class. A long argument paired with a proxy argument is the
   * native address of that proxy's object. The proxy is passed only so it stays reachable, and is
   * not collected and freed, while the call runs. new_ methods return the address of a newly
   * allocated native object, and delete_ methods free it. After delete the address must not be
   * used again, and deleting it twice frees the same memory twice.
   */
  public final static native long new_AlertDialogListener();
  public final static native void delete_AlertDialogListener(long jarg1);

  public final static native long new_AndroidClipboardManager();
  public final static native void delete_AndroidClipboardManager(long jarg1);
  public final static native long new_ApiConfig();
  public final static native void delete_ApiConfig(long jarg1);

  public final static native void delete_AppLaunchMonitorImpl(long jarg1);
  public final static native void delete_Application(long jarg1);
  public final static native void delete_BillingService(long jarg1);

  public final static native void delete_BillingServiceDelegate(long jarg1);

  public final static native long new_ConsoleLogger();
  public final static native void delete_ConsoleLogger(long jarg1);
  /**
   * Orientation constants are read from native code at runtime instead of being copied as
   * literals. Java therefore always sees the values the native build defines.
   */
  public final static native int kOrientationAll_get();
  public final static native int kOrientationDefault_get();
  public final static native int kOrientationPortrait_get();
  public final static native int kOrientationPortraitUpsideDown_get();
  public final static native int kOrientationLandscapeLeft_get();
  public final static native int kOrientationLandscapeRight_get();

  public final static native long new_CrashHandler();
  public final static native void delete_CrashHandler(long jarg1);

  public final static native void delete_Object(long jarg1);

  public final static native void delete_Statistics(long jarg1);

  public final static native void delete_StatisticsListener(long jarg1);
  public final static native long new_StatisticsListener();
  public final static native long new_DialogsCreator();
  public final static native void delete_DialogsCreator(long jarg1);

  public final static native long new_AndroidStringMap();
  public final static native void delete_AndroidStringMap(long jarg1);

  public final static native long new_AndroidStringPair(String jarg1, String jarg2);
  public final static native void delete_AndroidStringPair(long jarg1);

  public final static native void delete_TextBoxListener(long jarg1);
  public final static native long new_TextBoxListener();

  public final static native long new_AndroidGameService();
  public final static native void delete_AndroidGameService(long jarg1);
  public final static native long new_PlatformGameServiceInterface();
  public final static native void delete_PlatformGameServiceInterface(long jarg1);
  public final static native void delete_PlatformGameService(long jarg1);
  public final static native void delete_PlatformGameService_PlayersApprover(long jarg1);
  public final static native void delete_PlatformGameServiceListener(long jarg1);

  public final static native long new_BillingServiceDelegate();
  public final static native long new_BillingService();
  /**
   * __SWIG_0 builds an empty vector and __SWIG_1 copies the given vector. __SWIG_2 builds one
   * holding the given count of copies of one element, e.g. (3, t) gives three copies of t. The
   * other vector types follow the same three constructors.
   */
  public final static native long new_TimeSpanVector__SWIG_0();
  public final static native long new_TimeSpanVector__SWIG_1(long jarg1, TimeSpanVector jarg1_);
  public final static native long new_TimeSpanVector__SWIG_2(int jarg1, long jarg2, TimeSpan jarg2_);
  public final static native void delete_TimeSpanVector(long jarg1);
  public final static native boolean TimeSpanVector_isEmpty(long jarg1, TimeSpanVector jarg1_);
  public final static native void TimeSpanVector_reserve(long jarg1, TimeSpanVector jarg1_, long jarg2);
  public final static native long new_TimeSpan();
  /**
   * Whole and fractional seconds reach separate native overloads, chosen by the __SWIG_n suffix.
   * The long result here, and in the other factory methods below, is a native TimeSpan address,
   * not a duration.
   */
  public final static native long TimeSpan_FromSeconds__SWIG_0(int jarg1);
  public final static native long TimeSpan_FromSeconds__SWIG_1(float jarg1);
  public final static native long TimeSpan_FromMilliseconds(long jarg1);
  public final static native long TimeSpan_FromMinutes(float jarg1);
  public final static native long TimeSpan_FromHours(float jarg1);
  public final static native long TimeSpan_FromDays(float jarg1);
  public final static native long TimeSpan_Zero();
  public final static native long TimeSpan_Day();
  public final static native long TimeSpan_Hour();
  public final static native long TimeSpan_Minute();
  public final static native long TimeSpan_GetMonotonicTime();
  /**
   * Writes the parsed value into the TimeSpan given by the second argument pair and reports
   * success through the boolean. Parse has no such flag.
   */
  public final static native boolean TimeSpan_TryParse(String jarg1, long jarg2, TimeSpan jarg2_);
  public final static native long TimeSpan_Parse(String jarg1);
  public final static native float TimeSpan_GetRealDays(long jarg1, TimeSpan jarg1_);
  public final static native float TimeSpan_GetRealHours(long jarg1, TimeSpan jarg1_);
  public final static native float TimeSpan_GetRealMinutes(long jarg1, TimeSpan jarg1_);
  public final static native float TimeSpan_GetRealSeconds(long jarg1, TimeSpan jarg1_);
  public final static native int TimeSpan_GetDays(long jarg1, TimeSpan jarg1_);
  public final static native int TimeSpan_GetHours(long jarg1, TimeSpan jarg1_);
  public final static native int TimeSpan_GetMinutes(long jarg1, TimeSpan jarg1_);
  public final static native int TimeSpan_GetSeconds(long jarg1, TimeSpan jarg1_);
  /**
   * Unlike the factory methods, this returns the amount itself as a 64-bit long, not a native
   * address.
   */
  public final static native long TimeSpan_GetMilliseconds(long jarg1, TimeSpan jarg1_);
  public final static native boolean TimeSpan___eq__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___ne__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___ge__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___gt__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___le__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___lt__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  /**
   * __add__ and __sub__ return the address of a result value. __iadd__ and __isub__ stand for +=
   * and -= and change the left operand itself.
   */
  public final static native long TimeSpan___add__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native long TimeSpan___iadd__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  /**
   * __neg__ and __pos__ stand for unary minus and unary plus.
   */
  public final static native long TimeSpan___neg__(long jarg1, TimeSpan jarg1_);
  public final static native long TimeSpan___sub__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native long TimeSpan___isub__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native long TimeSpan___pos__(long jarg1, TimeSpan jarg1_);
  public final static native String TimeSpan_ToString(long jarg1, TimeSpan jarg1_);
  public final static native void delete_TimeSpan(long jarg1);
  public final static native void delete_ScreenSafeAreaService(long jarg1);
  public final static native long new_AndroidScreenSafeAreaService();
  public final static native void delete_AndroidScreenSafeAreaService(long jarg1);
  public final static native void delete_ScreenTextInput(long jarg1);
  public final static native long new_ScreenTextInput_Listener();
  public final static native void delete_ScreenTextInput_Listener(long jarg1);
  public final static native long new_AndroidScreenTextInput();
  public final static native void delete_AndroidScreenTextInput(long jarg1);
  public final static native long new_AndroidScreenTextInput_AndroidScreenTextInputCreator();
  public final static native void delete_AndroidScreenTextInput_AndroidScreenTextInputCreator(long jarg1);

  public final static native long new_AndroidDeepLinking();
  public final static native void delete_AndroidDeepLinking(long jarg1);
  public final static native long new_AndroidReviewRequester();
  public final static native void delete_AndroidReviewRequester(long jarg1);
  public final static native long new_UserName(long jarg1, long jarg2);
  public final static native void delete_UserName(long jarg1);
  public final static native int UserName_GetMaxNameLength();
  public final static native long UserName_GetRuntimeTypeStatic();
  public final static native boolean UserName_IsValidUserName(String jarg1);
  /**
   * Returns a native error code. Compare it with the value from
   * UserName_EValidationError_NoError_get rather than with a literal number.
   */
  public final static native int UserName_ValidateUserName(String jarg1);
  public final static native int UserName_EValidationError_NoError_get();
  public final static native void delete_GIAdvertisingEventListener(long jarg1);
  public final static native long UserEventStatistic_GetInstance();
  public final static native void delete_UserEventStatistic(long jarg1);
  public final static native void UserEventStatistic_UserCustomEvent(long jarg1, UserEventStatistic jarg1_, String jarg2, long jarg3, JsonValue jarg3_);
  public final static native long new_UserEventStatisticListener();
  public final static native void delete_UserEventStatisticListener(long jarg1);
  public final static native void UserEventStatisticListener_UserCustomEvent(long jarg1, UserEventStatisticListener jarg1_, String jarg2, long jarg3, JsonValue jarg3_);
  public final static native void delete_LocalNotifications(long jarg1);

  public final static native long new_AndroidDownloadManagerBase();
  public final static native void delete_AndroidDownloadManagerBase(long jarg1);
  public final static native void delete_DownloadManager(long jarg1);
  public final static native long new_DownloadResult();
  public final static native void delete_DownloadResult(long jarg1);
  public final static native long new_HttpClient__SWIG_0();
  public final static native long new_HttpClient__SWIG_1(String jarg1);
  public final static native void delete_HttpClient(long jarg1);
  public final static native long new_HttpRequest();
  public final static native void delete_HttpRequest(long jarg1);
  public final static native long new_HttpResponse__SWIG_0();
  public final static native long new_HttpResponse__SWIG_1(int jarg1, long jarg2, long jarg3, long jarg4);
  public final static native void delete_HttpResponse(long jarg1);
  public final static native long new_GIAdsImpl();
  public final static native void delete_GIAdsImpl(long jarg1);
  public final static native long new_ApplicationAndroidBase();
  public final static native void delete_ApplicationAndroidBase(long jarg1);
  public final static native long new_ApplicationAndroidCreator();
  public final static native void delete_ApplicationAndroidCreator(long jarg1);
  public final static native long new_IapProduct(long jarg1);
  public final static native void delete_IapProduct(long jarg1);
  public final static native void delete_IapPurchase(long jarg1);
  public final static native long new_IapPurchaseVector__SWIG_0();
  public final static native long new_IapPurchaseVector__SWIG_1(long jarg1, IapPurchaseVector jarg1_);
  public final static native long new_IapPurchaseVector__SWIG_2(int jarg1, long jarg2, IapPurchase jarg2_);
  public final static native void delete_IapPurchaseVector(long jarg1);
  public final static native long new_ResourcesLackInfo();
  public final static native void delete_ResourcesLackInfo(long jarg1);
  public final static native long new_ResourceLack();
  public final static native void delete_ResourceLack(long jarg1);
  public final static native long new_Lack__SWIG_0();
  public final static native long new_Lack__SWIG_1(long jarg1, Lack jarg1_);
  public final static native long new_Lack__SWIG_2(int jarg1, long jarg2, ResourceLack jarg2_);
  public final static native void delete_Lack(long jarg1);
  public final static native long new_ResourcePackHelper();
  public final static native void delete_ResourcePackHelper(long jarg1);
  public final static native void delete_StorePurchase(long jarg1);

  public final static native long new_Rect__SWIG_0();
  public final static native long new_Rect__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native void delete_Rect(long jarg1);

  public final static native long new_RectF__SWIG_0();
  public final static native long new_RectF__SWIG_1(float jarg1, float jarg2, float jarg3, float jarg4);
  /**
   * Builds a float rectangle from an integer Rect given by its address.
   */
  public final static native long new_RectF__SWIG_2(long jarg1, Rect jarg1_);
  public final static native void delete_RectF(long jarg1);

  public final static native long new_Margin__SWIG_0();
  public final static native long new_Margin__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native void delete_Margin(long jarg1);

  public final static native long new_HelpshiftSupportService();
  public final static native void delete_HelpshiftSupportService(long jarg1);
  public final static native long new_AppLaunchMonitorImpl_Android();
  public final static native void delete_AppLaunchMonitorImpl_Android(long jarg1);
  public final static native long new_ProductGroup();
  public final static native void delete_ProductGroup(long jarg1);

  public final static native long new_ProductType__SWIG_0();
  public final static native long new_ProductType__SWIG_1(int jarg1);
  public final static native long new_ProductType__SWIG_2(long jarg1, ProductType jarg1_);
  public final static native void delete_ProductType(long jarg1);
  public final static native long new_Product__SWIG_0(long jarg1, ProductType jarg1_, int jarg2);
  public final static native long new_Product__SWIG_1(long jarg1, ProductType jarg1_);
  public final static native long new_Product__SWIG_2();
  public final static native void delete_Product(long jarg1);
  public final static native long new_ProductRequest();
  public final static native void delete_ProductRequest(long jarg1);
  public final static native long new_ProductRequestVector__SWIG_0();
  public final static native long new_ProductRequestVector__SWIG_1(long jarg1, ProductRequestVector jarg1_);
  public final static native long new_ProductRequestVector__SWIG_2(int jarg1, long jarg2, ProductRequest jarg2_);
  public final static native void delete_ProductRequestVector(long jarg1);
  public final static native long new_PurchaseRequest();
  public final static native void delete_PurchaseRequest(long jarg1);

  public final static native long new_ProductsPack__SWIG_0();
  public final static native long new_ProductsPack__SWIG_1(long jarg1, ProductType jarg1_, int jarg2);
  public final static native long new_ProductsPack__SWIG_2(int jarg1, int jarg2);
  public final static native long new_ProductsPack__SWIG_3(long jarg1, Product jarg1_);
  public final static native void delete_ProductsPack(long jarg1);

  public final static native long new_PlatformGameServiceListener();

  public final static native long new_FramerateAdapterImpl();
  public final static native void delete_FramerateAdapterImpl(long jarg1);
  public final static native long new_GameSessionSettings();
  public final static native void delete_GameSessionSettings(long jarg1);
  public final static native void delete_AccountInfo(long jarg1);
  public final static native long new_AccountInfo();
  public final static native long new_JsonObject();
  public final static native void delete_JsonObject(long jarg1);
  public final static native long new_JsonArray();
  public final static native void delete_JsonArray(long jarg1);
  public final static native long new_NotifPayload();
  public final static native void delete_NotifPayload(long jarg1);
  public final static native long new_NotifPayloadVector__SWIG_0();
  public final static native long new_NotifPayloadVector__SWIG_1(long jarg1, NotifPayloadVector jarg1_);
  public final static native long new_NotifPayloadVector__SWIG_2(int jarg1, long jarg2, NotifPayload jarg2_);
  public final static native void delete_NotifPayloadVector(long jarg1);
  public final static native long new_NotifChannel();
  public final static native void delete_NotifChannel(long jarg1);
  public final static native long new_NotifChannelVector__SWIG_0();
  public final static native long new_NotifChannelVector__SWIG_1(long jarg1, NotifChannelVector jarg1_);
  public final static native long new_NotifChannelVector__SWIG_2(int jarg1, long jarg2, NotifChannel jarg2_);
  public final static native void delete_NotifChannelVector(long jarg1);
  public final static native void delete_LocalNotificationsAndroid(long jarg1);

  public final static native long new_LocalNotificationsAndroid();
  public final static native void delete_LocalNotifications_Response(long jarg1);

  public final static native long new_LocalNotifications_Response();
  public final static native void delete_LocalNotifications_ResponseHandler(long jarg1);

  public final static native long new_LocalNotifications_ResponseHandler();
  public final static native void delete_TextWriter(long jarg1);
  public final static native long new_TextWriter__SWIG_0(long jarg1, boolean jarg2);
  public final static native long new_TextWriter__SWIG_1(long jarg1);
  public final static native void Writer_WriteBeginArray(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteEndArray(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteBeginObject(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteEndObject(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteValueDelimiter(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteName(long jarg1, Writer jarg1_, String jarg2);
  /**
   * Each Java value type (boolean, long, double, String) reaches its own native overload through
   * the suffix. Null has its own method.
   */
  public final static native void Writer_WriteValue__SWIG_0(long jarg1, Writer jarg1_, boolean jarg2);
  public final static native void Writer_WriteNull(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteValue__SWIG_1(long jarg1, Writer jarg1_, long jarg2);
  public final static native void Writer_WriteValue__SWIG_2(long jarg1, Writer jarg1_, double jarg2);
  public final static native void Writer_WriteValue__SWIG_3(long jarg1, Writer jarg1_, String jarg2);
  public final static native void delete_Writer(long jarg1);
  public final static native void delete_VectorJsonValue(long jarg1);
  /**
   * The do* methods back a java.util.List view, so indices are int. doRemoveRange drops the
   * elements from the first index up to, but not including, the second, e.g. (1, 3) removes
   * elements 1 and 2.
   */
  public final static native long VectorJsonValue_doGet(long jarg1, VectorJsonValue jarg1_, int jarg2);
  public final static native long VectorJsonValue_doSet(long jarg1, VectorJsonValue jarg1_, int jarg2, long jarg3, JsonValue jarg3_);
  public final static native void VectorJsonValue_doAdd__SWIG_0(long jarg1, VectorJsonValue jarg1_, long jarg2, JsonValue jarg2_);
  public final static native void VectorJsonValue_doAdd__SWIG_1(long jarg1, VectorJsonValue jarg1_, int jarg2, long jarg3, JsonValue jarg3_);
  public final static native long VectorJsonValue_doRemove(long jarg1, VectorJsonValue jarg1_, int jarg2);
  public final static native void VectorJsonValue_doRemoveRange(long jarg1, VectorJsonValue jarg1_, int jarg2, int jarg3);
  /**
   * Size comes back as int to match List.size, while reserve and capacity use long.
   */
  public final static native int VectorJsonValue_doSize(long jarg1, VectorJsonValue jarg1_);
  public final static native void VectorJsonValue_clear(long jarg1, VectorJsonValue jarg1_);
  public final static native boolean VectorJsonValue_isEmpty(long jarg1, VectorJsonValue jarg1_);
  public final static native void VectorJsonValue_reserve(long jarg1, VectorJsonValue jarg1_, long jarg2);
  public final static native long VectorJsonValue_capacity(long jarg1, VectorJsonValue jarg1_);
  public final static native long new_VectorJsonValue__SWIG_0();
  public final static native long new_VectorJsonValue__SWIG_1(long jarg1, VectorJsonValue jarg1_);
  public final static native long new_VectorJsonValue__SWIG_2(int jarg1, long jarg2, JsonValue jarg2_);
  public final static native void delete_JsonValue(long jarg1);
  public final static native long new_JsonValue__SWIG_0(long jarg1, JsonValue jarg1_);
  public final static native long new_JsonValue__SWIG_1();
  /**
   * SWIG_2 and SWIG_5 both take a single long, so the Java argument type cannot tell them apart.
   * Only the suffix decides which native constructor runs.
   */
  public final static native long new_JsonValue__SWIG_2(long jarg1);
  public final static native long new_JsonValue__SWIG_3(boolean jarg1);
  public final static native long new_JsonValue__SWIG_4(int jarg1);
  public final static native long new_JsonValue__SWIG_5(long jarg1);
  public final static native long new_JsonValue__SWIG_6(float jarg1);
  public final static native long new_JsonValue__SWIG_7(double jarg1);
  public final static native long new_JsonValue__SWIG_8(String jarg1);
  /**
   * Wraps an existing array or object in a new value. The proxy is passed to keep the source alive
   * during the call.
   */
  public final static native long new_JsonValue__SWIG_9(long jarg1, JsonArray jarg1_);
  public final static native long new_JsonValue__SWIG_10(long jarg1, JsonObject jarg1_);
  public final static native long new_StringMap();
  public final static native void delete_StringMap(long jarg1);
  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1, StringVector jarg1_);
  /**
   * Builds a vector holding the given count of copies of one string, e.g. (2, "a") gives two
   * entries of "a".
   */
  public final static native long new_StringVector__SWIG_2(int jarg1, String jarg2);
  public final static native void delete_StringVector(long jarg1);
  /**
   * Converts a UITextEdit address to the address of its native base class. Native code does the
   * cast because under multiple inheritance the base part can sit at a different address. Reusing
   * the same long as the base pointer could therefore point at the wrong place.
   */
  public final static native long UITextEdit_SWIGUpcast(long jarg1);
  public final static native void UITextEdit_ClearAllText(long jarg1, UITextEdit jarg1_);
  public final static native String UITextEdit_GetText(long jarg1, UITextEdit jarg1_);
  public final static native void UITextEdit_SetText(long jarg1, UITextEdit jarg1_, String jarg2);
  public final static native void UITextEdit_KeyDown(long jarg1, UITextEdit jarg1_, int jarg2);
  /**
   * Getter and setter for the native MaxChars field of the text edit.
   */
  public final static native int UITextEdit_MaxChars_get(long jarg1, UITextEdit jarg1_);
  public final static native void UITextEdit_MaxChars_set(long jarg1, UITextEdit jarg1_, int jarg2);
  public final static native boolean UserName_IsComponentLoaded(long jarg1, UserName jarg1_);
  public final static native int User_GetLevel(long jarg1, User jarg1_);
  public final static native long User_GetExp(long jarg1, User jarg1_);
  public final static native String User_GetSupportId(long jarg1, User jarg1_);
  public final static native void UserName_LoadComponent(long jarg1, UserName jarg1_, long jarg2, JsonValue jarg2_);
  /**
   * Moves ownership between Java and the native director. With false, native code takes over and
   * holds a strong global reference, which keeps the Java object alive while native code may still
   * call it. With true, ownership returns to Java and that reference becomes weak again.
   */
  public final static native void UserEventStatisticListenerImpl_change_ownership(UserEventStatisticListenerImpl obj, long cptr, boolean take_or_release);
  /**
   * Binds the Java object to its native director, so native virtual calls on the listener reach
   * the Java overrides. mem_own says whether the Java side owns the native object. weak_global
   * makes native code hold only a weak global reference, so the Java object can still be
   * collected.
   */
  public final static native void UserEventStatisticListenerImpl_director_connect(UserEventStatisticListenerImpl obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native boolean UserName_HasName(long jarg1, UserName jarg1_);
  public final static native long new_UserEventStatisticListenerImpl();
  public final static native void delete_UserEventStatisticListenerImpl(long jarg1);
  public final static native void UserEventStatisticListenerImpl_UserCustomEvent__SWIG_0(long jarg1, UserEventStatisticListenerImpl jarg1_, String jarg2, long jarg3, JsonValue jarg3_);
  /**
   * Same upcast for UserEventStatisticListenerImpl. Bindings of the base class must receive the
   * address returned here, not the raw derived address.
   */
  public final static native long UserEventStatisticListenerImpl_SWIGUpcast(long jarg1);
  /**
   * Registers a listener by its native address. If the listener's Java proxy owns the native
   * object and becomes unreachable, collecting it frees that object. Keep the proxy referenced
   * until RemoveListener has run.
   */
  public final static native void UserEventStatistic_AddListener(long jarg1, UserEventStatistic jarg1_, long jarg2, UserEventStatisticListener jarg2_);
  public final static native void UserEventStatistic_RemoveListener(long jarg1, UserEventStatistic jarg1_, long jarg2, UserEventStatisticListener jarg2_);
  public final static native void UserName_ShutdownComponent(long jarg1, UserName jarg1_);
  public final static native long User_GetName(long jarg1, User jarg1_);
  public final static native long UserName_GetRuntimeType(long jarg1, UserName jarg1_);
  /**
   * Runs the native base-class UserCustomEvent without virtual dispatch. A Java subclass that
   * overrides UserCustomEvent and calls up to its base lands here. Using the virtual
   * UserCustomEvent binding instead would route back into the Java override and recurse without
   * end.
   */
  public final static native void UserEventStatisticListenerImpl_UserCustomEventSwigExplicitUserEventStatisticListenerImpl__SWIG_0(long jarg1, UserEventStatisticListenerImpl jarg1_, String jarg2, long jarg3, JsonValue jarg3_);
  public final static native void UserEventStatisticListenerImpl_UserCustomEvent__SWIG_1(long jarg1, UserEventStatisticListenerImpl jarg1_, String jarg2, long jarg3, StringMap jarg3_);
  public final static native String UserName_Get(long jarg1, UserName jarg1_);
  public final static native void UserName_Set(long jarg1, UserName jarg1_, String jarg2, long jarg3);
  /**
   * Caches the Java callback methods that native directors invoke, and it has to run before any
   * director callback. Being private, only this class can call it.
   */
  private final static native void swig_module_init();
}
