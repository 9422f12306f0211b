package com.elravo.tribez3gp.swig;

/*
 * Part of the class SWIG_gameJNI, the JNI bridge for the game's SWIG wrappers.
 * This part covers native accessors and calls for account info, API config, download,
 * billing, Android services and crash reporting.
 */
public class SWIG_gameJNI {

  /**
   * All calls in this class take the native object address as jarg1 and the Java proxy as jarg1_.
   * The proxy is passed so it stays reachable, and cannot be finalized, while the native call is
   * running. Passing a stale or zero address is not checked on the Java side.
   */
  public final static native boolean AccountInfo_Cheater_get(long jarg1, AccountInfo jarg1_);
  public final static native void AccountInfo_Cheater_set(long jarg1, AccountInfo jarg1_, boolean jarg2);
  public final static native int AccountInfo_ReqistrationTimestamp_get(long jarg1, AccountInfo jarg1_);
  public final static native void AccountInfo_ReqistrationTimestamp_set(long jarg1, AccountInfo jarg1_, int jarg2);
  public final static native int AccountInfo_LastLoginTimestamp_get(long jarg1, AccountInfo jarg1_);
  public final static native void AccountInfo_LastLoginTimestamp_set(long jarg1, AccountInfo jarg1_, int jarg2);
  public final static native boolean AccountInfo_IsTutorialPassed_get(long jarg1, AccountInfo jarg1_);
  public final static native void AccountInfo_IsTutorialPassed_set(long jarg1, AccountInfo jarg1_, boolean jarg2);
  /**
   * TotalPurchased is a float here, but ApiConfig_totalPurchased below is a String. Copying
   * between the two needs an explicit conversion.
   */
  public final static native float AccountInfo_TotalPurchased_get(long jarg1, AccountInfo jarg1_);
  public final static native void AccountInfo_TotalPurchased_set(long jarg1, AccountInfo jarg1_, float jarg2);
  /**
   * The second long is a raw native pointer with no proxy argument. Nothing on the Java side keeps
   * its target alive during the call.
   */
  public final static native void AlertDialogListener_AlertDialogPositiveButtonClicked(long jarg1, AlertDialogListener jarg1_, long jarg2);
  public final static native void AlertDialogListener_AlertDialogNegativeButtonClicked(long jarg1, AlertDialogListener jarg1_, long jarg2);
  public final static native void AndroidClipboardManager_Copy(long jarg1, AndroidClipboardManager jarg1_, String jarg2);
  public final static native String AndroidClipboardManager_GetData(long jarg1, AndroidClipboardManager jarg1_);
  /**
   * director_connect binds a Java subclass instance to its native director, so native virtual
   * calls are routed into Java overrides. mem_own says whether the Java proxy owns the native
   * object. weak_global says whether native code holds the Java object only through a weak global
   * reference. A weak reference lets the Java object be collected while the native side still
   * exists.
   */
  public final static native void AndroidClipboardManager_director_connect(AndroidClipboardManager obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * change_ownership moves ownership between Java and native. take_or_release true makes the proxy
   * the owner. false releases it, leaving native code responsible for deletion.
   */
  public final static native void AndroidClipboardManager_change_ownership(AndroidClipboardManager obj, long cptr, boolean take_or_release);
  public final static native void AndroidDeepLinking_SetUrl(long jarg1, AndroidDeepLinking jarg1_, String jarg2);
  public final static native void AndroidDeepLinking_AddHandler(long jarg1, AndroidDeepLinking jarg1_, long jarg2);
  /**
   * SwigExplicit variants call the native base-class implementation directly and skip director
   * dispatch. A Java override that calls super must reach this variant. Going through the plain
   * entry would dispatch back into the same Java override and recurse.
   */
  public final static native void AndroidDeepLinking_AddHandlerSwigExplicitAndroidDeepLinking(long jarg1, AndroidDeepLinking jarg1_, long jarg2);
  public final static native void AndroidDeepLinking_RemoveHandler(long jarg1, AndroidDeepLinking jarg1_, long jarg2);
  public final static native void AndroidDeepLinking_RemoveHandlerSwigExplicitAndroidDeepLinking(long jarg1, AndroidDeepLinking jarg1_, long jarg2);
  public final static native String AndroidDeepLinking_GetOpenUrl(long jarg1, AndroidDeepLinking jarg1_);
  public final static native String AndroidDeepLinking_GetOpenUrlSwigExplicitAndroidDeepLinking(long jarg1, AndroidDeepLinking jarg1_);
  public final static native void AndroidDeepLinking_director_connect(AndroidDeepLinking obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidDeepLinking_change_ownership(AndroidDeepLinking obj, long cptr, boolean take_or_release);
  /**
   * The two Download overloads differ only in failureCallback. __SWIG_1 omits it, so the native
   * default for that argument applies. All callbacks are passed as raw native addresses.
   */
  public final static native void AndroidDownloadManagerBase_Download__SWIG_0(long jarg1, AndroidDownloadManagerBase jarg1_, String fileName, String url, long redirectCallback, long successCallback, long failureCallback);
  public final static native void AndroidDownloadManagerBase_Download__SWIG_1(long jarg1, AndroidDownloadManagerBase jarg1_, String fileName, String url, long redirectCallback, long successCallback);
  public final static native void AndroidDownloadManagerBase_DownloadSwigExplicitAndroidDownloadManagerBase__SWIG_0(long jarg1, AndroidDownloadManagerBase jarg1_, String fileName, String url, long redirectCallback, long successCallback, long failureCallback);
  public final static native void AndroidDownloadManagerBase_DownloadSwigExplicitAndroidDownloadManagerBase__SWIG_1(long jarg1, AndroidDownloadManagerBase jarg1_, String fileName, String url, long redirectCallback, long successCallback);
  public final static native String AndroidDownloadManagerBase_GetFilePath(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2);
  public final static native String AndroidDownloadManagerBase_GetUrl(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2);
  public final static native void AndroidDownloadManagerBase_OnProgressed(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2, int jarg3);
  /**
   * The result is passed both as an address and as its proxy, so the DownloadResult cannot be
   * collected mid-call.
   */
  public final static native void AndroidDownloadManagerBase_OnDownloadComplete(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2, long jarg3, DownloadResult jarg3_);
  public final static native void AndroidDownloadManagerBase_DownloadImpl(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2, String jarg3, String jarg4);
  /**
   * SWIGUpcast converts a derived-class pointer to its base-class pointer. With multiple
   * inheritance the two addresses can differ, so a derived pointer must not be reused as a base
   * pointer without this call.
   */
  public final static native long AndroidDownloadManagerBase_SWIGUpcast(long jarg1);
  public final static native void AndroidDownloadManagerBase_director_connect(AndroidDownloadManagerBase obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidDownloadManagerBase_change_ownership(AndroidDownloadManagerBase obj, long cptr, boolean take_or_release);
  /**
   * The listener proxy travels with its address so the listener stays reachable during
   * registration. Whether native code keeps it reachable afterwards is not decided here.
   */
  public final static native void AndroidGameService_AddListener(long jarg1, AndroidGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  public final static native void AndroidGameService_AddListenerSwigExplicitAndroidGameService(long jarg1, AndroidGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  public final static native void AndroidGameService_RemoveListener(long jarg1, AndroidGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  public final static native void AndroidGameService_RemoveListenerSwigExplicitAndroidGameService(long jarg1, AndroidGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  public final static native void AndroidGameService_OnConnected(long jarg1, AndroidGameService jarg1_);
  public final static native void AndroidGameService_OnConnectFailed(long jarg1, AndroidGameService jarg1_);
  public final static native void AndroidGameService_OnDisconnected(long jarg1, AndroidGameService jarg1_);
  public final static native long AndroidGameService_SWIGUpcast(long jarg1);
  public final static native void AndroidGameService_director_connect(AndroidGameService obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidGameService_change_ownership(AndroidGameService obj, long cptr, boolean take_or_release);
  public final static native void AndroidReviewRequester_RequestReview(long jarg1, AndroidReviewRequester jarg1_);
  public final static native void AndroidReviewRequester_director_connect(AndroidReviewRequester obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidReviewRequester_change_ownership(AndroidReviewRequester obj, long cptr, boolean take_or_release);
  public final static native void AndroidScreenSafeAreaService_SetScreenSafeArea(long jarg1, AndroidScreenSafeAreaService jarg1_, long jarg2, Margin jarg2_);
  public final static native void AndroidScreenTextInput_AddListener(long jarg1, AndroidScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native void AndroidScreenTextInput_AddListenerSwigExplicitAndroidScreenTextInput(long jarg1, AndroidScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native void AndroidScreenTextInput_RemoveListener(long jarg1, AndroidScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native void AndroidScreenTextInput_RemoveListenerSwigExplicitAndroidScreenTextInput(long jarg1, AndroidScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native long AndroidScreenTextInput_GetVisibleScreen(long jarg1, AndroidScreenTextInput jarg1_);
  public final static native long AndroidScreenTextInput_GetScreenKeyboardRectangle(long jarg1, AndroidScreenTextInput jarg1_);
  public final static native long AndroidScreenTextInput_GetScreenKeyboardRectangleSwigExplicitAndroidScreenTextInput(long jarg1, AndroidScreenTextInput jarg1_);
  /**
   * SetCreator and GetCreator are static on the native side, so they take no instance address. The
   * getter returns the stored creator as a raw address.
   */
  public final static native void AndroidScreenTextInput_SetCreator(long jarg1, AndroidScreenTextInput.AndroidScreenTextInputCreator jarg1_);
  public final static native long AndroidScreenTextInput_GetCreator();
  public final static native long AndroidScreenTextInput_SWIGUpcast(long jarg1);
  /**
   * Create returns a raw native address. The caller wraps it in a proxy and must choose whether
   * that proxy owns it.
   */
  public final static native long AndroidScreenTextInput_AndroidScreenTextInputCreator_Create(long jarg1, AndroidScreenTextInput.AndroidScreenTextInputCreator jarg1_);
  public final static native void AndroidScreenTextInput_AndroidScreenTextInputCreator_director_connect(AndroidScreenTextInput.AndroidScreenTextInputCreator obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidScreenTextInput_AndroidScreenTextInputCreator_change_ownership(AndroidScreenTextInput.AndroidScreenTextInputCreator obj, long cptr, boolean take_or_release);
  public final static native void AndroidScreenTextInput_director_connect(AndroidScreenTextInput obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidScreenTextInput_change_ownership(AndroidScreenTextInput obj, long cptr, boolean take_or_release);
  /**
   * pairs is exposed only as a raw address, so reads and writes here exchange the native pairs
   * container, not a Java collection.
   */
  public final static native void AndroidStringMap_pairs_set(long jarg1, AndroidStringMap jarg1_, long jarg2);
  public final static native long AndroidStringMap_pairs_get(long jarg1, AndroidStringMap jarg1_);
  public final static native void AndroidStringPair_first_set(long jarg1, AndroidStringPair jarg1_, String jarg2);
  public final static native String AndroidStringPair_first_get(long jarg1, AndroidStringPair jarg1_);
  public final static native void AndroidStringPair_second_set(long jarg1, AndroidStringPair jarg1_, String jarg2);
  public final static native String AndroidStringPair_second_get(long jarg1, AndroidStringPair jarg1_);
  public final static native void ApiConfig_tag_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_tag_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_userId_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_userId_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_fbId_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_fbId_get(long jarg1, ApiConfig jarg1_);
  /**
   * level, gold and gems are Java int. Values beyond the int range cannot be passed through these
   * setters.
   */
  public final static native void ApiConfig_level_set(long jarg1, ApiConfig jarg1_, int jarg2);
  public final static native int ApiConfig_level_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_gold_set(long jarg1, ApiConfig jarg1_, int jarg2);
  public final static native int ApiConfig_gold_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_gems_set(long jarg1, ApiConfig jarg1_, int jarg2);
  public final static native int ApiConfig_gems_get(long jarg1, ApiConfig jarg1_);
  /**
   * freeRam, regDate and lastLogin are Strings, unlike the int timestamps in AccountInfo. Values
   * must be formatted before they are set.
   */
  public final static native void ApiConfig_freeRam_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_freeRam_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_cheater_set(long jarg1, ApiConfig jarg1_, boolean jarg2);
  public final static native boolean ApiConfig_cheater_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_isPaying_set(long jarg1, ApiConfig jarg1_, boolean jarg2);
  public final static native boolean ApiConfig_isPaying_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_regDate_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_regDate_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_lastLogin_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_lastLogin_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_totalPurchased_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_totalPurchased_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_isSupportBlocked_set(long jarg1, ApiConfig jarg1_, boolean jarg2);
  public final static native boolean ApiConfig_isSupportBlocked_get(long jarg1, ApiConfig jarg1_);
  public final static native int AppLaunchMonitorImpl_Android_GetLaunchNumber(long jarg1, AppLaunchMonitorImpl_Android jarg1_);
  public final static native int AppLaunchMonitorImpl_Android_GetLaunchNumberSwigExplicitAppLaunchMonitorImpl_Android(long jarg1, AppLaunchMonitorImpl_Android jarg1_);
  public final static native boolean AppLaunchMonitorImpl_Android_IsFirstLaunch(long jarg1, AppLaunchMonitorImpl_Android jarg1_);
  public final static native boolean AppLaunchMonitorImpl_Android_IsFirstLaunchSwigExplicitAppLaunchMonitorImpl_Android(long jarg1, AppLaunchMonitorImpl_Android jarg1_);
  /**
   * The parameter is the base AppLaunchMonitorImpl proxy, not the Android subclass. The address
   * passed must therefore be the base-class pointer, as produced by the upcast.
   */
  public final static native void AppLaunchMonitorImpl_Android_SetAndroidInstance(long jarg1, AppLaunchMonitorImpl jarg1_);
  /**
   * Returns the stored instance as a raw address with no proxy, so the caller decides ownership
   * when wrapping it.
   */
  public final static native long AppLaunchMonitorImpl_Android_GetAndroidInstance();
  public final static native long AppLaunchMonitorImpl_Android_SWIGUpcast(long jarg1);
  public final static native void AppLaunchMonitorImpl_Android_director_connect(AppLaunchMonitorImpl_Android obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AppLaunchMonitorImpl_Android_change_ownership(AppLaunchMonitorImpl_Android obj, long cptr, boolean take_or_release);
  public final static native int AppLaunchMonitorImpl_GetLaunchNumber(long jarg1, AppLaunchMonitorImpl jarg1_);
  public final static native boolean AppLaunchMonitorImpl_IsFirstLaunch(long jarg1, AppLaunchMonitorImpl jarg1_);
  public final static native boolean ApplicationAndroidBase_IsExitSupported(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_Init(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_Start(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native long ApplicationAndroidBase_GetGameApp(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native long ApplicationAndroidBase_GetGameAppSwigExplicitApplicationAndroidBase(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_Shutdown(long jarg1, ApplicationAndroidBase jarg1_);
  /**
   * UserLoaded and UserUnloaded have SwigExplicit variants, so Java overrides may replace them.
   * ReportExceptionToJava and OnLicenseCheckResult have none and always run the native
   * implementation.
   */
  public final static native void ApplicationAndroidBase_UserLoaded(long jarg1, ApplicationAndroidBase jarg1_, long jarg2, User jarg2_);
  public final static native void ApplicationAndroidBase_UserLoadedSwigExplicitApplicationAndroidBase(long jarg1, ApplicationAndroidBase jarg1_, long jarg2, User jarg2_);
  public final static native void ApplicationAndroidBase_UserUnloaded(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_UserUnloadedSwigExplicitApplicationAndroidBase(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_OnLicenseCheckResult(long jarg1, ApplicationAndroidBase jarg1_, String jarg2);
  /**
   * Returns a raw address to native data. The returned proxy must be built with the correct
   * ownership flag, or the native data is freed twice or never.
   */
  public final static native long ApplicationAndroidBase_GetDeviceDataForAuth(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_ReportExceptionToJava(long jarg1, ApplicationAndroidBase jarg1_, long jarg2);
  public final static native void ApplicationAndroidBase_Exit(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_ExitRequested(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_ExitRequestedSwigExplicitApplicationAndroidBase(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native String ApplicationAndroidBase_GetDefaultDistribFile(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native long ApplicationAndroidBase_SWIGUpcast(long jarg1);
  public final static native void ApplicationAndroidBase_director_connect(ApplicationAndroidBase obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ApplicationAndroidBase_change_ownership(ApplicationAndroidBase obj, long cptr, boolean take_or_release);
  public final static native long ApplicationAndroidCreator_Create(long jarg1, ApplicationAndroidCreator jarg1_);
  /**
   * Delete receives the Application proxy as well as its address, so the proxy stays reachable
   * until native deletion completes. After this call the address must not be used again.
   */
  public final static native void ApplicationAndroidCreator_Delete(long jarg1, ApplicationAndroidCreator jarg1_, long jarg2, Application jarg2_);
  public final static native void ApplicationAndroidCreator_SetCreator(long jarg1, ApplicationAndroidCreator jarg1_);
  public final static native long ApplicationAndroidCreator_GetCreator();
  public final static native void ApplicationAndroidCreator_director_connect(ApplicationAndroidCreator obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ApplicationAndroidCreator_change_ownership(ApplicationAndroidCreator obj, long cptr, boolean take_or_release);
  /**
   * Static accessor, so it takes no instance address. The result is a raw address, and the
   * wrapping proxy decides ownership.
   */
  public final static native long Application_GetInstance();
  public final static native String Application_GetTemporaryDirectory(long jarg1, Application jarg1_);
  public final static native String Application_GetStorageDirectory(long jarg1, Application jarg1_);
  public final static native String Application_GetDownloadsDirectory(long jarg1, Application jarg1_);
  public final static native String Application_GetApplicationDirectory(long jarg1, Application jarg1_);
  public final static native String Application_GetSystemLanguageCode(long jarg1, Application jarg1_);
  public final static native long Application_GetGameApp(long jarg1, Application jarg1_);
  public final static native long Application_SWIGUpcast(long jarg1);
  /**
   * CreateInstance, GetInstance and DeleteInstance manage one static native instance. GetInstance
   * returns a raw address, so a proxy built from it must not own the object.
   */
  public final static native void BillingService_CreateInstance();
  public final static native long BillingService_GetInstance();
  public final static native void BillingService_DeleteInstance();
  /**
   * The delegate proxy is passed with its address so it stays reachable during the call. Keeping
   * it reachable later is up to the caller.
   */
  public final static native void BillingService_SetDelegate(long jarg1, BillingService jarg1_, long jarg2, BillingServiceDelegate jarg2_);
  public final static native String BillingService_GetIdentifier(long jarg1, BillingService jarg1_);
  public final static native long BillingService_GetUserCurrency(long jarg1, BillingService jarg1_);
  public final static native long BillingService_GetUserCurrencySwigExplicitBillingService(long jarg1, BillingService jarg1_);
  public final static native boolean BillingService_CanMakePayments(long jarg1, BillingService jarg1_);
  public final static native boolean BillingService_CanRequestProductDetails(long jarg1, BillingService jarg1_);
  /**
   * Each request call returns the address of a native request object. Its completion or failure is
   * reported through the BillingServiceDelegate methods below, each of which passes back a request
   * proxy.
   */
  public final static native long BillingService_RequestProductDetails(long jarg1, BillingService jarg1_, String jarg2);
  /**
   * The product ids go in as a native StringVector, not a Java list. The vector's proxy is passed
   * so it outlives the call.
   */
  public final static native long BillingService_RequestProductListDetails(long jarg1, BillingService jarg1_, long jarg2, StringVector jarg2_);
  public final static native long BillingService_InitiatePurchase(long jarg1, BillingService jarg1_, String jarg2, String jarg3);
  public final static native long BillingService_GetStoreInitiatedPurchase(long jarg1, BillingService jarg1_);
  public final static native void BillingService_RestorePurchases(long jarg1, BillingService jarg1_, long jarg2, IapPurchaseVector jarg2_);
  public final static native void BillingService_LoginInStore(long jarg1, BillingService jarg1_);
  public final static native void BillingService_director_connect(BillingService obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void BillingService_change_ownership(BillingService obj, long cptr, boolean take_or_release);
  public final static native void BillingServiceDelegate_ProductRequestCompleted(long jarg1, BillingServiceDelegate jarg1_, long jarg2, ProductRequest jarg2_);
  public final static native void BillingServiceDelegate_ProductRequestFailed(long jarg1, BillingServiceDelegate jarg1_, long jarg2, ProductRequest jarg2_);
  public final static native void BillingServiceDelegate_PurchaseRequestCompleted(long jarg1, BillingServiceDelegate jarg1_, long jarg2, PurchaseRequest jarg2_);
  public final static native void BillingServiceDelegate_PurchaseRequestFailed(long jarg1, BillingServiceDelegate jarg1_, long jarg2, PurchaseRequest jarg2_);
  public final static native void BillingServiceDelegate_PurchaseRequestCancelled(long jarg1, BillingServiceDelegate jarg1_, long jarg2, PurchaseRequest jarg2_);
  public final static native void BillingServiceDelegate_PurchaseInitiatedFromStore(long jarg1, BillingServiceDelegate jarg1_, long jarg2, StorePurchase jarg2_);
  /**
   * Reads and writes the static theInstance field directly, with no instance address. Setting it
   * replaces the instance that GetInstance reports.
   */
  public final static native long BillingService_theInstance_get();
  public final static native void BillingService_theInstance_set(long jarg1, BillingService jarg1_);
  public final static native void ConsoleLogger_Write(long jarg1, ConsoleLogger jarg1_, long jarg2, String jarg3);
  /**
   * InitReporting and InitCrashlytics can be overridden from Java. An override that defers to the
   * base behaviour must use the SwigExplicit entry.
   */
  public final static native void CrashHandler_InitReporting(long jarg1, CrashHandler jarg1_);
  public final static native void CrashHandler_InitReportingSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_);
  public final static native void CrashHandler_InitCrashlytics(long jarg1, CrashHandler jarg1_);
  public final static native void CrashHandler_InitCrashlyticsSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_);
  public final static native long CrashHandler_GetInstance();
  /**
   * Returns the context as a raw address, without a proxy.
   */
  public final static native long CrashHandler_GetCrashlyticsContext(long jarg1, CrashHandler jarg1_);

  // Called from native code: wraps the native parameter map without taking ownership.
  public static void SwigDirector_UserEventStatisticListenerImpl_UserCustomEvent__SWIG_1(UserEventStatisticListenerImpl jself, String eventName, long params) {
    // The false flag means the StringMap proxy never frees params. The map's memory stays owned by
    // the native caller, so the listener must not keep the wrapper beyond the time native code
    // keeps the map alive.
    jself.UserCustomEvent(eventName, new StringMap(params, false));
  }
}
