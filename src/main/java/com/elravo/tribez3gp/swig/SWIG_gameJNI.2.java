package com.elravo.tribez3gp.swig;

/**
 * Static entry points that native code calls to hand a virtual call to the Java object that
 * overrides it. Native code looks each method up by name and JNI signature, so renaming one or
 * changing a parameter type breaks that upcall. The body only forwards to the same-named method on
 * self.
 */
public class SWIG_gameJNI {

  /**
   * The HelpshiftSupportService and StatisticsListener blocks forward the same events. A change to
   * one callback's parameters has to be made in both blocks.
   */
  public static void SwigDirector_HelpshiftSupportService_DbProfileCreated(HelpshiftSupportService self) {
    self.DbProfileCreated();
  }
  public static void SwigDirector_HelpshiftSupportService_DialogShown(HelpshiftSupportService self, String name) {
    self.DialogShown(name);
  }
  public static void SwigDirector_HelpshiftSupportService_FbPermissionsGranted(HelpshiftSupportService self) {
    self.FbPermissionsGranted();
  }
  public static void SwigDirector_HelpshiftSupportService_FinishLoading(HelpshiftSupportService self) {
    self.FinishLoading();
  }
  public static void SwigDirector_HelpshiftSupportService_FirstLoadingFinish(HelpshiftSupportService self) {
    self.FirstLoadingFinish();
  }
  public static void SwigDirector_HelpshiftSupportService_FirstLoadingStart(HelpshiftSupportService self) {
    self.FirstLoadingStart();
  }
  public static void SwigDirector_HelpshiftSupportService_GameLoadingState(HelpshiftSupportService self, String state) {
    self.GameLoadingState(state);
  }
  /**
   * Each long is a native address. Passing false as the second constructor argument follows the
   * SWIG convention that the proxy does not own the object. An override that stores one of these
   * proxies therefore relies on the native side keeping the object alive.
   */
  public static void SwigDirector_HelpshiftSupportService_GameLoadingStats(HelpshiftSupportService self, long jarg1, long jarg2, long jarg3, long jarg4) {
    // None of these four addresses is checked for zero, unlike the pointer arguments to UserLoaded
    // or IapPurchaseMade.
    self.GameLoadingStats(new TimeSpan(jarg1, false), new TimeSpan(jarg2, false), new TimeSpan(jarg3, false), new SWIGTYPE_p_DownloadStats(jarg4, false));
  }
  public static void SwigDirector_HelpshiftSupportService_GameStarted(HelpshiftSupportService self) {
    self.GameStarted();
  }
  public static void SwigDirector_HelpshiftSupportService_GameStateEnter(HelpshiftSupportService self, String jarg1, long jarg2) {
    self.GameStateEnter(jarg1, new TimeSpan(jarg2, false));
  }
  public static void SwigDirector_HelpshiftSupportService_GameStateLeave(HelpshiftSupportService self, String jarg1, long jarg2) {
    self.GameStateLeave(jarg1, new TimeSpan(jarg2, false));
  }
  public static void SwigDirector_HelpshiftSupportService_GameStateLeaving(HelpshiftSupportService self, String jarg1, long jarg2) {
    self.GameStateLeaving(jarg1, new TimeSpan(jarg2, false));
  }
  public static void SwigDirector_HelpshiftSupportService_GameStatePreEnter(HelpshiftSupportService self, String jarg1, long jarg2) {
    self.GameStatePreEnter(jarg1, new TimeSpan(jarg2, false));
  }
  public static void SwigDirector_HelpshiftSupportService_GamepayMade(HelpshiftSupportService self, String gpOrderId, String gpProductId, String gpCurrency, int gpCost) {
    self.GamepayMade(gpOrderId, gpProductId, gpCurrency, gpCost);
  }
  public static void SwigDirector_HelpshiftSupportService_IapDialogClosed(HelpshiftSupportService self, String jarg1, float jarg2) {
    self.IapDialogClosed(jarg1, jarg2);
  }
  /**
   * Each address is tested separately, and a zero one becomes null. An override must accept a null
   * request, a null product, or both.
   */
  public static void SwigDirector_HelpshiftSupportService_IapPurchaseMade(HelpshiftSupportService self, long request, long product) {
    self.IapPurchaseMade(request == 0L ? null : new PurchaseRequest(request, false), product != 0L ? new IapProduct(product, false) : null);
  }
  public static void SwigDirector_HelpshiftSupportService_IntroCompleted(HelpshiftSupportService self) {
    self.IntroCompleted();
  }
  public static void SwigDirector_HelpshiftSupportService_IntroMessageSkipped(HelpshiftSupportService self, String id) {
    self.IntroMessageSkipped(id);
  }
  public static void SwigDirector_HelpshiftSupportService_IntroSkipped(HelpshiftSupportService self) {
    self.IntroSkipped();
  }
  public static void SwigDirector_HelpshiftSupportService_IntroStarted(HelpshiftSupportService self) {
    self.IntroStarted();
  }
  /**
   * The info address is always wrapped and never turned into null.
   */
  public static void SwigDirector_HelpshiftSupportService_LackOfResourcesDialogClosed(HelpshiftSupportService self, long info) {
    self.LackOfResourcesDialogClosed(new ResourcesLackInfo(info, false));
  }
  public static void SwigDirector_HelpshiftSupportService_NotificationsPermitted(HelpshiftSupportService self) {
    self.NotificationsPermitted();
  }
  public static void SwigDirector_HelpshiftSupportService_PaymentValidated(HelpshiftSupportService self, String orderId, String productId, float price, String currency) {
    self.PaymentValidated(orderId, productId, price, currency);
  }
  public static void SwigDirector_HelpshiftSupportService_PlatformUserLoaded(HelpshiftSupportService self, long user) {
    self.PlatformUserLoaded(new ApiConfig(user, false));
  }
  public static void SwigDirector_HelpshiftSupportService_PlatformUserUnloaded(HelpshiftSupportService self) {
    self.PlatformUserUnloaded();
  }
  public static void SwigDirector_HelpshiftSupportService_RequestUnreadInboxCount(HelpshiftSupportService self) {
    self.RequestUnreadInboxCount();
  }
  public static void SwigDirector_HelpshiftSupportService_RequestUnreadMessagesCount(HelpshiftSupportService self) {
    self.RequestUnreadMessagesCount();
  }
  public static void SwigDirector_HelpshiftSupportService_ShowInbox(HelpshiftSupportService self) {
    self.ShowInbox();
  }
  /**
   * The __SWIG_0/1/2 suffixes give each ShowSupportUI overload its own native entry point. All
   * three reach Java overloads of the same name.
   */
  public static void SwigDirector_HelpshiftSupportService_ShowSupportUI__SWIG_0(HelpshiftSupportService self, String faq) {
    self.ShowSupportUI(faq);
  }
  public static void SwigDirector_HelpshiftSupportService_ShowSupportUI__SWIG_1(HelpshiftSupportService self) {
    self.ShowSupportUI();
  }
  public static void SwigDirector_HelpshiftSupportService_ShowSupportUI__SWIG_2(HelpshiftSupportService self, long config) {
    self.ShowSupportUI(new ApiConfig(config, false));
  }
  public static void SwigDirector_HelpshiftSupportService_StartLoading(HelpshiftSupportService self) {
    self.StartLoading();
  }
  public static void SwigDirector_HelpshiftSupportService_TutorialCompleted(HelpshiftSupportService self) {
    self.TutorialCompleted();
  }
  public static void SwigDirector_HelpshiftSupportService_TutorialStarted(HelpshiftSupportService self) {
    self.TutorialStarted();
  }
  public static void SwigDirector_HelpshiftSupportService_TutorialStep(HelpshiftSupportService self, int step, String id) {
    self.TutorialStep(step, id);
  }
  public static void SwigDirector_HelpshiftSupportService_UserAuth(HelpshiftSupportService self, String jarg1, boolean jarg2) {
    self.UserAuth(jarg1, jarg2);
  }
  public static void SwigDirector_HelpshiftSupportService_UserLevelIncreased(HelpshiftSupportService self, int jarg1) {
    self.UserLevelIncreased(jarg1);
  }
  /**
   * A zero user address arrives as null. UserUnloaded below carries no user at all.
   */
  public static void SwigDirector_HelpshiftSupportService_UserLoaded(HelpshiftSupportService self, long user) {
    self.UserLoaded(user == 0L ? null : new User(user, false));
  }
  public static void SwigDirector_HelpshiftSupportService_UserUnloaded(HelpshiftSupportService self) {
    self.UserUnloaded();
  }
  /**
   * Every call builds a new proxy around the handler address. The object passed here is never the
   * same Java instance that a later Remove or Push call receives.
   */
  public static void SwigDirector_LocalNotificationsAndroid_AddResponseHandler(LocalNotificationsAndroid self, long handler) {
    self.AddResponseHandler(handler == 0L ? null : new LocalNotifications.ResponseHandler(handler, false));
  }
  public static boolean SwigDirector_LocalNotificationsAndroid_AreNotificationsEnabled(LocalNotificationsAndroid self) {
    return self.AreNotificationsEnabled();
  }
  public static void SwigDirector_LocalNotificationsAndroid_CancelAllNotifications(LocalNotificationsAndroid self) {
    self.CancelAllNotifications();
  }
  /**
   * Only the native address of the returned vector crosses back, not a copy. SWIG's getCPtr yields
   * 0 for a null return.
   */
  public static long SwigDirector_LocalNotificationsAndroid_GetDisplayedNotifications(LocalNotificationsAndroid self) {
    return StringVector.getCPtr(self.GetDisplayedNotifications());
  }
  public static boolean SwigDirector_LocalNotificationsAndroid_NeedRequestPermission(LocalNotificationsAndroid self) {
    return self.NeedRequestPermission();
  }
  public static void SwigDirector_LocalNotificationsAndroid_PushCachedResponse(LocalNotificationsAndroid self, long handler) {
    self.PushCachedResponse(handler == 0L ? null : new LocalNotifications.ResponseHandler(handler, false));
  }
  public static void SwigDirector_LocalNotificationsAndroid_ReceivedNotificationResponse(LocalNotificationsAndroid self, String notifId, long payload) {
    self.ReceivedNotificationResponse(notifId, new NotifPayloadVector(payload, false));
  }
  /**
   * The handler here is a new proxy, not the one given to AddResponseHandler. Any lookup that
   * matches on Java identity or an unoverridden equals will not find it.
   */
  public static void SwigDirector_LocalNotificationsAndroid_RemoveResponseHandler(LocalNotificationsAndroid self, long handler) {
    self.RemoveResponseHandler(handler == 0L ? null : new LocalNotifications.ResponseHandler(handler, false));
  }
  public static void SwigDirector_LocalNotificationsAndroid_RequestPermissionForNotifications(LocalNotificationsAndroid self) {
    self.RequestPermissionForNotifications();
  }
  /**
   * The unordered_map is an opaque SWIGTYPE_p_ wrapper, so Java code can only pass it along and
   * cannot read its entries.
   */
  public static void SwigDirector_LocalNotificationsAndroid_ScheduleNotification(LocalNotificationsAndroid self, String jarg1, String jarg2, String notification_channel_id, long jarg4, boolean jarg5, long jarg6, int jarg7, boolean jarg8) {
    self.ScheduleNotification(jarg1, jarg2, notification_channel_id, new TimeSpan(jarg4, false), jarg5, new SWIGTYPE_p_std__unordered_mapT_String_String_t(jarg6, false), jarg7, jarg8);
  }
  /**
   * Unlike ScheduleNotification, this variant takes its payload as a NotifPayloadVector and an
   * explicit notification id.
   */
  public static void SwigDirector_LocalNotificationsAndroid_ScheduleNotificationWithId(LocalNotificationsAndroid self, String jarg1, String jarg2, String jarg3, long jarg4, boolean jarg5, long payload, String notificationId, boolean customSound) {
    self.ScheduleNotificationWithId(jarg1, jarg2, jarg3, new TimeSpan(jarg4, false), jarg5, new NotifPayloadVector(payload, false), notificationId, customSound);
  }
  public static void SwigDirector_LocalNotificationsAndroid_SetCategories(LocalNotificationsAndroid self, long categories) {
    self.SetCategories(new NotifChannelVector(categories, false));
  }
  /**
   * Each call wraps the listener address in a new proxy.
   */
  public static void SwigDirector_PlatformGameServiceInterface_AddListener(PlatformGameServiceInterface self, long listener) {
    self.AddListener(new PlatformGameServiceListener(listener, false));
  }
  /**
   * The int arrives as the enum's native value. SWIG's swigToEnum throws IllegalArgumentException
   * for a value with no matching constant, so the Java enum must list every value the native side
   * can send.
   */
  public static void SwigDirector_PlatformGameServiceInterface_Connect(PlatformGameServiceInterface self, int request_type) {
    self.Connect(PlatformGameServiceInterface.EConnectionRequestType.swigToEnum(request_type));
  }
  public static void SwigDirector_PlatformGameServiceInterface_Disconnect(PlatformGameServiceInterface self) {
    self.Disconnect();
  }
  public static String SwigDirector_PlatformGameServiceInterface_GetPlayerId(PlatformGameServiceInterface self) {
    return self.GetPlayerId();
  }
  public static String SwigDirector_PlatformGameServiceInterface_GetPlayerIdType(PlatformGameServiceInterface self) {
    return self.GetPlayerIdType();
  }
  public static String SwigDirector_PlatformGameServiceInterface_GetPlayerName(PlatformGameServiceInterface self) {
    return self.GetPlayerName();
  }
  public static boolean SwigDirector_PlatformGameServiceInterface_IsConnected(PlatformGameServiceInterface self) {
    return self.IsConnected();
  }
  public static void SwigDirector_PlatformGameServiceInterface_OpenAchievementsUI(PlatformGameServiceInterface self) {
    self.OpenAchievementsUI();
  }
  /**
   * The proxy built here is never the object AddListener received. Removal has to compare the
   * native addresses the proxies wrap.
   */
  public static void SwigDirector_PlatformGameServiceInterface_RemoveListener(PlatformGameServiceInterface self, long listener) {
    self.RemoveListener(new PlatformGameServiceListener(listener, false));
  }
  public static String SwigDirector_ProductRequest_GetCurrencyCode(ProductRequest self) {
    return self.GetCurrencyCode();
  }
  public static String SwigDirector_ProductRequest_GetFormattedPrice(ProductRequest self) {
    return self.GetFormattedPrice();
  }
  public static String SwigDirector_ProductRequest_GetIsoFormattedPrice(ProductRequest self) {
    return self.GetIsoFormattedPrice();
  }
  public static int SwigDirector_ProductRequest_GetPrice(ProductRequest self) {
    return self.GetPrice();
  }
  public static String SwigDirector_ProductRequest_GetProductId(ProductRequest self) {
    return self.GetProductId();
  }
  /**
   * The enum goes back as its native int through swigValue(). A null state from the override makes
   * this throw NullPointerException before anything returns to native code.
   */
  public static int SwigDirector_ProductRequest_GetState(ProductRequest self) {
    return self.GetState().swigValue();
  }
  public static boolean SwigDirector_ProductRequest_IsNeedLogin(ProductRequest self) {
    return self.IsNeedLogin();
  }
  public static void SwigDirector_PurchaseRequest_Finish(PurchaseRequest self) {
    self.Finish();
  }
  public static int SwigDirector_PurchaseRequest_GetErrorCode(PurchaseRequest self) {
    return self.GetErrorCode();
  }
  public static String SwigDirector_PurchaseRequest_GetErrorDescription(PurchaseRequest self) {
    return self.GetErrorDescription();
  }
  /**
   * Only the address of the returned JsonValue goes back. A null payment object is reported as 0.
   */
  public static long SwigDirector_PurchaseRequest_GetPaymentObject(PurchaseRequest self) {
    return JsonValue.getCPtr(self.GetPaymentObject());
  }
  public static String SwigDirector_PurchaseRequest_GetProductId(PurchaseRequest self) {
    return self.GetProductId();
  }
  public static String SwigDirector_PurchaseRequest_GetPurchaseId(PurchaseRequest self) {
    return self.GetPurchaseId();
  }
  /**
   * Same conversion as ProductRequest.GetState: a null enum throws here instead of reaching native
   * code.
   */
  public static int SwigDirector_PurchaseRequest_GetState(PurchaseRequest self) {
    return self.GetState().swigValue();
  }
  public static void SwigDirector_StatisticsListener_ABTestAttributed(StatisticsListener self, String testName, String exp) {
    self.ABTestAttributed(testName, exp);
  }
  /**
   * A zero address becomes null, here and in AnotherUserUnloaded.
   */
  public static void SwigDirector_StatisticsListener_AnotherUserLoaded(StatisticsListener self, long user) {
    self.AnotherUserLoaded(user == 0L ? null : new User(user, false));
  }
  public static void SwigDirector_StatisticsListener_AnotherUserUnloaded(StatisticsListener self, long user) {
    self.AnotherUserUnloaded(user == 0L ? null : new User(user, false));
  }
  public static void SwigDirector_StatisticsListener_AppInstall(StatisticsListener self) {
    self.AppInstall();
  }
  public static void SwigDirector_StatisticsListener_AppLaunch(StatisticsListener self, int ts) {
    self.AppLaunch(ts);
  }
  public static void SwigDirector_StatisticsListener_AssetsDownloadFinished(StatisticsListener self, String url, int cacheTime, int timeTaken, String hash, String id) {
    self.AssetsDownloadFinished(url, cacheTime, timeTaken, hash, id);
  }
  public static void SwigDirector_StatisticsListener_AssetsDownloadStarted(StatisticsListener self, String url, int cacheTime, String hash, String id) {
    self.AssetsDownloadStarted(url, cacheTime, hash, id);
  }
  public static void SwigDirector_StatisticsListener_BankSessionClosed(StatisticsListener self, String jarg1, boolean jarg2, String jarg3) {
    self.BankSessionClosed(jarg1, jarg2, jarg3);
  }
  public static void SwigDirector_StatisticsListener_DbProfileCreated(StatisticsListener self) {
    self.DbProfileCreated();
  }
  public static void SwigDirector_StatisticsListener_DialogShown(StatisticsListener self, String name) {
    self.DialogShown(name);
  }
  public static void SwigDirector_StatisticsListener_FbPermissionsGranted(StatisticsListener self) {
    self.FbPermissionsGranted();
  }
  public static void SwigDirector_StatisticsListener_FinishLoading(StatisticsListener self) {
    self.FinishLoading();
  }
  public static void SwigDirector_StatisticsListener_FirstLoadingFinish(StatisticsListener self) {
    self.FirstLoadingFinish();
  }
  public static void SwigDirector_StatisticsListener_FirstLoadingStart(StatisticsListener self) {
    self.FirstLoadingStart();
  }
  public static void SwigDirector_StatisticsListener_GameLoadingState(StatisticsListener self, String state) {
    self.GameLoadingState(state);
  }
  /**
   * These addresses are not checked for zero either, as in the Helpshift variant.
   */
  public static void SwigDirector_StatisticsListener_GameLoadingStats(StatisticsListener self, long jarg1, long jarg2, long jarg3, long jarg4) {
    self.GameLoadingStats(new TimeSpan(jarg1, false), new TimeSpan(jarg2, false), new TimeSpan(jarg3, false), new SWIGTYPE_p_DownloadStats(jarg4, false));
  }
  public static void SwigDirector_StatisticsListener_GameStarted(StatisticsListener self) {
    self.GameStarted();
  }
  public static void SwigDirector_StatisticsListener_GameStateEnter(StatisticsListener self, String jarg1, long jarg2) {
    self.GameStateEnter(jarg1, new TimeSpan(jarg2, false));
  }
  public static void SwigDirector_StatisticsListener_GameStateLeave(StatisticsListener self, String jarg1, long jarg2) {
    self.GameStateLeave(jarg1, new TimeSpan(jarg2, false));
  }
  public static void SwigDirector_StatisticsListener_GameStateLeaving(StatisticsListener self, String jarg1, long jarg2) {
    self.GameStateLeaving(jarg1, new TimeSpan(jarg2, false));
  }
  public static void SwigDirector_StatisticsListener_GameStatePreEnter(StatisticsListener self, String jarg1, long jarg2) {
    self.GameStatePreEnter(jarg1, new TimeSpan(jarg2, false));
  }
  public static void SwigDirector_StatisticsListener_GamepayMade(StatisticsListener self, String gpOrderId, String gpProductId, String gpCurrency, int gpCost) {
    self.GamepayMade(gpOrderId, gpProductId, gpCurrency, gpCost);
  }
  public static void SwigDirector_StatisticsListener_IapDialogClosed(StatisticsListener self, String jarg1, float jarg2) {
    self.IapDialogClosed(jarg1, jarg2);
  }
  /**
   * Either argument may be null, independently of the other.
   */
  public static void SwigDirector_StatisticsListener_IapPurchaseMade(StatisticsListener self, long request, long product) {
    self.IapPurchaseMade(request == 0L ? null : new PurchaseRequest(request, false), product != 0L ? new IapProduct(product, false) : null);
  }
  public static void SwigDirector_StatisticsListener_IntroCompleted(StatisticsListener self) {
    self.IntroCompleted();
  }
  public static void SwigDirector_StatisticsListener_IntroMessageSkipped(StatisticsListener self, String id) {
    self.IntroMessageSkipped(id);
  }
  public static void SwigDirector_StatisticsListener_IntroSkipped(StatisticsListener self) {
    self.IntroSkipped();
  }
  public static void SwigDirector_StatisticsListener_IntroStarted(StatisticsListener self) {
    self.IntroStarted();
  }
  /**
   * Always wrapped, even when the address is zero.
   */
  public static void SwigDirector_StatisticsListener_LackOfResourcesDialogClosed(StatisticsListener self, long info) {
    self.LackOfResourcesDialogClosed(new ResourcesLackInfo(info, false));
  }
  public static void SwigDirector_StatisticsListener_NotificationsPermitted(StatisticsListener self) {
    self.NotificationsPermitted();
  }
  public static void SwigDirector_StatisticsListener_PaymentValidated(StatisticsListener self, String orderId, String productId, float price, String currency) {
    self.PaymentValidated(orderId, productId, price, currency);
  }
  public static void SwigDirector_StatisticsListener_StartLoading(StatisticsListener self) {
    self.StartLoading();
  }
  public static void SwigDirector_StatisticsListener_TutorialCompleted(StatisticsListener self) {
    self.TutorialCompleted();
  }
  public static void SwigDirector_StatisticsListener_TutorialStarted(StatisticsListener self) {
    self.TutorialStarted();
  }
  public static void SwigDirector_StatisticsListener_TutorialStep(StatisticsListener self, int step, String id) {
    self.TutorialStep(step, id);
  }
  public static void SwigDirector_StatisticsListener_UserAuth(StatisticsListener self, String jarg1, boolean jarg2) {
    self.UserAuth(jarg1, jarg2);
  }
  public static void SwigDirector_StatisticsListener_UserLevelIncreased(StatisticsListener self, int jarg1) {
    self.UserLevelIncreased(jarg1);
  }
  /**
   * A zero user address arrives as null.
   */
  public static void SwigDirector_StatisticsListener_UserLoaded(StatisticsListener self, long user) {
    self.UserLoaded(user == 0L ? null : new User(user, false));
  }
  public static void SwigDirector_StatisticsListener_UserUnloaded(StatisticsListener self) {
    self.UserUnloaded();
  }
  /**
   * The data address is wrapped without a zero check, so the JsonValue passed on is never null.
   */
  public static void SwigDirector_UserEventStatisticListenerImpl_UserCustomEvent__SWIG_0(UserEventStatisticListenerImpl self, String eventName, long data) {
    self.UserCustomEvent(eventName, new JsonValue(data, false));
  }
}
