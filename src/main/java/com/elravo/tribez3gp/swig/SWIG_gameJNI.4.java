package com.elravo.tribez3gp.swig;

// Generated JNI bridge class. Declares native entry points for the crash handler, dialogs,
// downloads, framerate, ads, game session, help desk, HTTP, and in-app purchase types,
// among others.
public class SWIG_gameJNI {
  /**
   * Methods named ClassName_Member map one-to-one to exported JNI symbols. The underscore in this
   * class's name is encoded as "_1" in those symbols, so GGameApp_get resolves to
   * Java_com_elravo_tribez3gp_swig_SWIG_1gameJNI_GGameApp_1get. Renaming this class, its
   * package or any method here breaks binding at call time unless the native side is rebuilt to
   * match.
   */
  public final static native long GGameApp_get();
  /**
   * For a global-variable setter, jarg1 carries the native address of the new value and jarg2 its
   * proxy. The proxy only keeps that value reachable during the call.
   */
  public final static native void GGameApp_set(long jarg1, GameAppBase jarg2);
  public final static native long GetOccupiedMemory();
  public final static native long GetDialogsCreator();
  /**
   * Most instance calls pass the raw C++ address as jarg1 and the Java proxy as jarg1_. The proxy
   * argument keeps the wrapper reachable for the duration of the native call, so the garbage
   * collector cannot finalize it and free the native object mid-call. Always pass both, and pass
   * the matching pair.
   */
  public final static native void DialogsCreator_CreateAndShowDialog__SWIG_0(long jarg1, DialogsCreator jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, AlertDialogListener jarg6, long jarg7);
  public final static native void DialogsCreator_CreateAndShowDialog__SWIG_1(long jarg1, DialogsCreator jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, long jarg6, AlertDialogListener jarg7, long jarg8);
  public final static native void DialogsCreator_ReleaseUserData(long jarg1, DialogsCreator jarg1_, long jarg2);
  /**
   * director_connect binds a Java subclass to its C++ director so that C++ virtual calls are
   * routed into the Java overrides. mem_own says whether the Java side owns the native object.
   * weak_global says whether the director's reference to the Java object is weak.
   */
  public final static native void DialogsCreator_director_connect(DialogsCreator obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * take_or_release true gives ownership of the native object to Java, and the director then keeps
   * only a weak reference. With false, C++ owns the object and the director holds a strong
   * reference, which keeps the Java object alive until native code releases it.
   */
  public final static native void DialogsCreator_change_ownership(DialogsCreator obj, long cptr, boolean take_or_release);
  public final static native void CrashHandler_SetStringParameter(long jarg1, CrashHandler jarg1_, String jarg2, String jarg3);
  public final static native void CrashHandler_SetIntParameter(long jarg1, CrashHandler jarg1_, String jarg2, int jarg3);
  public final static native void CrashHandler_SetFloatParameter(long jarg1, CrashHandler jarg1_, String jarg2, float jarg3);
  public final static native void CrashHandler_SetBoolParameter(long jarg1, CrashHandler jarg1_, String jarg2, boolean jarg3);
  /**
   * The SwigExplicit variants call the C++ base implementation directly and skip virtual dispatch.
   * They serve super calls from a Java override. Calling the plain variant from inside an override
   * would dispatch back into Java and recurse without end.
   */
  public final static native void CrashHandler_SetStringParameterSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2, String jarg3);
  public final static native void CrashHandler_SetIntParameterSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2, int jarg3);
  public final static native void CrashHandler_SetFloatParameterSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2, float jarg3);
  public final static native void CrashHandler_SetBoolParameterSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2, boolean jarg3);
  public final static native void CrashHandler_LogInfo(long jarg1, CrashHandler jarg1_, String jarg2);
  public final static native void CrashHandler_LogInfoSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2);
  /**
   * Registers this object as the native singleton. The pointer is stored by native code, so the
   * proxy must stay alive and owned for as long as native code may call it.
   */
  public final static native void CrashHandler_SetInstance(long jarg1, CrashHandler jarg1_);
  public final static native void CrashHandler_director_connect(CrashHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CrashHandler_change_ownership(CrashHandler obj, long cptr, boolean take_or_release);
  /**
   * Enum constants are read from native code instead of being written as Java literals. The Java
   * values therefore always match the native build, and editing the native enum needs no change
   * here.
   */
  public final static native int FramerateAdapterImpl_EFrameRateLock_Standart_get();
  public final static native int FramerateAdapterImpl_EFrameRateLock_HighPerformance_get();
  public final static native int FramerateAdapterImpl_EFrameRateLock_PowerSaver_get();
  public final static native int FramerateAdapterImpl_SelectPreferredFramesPerSecond(long jarg1, FramerateAdapterImpl jarg1_, long jarg2);
  public final static native boolean FramerateAdapterImpl_IsFastDevice(long jarg1, FramerateAdapterImpl jarg1_);
  public final static native boolean FramerateAdapterImpl_IsLowBatteryLevel(long jarg1, FramerateAdapterImpl jarg1_);
  public final static native boolean FramerateAdapterImpl_IsPowerCablePlugged(long jarg1, FramerateAdapterImpl jarg1_);
  public final static native void FramerateAdapterImpl_SetSettingFramerate(long jarg1, FramerateAdapterImpl jarg1_, long jarg2);
  public final static native void FramerateAdapterImpl_SetPreferredFramesPerSecond(long jarg1, FramerateAdapterImpl jarg1_, int jarg2);
  public final static native int FramerateAdapterImpl_GetMaximumFramesPerSecond(long jarg1, FramerateAdapterImpl jarg1_);
  public final static native void FramerateAdapterImpl_director_connect(FramerateAdapterImpl obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void FramerateAdapterImpl_change_ownership(FramerateAdapterImpl obj, long cptr, boolean take_or_release);
  public final static native void DownloadManager_SetCustomInstance(long jarg1, DownloadManager jarg1_);
  /**
   * A returned long is a raw native pointer, and a zero return is a null pointer.
   */
  public final static native long DownloadManager_GetInstance();
  /**
   * SWIG numbers overloads and default-argument forms as __SWIG_0, __SWIG_1 and so on. The suffix
   * is part of the native symbol, so the numbering must match the native build exactly. The
   * __SWIG_1 form here takes one fewer trailing argument than __SWIG_0.
   */
  public final static native void DownloadManager_Download__SWIG_0(long jarg1, DownloadManager jarg1_, String jarg2, String jarg3, long jarg4, long jarg5, long jarg6);
  public final static native void DownloadManager_Download__SWIG_1(long jarg1, DownloadManager jarg1_, String jarg2, String jarg3, long jarg4, long jarg5);
  public final static native void DownloadManager_Shutdown(long jarg1, DownloadManager jarg1_);
  public final static native void DownloadManager_ResetDownload(long jarg1, DownloadManager jarg1_);
  /**
   * Sentinel status used where no HTTP status is known. Compare HttpStatus against this value
   * rather than against a fixed number.
   */
  public final static native int DownloadResult_kUnknownHttpStatus_get();
  public final static native void DownloadResult_Url_set(long jarg1, DownloadResult jarg1_, String jarg2);
  public final static native String DownloadResult_Url_get(long jarg1, DownloadResult jarg1_);
  public final static native void DownloadResult_FilePath_set(long jarg1, DownloadResult jarg1_, String jarg2);
  public final static native String DownloadResult_FilePath_get(long jarg1, DownloadResult jarg1_);
  /**
   * The byte count is a Java int, so it can hold at most 2147483647, about 2 GiB.
   */
  public final static native void DownloadResult_DownloadedBytes_set(long jarg1, DownloadResult jarg1_, int jarg2);
  public final static native int DownloadResult_DownloadedBytes_get(long jarg1, DownloadResult jarg1_);
  /**
   * Headers travel as a bare pointer with no proxy beside it. Nothing on the Java side keeps the
   * target alive, so the owner must keep it valid across the call.
   */
  public final static native void DownloadResult_ResponseHeaders_set(long jarg1, DownloadResult jarg1_, long jarg2);
  public final static native long DownloadResult_ResponseHeaders_get(long jarg1, DownloadResult jarg1_);
  public final static native void DownloadResult_Error_set(long jarg1, DownloadResult jarg1_, int jarg2);
  public final static native int DownloadResult_Error_get(long jarg1, DownloadResult jarg1_);
  public final static native void DownloadResult_HttpStatus_set(long jarg1, DownloadResult jarg1_, int jarg2);
  public final static native int DownloadResult_HttpStatus_get(long jarg1, DownloadResult jarg1_);
  /**
   * The element is passed as pointer plus proxy so that it stays reachable while the vector copies
   * or stores it.
   */
  public final static native void IapPurchaseVector_doAdd__SWIG_0(long jarg1, IapPurchaseVector jarg1_, long jarg2, IapPurchase jarg2_);
  /**
   * A native size type is widened to a Java long, so it is never negative in practice.
   */
  public final static native long IapPurchaseVector_capacity(long jarg1, IapPurchaseVector jarg1_);
  public final static native void IapPurchaseVector_clear(long jarg1, IapPurchaseVector jarg1_);
  public final static native long Game_GetPlayer(long jarg1, Game jarg1_);
  public final static native long Game_GetSession(long jarg1, Game jarg1_);
  public final static native void Game_StopBot(long jarg1, Game jarg1_);
  /**
   * Static native entry points take no jarg1 because there is no receiver object.
   */
  public final static native long Game_GetInstance();
  /**
   * Same pattern as the crash handler: these explicit forms reach the native base behaviour of
   * GIAdsImpl and bypass any Java override.
   */
  public final static native void GIAdsImpl_RemoveInterstitialListenerSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native void GIAdsImpl_AddInterstitialListenerSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native void GIAdsImpl_RemoveVideoListenerSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, long jarg2, GIAdvertisingEventListener jarg3);
  public final static native void GIAdsImpl_AddVideoListenerSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, long jarg2, GIAdvertisingEventListener jarg3);
  public final static native void GIAdsImpl_PresentVideo(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_RequestVideo(long jarg1, GIAdsImpl jarg1_);
  public final static native boolean GIAdsImpl_IsConsentSettingsAvailableSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_ShowConsentSettingsSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_SendSlotShownEventSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_OnGIAdsVideoReceivedSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_OnGIAdsVideoReceiveFailSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, int jarg2, String jarg3);
  public final static native void GIAdsImpl_OnGIAdsVideoShowedSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_OnGIAdsVideoDidShowSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_OnGIAdsVideoShowDismissSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, int jarg2, String jarg3);
  public final static native boolean GIAdsImpl_ShouldShowLicenseAgreementsSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_ShowLicenseAgreementsSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_SetPropertiesSwigExplicitGIAdsImpl__SWIG_1(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native void GIAdsImpl_AddVideoListener(long jarg1, GIAdsImpl jarg1_, long jarg2, GIAdvertisingEventListener jarg3);
  public final static native void GIAdsImpl_RemoveVideoListener(long jarg1, GIAdsImpl jarg1_, long jarg2, GIAdvertisingEventListener jarg3);
  public final static native void GIAdsImpl_AddInterstitialListener(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native void GIAdsImpl_RemoveInterstitialListener(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native boolean GIAdsImpl_IsConsentSettingsAvailable(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_PlacementsRegistered(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_SendSlotShownEvent(long jarg1, GIAdsImpl jarg1_, String jarg2);
  /**
   * These two overloads differ only in signature. The first spells out every property, while
   * __SWIG_1 passes a single native pointer.
   */
  public final static native void GIAdsImpl_SetProperties__SWIG_0(long jarg1, GIAdsImpl jarg1_, boolean jarg2, int jarg3, int jarg4, String jarg5, String jarg6, int jarg7, int jarg8, int jarg9);
  public final static native void GIAdsImpl_SetProperties__SWIG_1(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native float GIAdsImpl_GetTimeToNext(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native boolean GIAdsImpl_CanShowPlacement(long jarg1, GIAdsImpl jarg1_, String jarg2);
  /**
   * The placement intervals arrive as a TimeSpanVector pointer together with its proxy, which
   * keeps the vector alive during registration.
   */
  public final static native void GIAdsImpl_RegisterPlacement(long jarg1, GIAdsImpl jarg1_, String jarg2, long jarg3, TimeSpanVector jarg4);
  public final static native void GIAdsImpl_OnInterstitialFailSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, String jarg2, int jarg3, String jarg4);
  public final static native void GIAdsImpl_OnInterstitialReceiveFailSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, String jarg2, int jarg3, String jarg4);
  public final static native void GIAdsImpl_OnInterstitialReceivedSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_OnInterstitialFinishedSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_OnInterstitialStartedSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_PresentInterstitial(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_RequestInterstitial(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_ShowConsentSettings(long jarg1, GIAdsImpl jarg1_);
  public final static native boolean GIAdsImpl_ShouldShowLicenseAgreements(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_ShowLicenseAgreements(long jarg1, GIAdsImpl jarg1_);
  /**
   * Registers the Android-side object with native code. The same lifetime rule as for the crash
   * handler instance applies.
   */
  public final static native void GIAdsImpl_SetAndroidInstance(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_OnInterstitialFail(long jarg1, GIAdsImpl jarg1_, String jarg2, int jarg3, String jarg4);
  public final static native void GIAdsImpl_OnInterstitialReceiveFail(long jarg1, GIAdsImpl jarg1_, String jarg2, int jarg3, String jarg4);
  public final static native void GIAdsImpl_OnInterstitialReceived(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_OnInterstitialFinished(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_OnInterstitialStarted(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native void GIAdsImpl_OnGIAdsVideoReceived(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_OnGIAdsVideoReceiveFail(long jarg1, GIAdsImpl jarg1_, int jarg2, String jarg3);
  public final static native void GIAdsImpl_OnGIAdsVideoShowed(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_OnGIAdsVideoDidShow(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_OnGIAdsVideoShowDismiss(long jarg1, GIAdsImpl jarg1_, int jarg2, String jarg3);
  public final static native void GIAdsImpl_director_connect(GIAdsImpl obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void GIAdsImpl_change_ownership(GIAdsImpl obj, long cptr, boolean take_or_release);
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoReceived(long jarg1, GIAdvertisingEventListener jarg1_);
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoShowed(long jarg1, GIAdvertisingEventListener jarg1_);
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoDidShow(long jarg1, GIAdvertisingEventListener jarg1_);
  /**
   * The failure detail arrives as a bare pointer with no proxy object, so the native side decides
   * its lifetime.
   */
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoReceiveFail(long jarg1, GIAdvertisingEventListener jarg1_, long jarg2);
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoShowDismiss(long jarg1, GIAdvertisingEventListener jarg1_, long jarg2);
  /**
   * Same as the frame-rate lock constants: the value comes from native code, so Java never assumes
   * a number for it.
   */
  public final static native int EOrganicStatus_Unknown_get();
  public final static native int HttpRequest_GetMethod(long jarg1, HttpRequest jarg1_);
  public final static native String HttpRequest_GetUrl(long jarg1, HttpRequest jarg1_);
  public final static native void HttpRequest_SetMethod(long jarg1, HttpRequest jarg1_, int jarg2);
  public final static native void HttpRequest_SetUrl(long jarg1, HttpRequest jarg1_, String jarg2);
  /**
   * The body is returned as a raw native address, and GetBodyLength gives its size. The pointer
   * alone carries no length.
   */
  public final static native long HttpRequest_GetBody(long jarg1, HttpRequest jarg1_);
  public final static native int HttpRequest_GetBodyLength(long jarg1, HttpRequest jarg1_);
  /**
   * __SWIG_0 passes an explicit body length as a Java int. __SWIG_1 passes only the pointer.
   */
  public final static native void HttpRequest_SetBody__SWIG_0(long jarg1, HttpRequest jarg1_, long jarg2, int jarg3);
  public final static native void HttpRequest_SetBody__SWIG_1(long jarg1, HttpRequest jarg1_, long jarg2);
  public final static native long HttpRequest_GetHeaders(long jarg1, HttpRequest jarg1_);
  public final static native void HttpRequest_SetHeader(long jarg1, HttpRequest jarg1_, String jarg2, String jarg3);
  public final static native void HttpRequest_SetContentType(long jarg1, HttpRequest jarg1_, String jarg2);
  public final static native long HttpRequest_GetUserData(long jarg1, HttpRequest jarg1_);
  public final static native void HttpRequest_SetUserData(long jarg1, HttpRequest jarg1_, long jarg2);
  /**
   * Static call with no receiver object.
   */
  public final static native void HttpClient_Initialize();
  public final static native void HttpClient_Send__SWIG_0(long jarg1, HttpClient jarg1_, long jarg2, HttpRequest jarg3);
  public final static native void HttpClient_Send__SWIG_1(long jarg1, HttpClient jarg1_, long jarg2, HttpRequest jarg3, long jarg4);
  public final static native void HttpClient_Download__SWIG_0(long jarg1, HttpClient jarg1_, String jarg2, String jarg3, long jarg4, long jarg5, long jarg6);
  public final static native void HttpClient_Download__SWIG_1(long jarg1, HttpClient jarg1_, String jarg2, String jarg3, long jarg4, long jarg5);
  public final static native int HttpResponse_GetStatus(long jarg1, HttpResponse jarg1_);
  public final static native long HttpResponse_GetBytes(long jarg1, HttpResponse jarg1_);
  public final static native String HttpResponse_GetBytesAsString(long jarg1, HttpResponse jarg1_);
  public final static native long HttpResponse_GetHeaders(long jarg1, HttpResponse jarg1_);
  public final static native String HttpResponse_GetHeader(long jarg1, HttpResponse jarg1_, String jarg2);
  public final static native long HttpResponse_GetUserData(long jarg1, HttpResponse jarg1_);
  public final static native String GameSessionSettings_LocalMap_get(long jarg1, GameSessionSettings jarg1_);
  public final static native void GameSessionSettings_LocalMap_set(long jarg1, GameSessionSettings jarg1_, String jarg2);
  public final static native String GameSessionSettings_SaveId_get(long jarg1, GameSessionSettings jarg1_);
  public final static native void GameSessionSettings_SaveId_set(long jarg1, GameSessionSettings jarg1_, String jarg2);
  public final static native int GameSessionSettings_SessionType_get(long jarg1, GameSessionSettings jarg1_);
  public final static native void GameSessionSettings_SessionType_set(long jarg1, GameSessionSettings jarg1_, int jarg2);
  public final static native void HelpshiftSupportService_ShowInbox(long jarg1, HelpshiftSupportService jarg1_);
  /**
   * Converts a HelpshiftSupportService pointer into a pointer to its native base class. The
   * address may shift under multiple inheritance, so the derived address must never be reused as a
   * base pointer without this call.
   */
  public final static native long HelpshiftSupportService_SWIGUpcast(long jarg1);
  public final static native void HelpshiftSupportService_UserLoadedSwigExplicitHelpshiftSupportService(long jarg1, HelpshiftSupportService jarg1_, long jarg2, User jarg3);
  public final static native void HelpshiftSupportService_UserUnloadedSwigExplicitHelpshiftSupportService(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_ShowSupportUISwigExplicitHelpshiftSupportService__SWIG_0(long jarg1, HelpshiftSupportService jarg1_, String jarg2);
  public final static native void HelpshiftSupportService_ShowSupportUISwigExplicitHelpshiftSupportService__SWIG_1(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_RequestUnreadMessagesCount(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_RequestUnreadInboxCount(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_PlatformUserLoaded(long jarg1, HelpshiftSupportService jarg1_, long jarg2, ApiConfig jarg3);
  public final static native void HelpshiftSupportService_PlatformUserUnloaded(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_UnreadMessagesCountReceived(long jarg1, HelpshiftSupportService jarg1_, int jarg2);
  public final static native void HelpshiftSupportService_UnreadInboxCountReceived(long jarg1, HelpshiftSupportService jarg1_, int jarg2);
  public final static native void HelpshiftSupportService_UserLoaded(long jarg1, HelpshiftSupportService jarg1_, long jarg2, User jarg3);
  public final static native void HelpshiftSupportService_UserUnloaded(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_SetAndroidInstance(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_ShowSupportUI__SWIG_0(long jarg1, HelpshiftSupportService jarg1_, String jarg2);
  public final static native void HelpshiftSupportService_ShowSupportUI__SWIG_1(long jarg1, HelpshiftSupportService jarg1_);
  /**
   * This overload also takes an ApiConfig as pointer plus proxy. Keep the pair matched, as with
   * every other wrapped argument.
   */
  public final static native void HelpshiftSupportService_ShowSupportUI__SWIG_2(long jarg1, HelpshiftSupportService jarg1_, long jarg2, ApiConfig jarg3);
  public final static native void HelpshiftSupportService_director_connect(HelpshiftSupportService obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void HelpshiftSupportService_change_ownership(HelpshiftSupportService obj, long cptr, boolean take_or_release);
  public final static native String IapProduct_GetProductId(long jarg1, IapProduct jarg1_);
  public final static native float IapProduct_GetPriceUsd(long jarg1, IapProduct jarg1_);
  public final static native float IapProduct_GetPriceOriginal(long jarg1, IapProduct jarg1_);
  public final static native String IapProduct_GetCurrency(long jarg1, IapProduct jarg1_);
  public final static native String IapProduct_GetFormattedPriceOriginal(long jarg1, IapProduct jarg1_);
  public final static native String IapProduct_FormatPriceForFont(long jarg1, IapProduct jarg1_, long jarg2);
  public final static native void IapProduct_SetProductDetailsFromRequest(long jarg1, IapProduct jarg1_, long jarg2, ProductRequest jarg3);
  public final static native long IapProduct_GetProductObject(long jarg1, IapProduct jarg1_);
  /**
   * Load reports success as a boolean. The JsonValue proxy is passed only so that the value
   * outlives the call.
   */
  public final static native boolean IapProduct_Load(long jarg1, IapProduct jarg1_, long jarg2, JsonValue jarg3);
}
