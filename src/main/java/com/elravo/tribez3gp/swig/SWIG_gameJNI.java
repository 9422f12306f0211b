/*
 * Connects Java code to the native game library through JNI entry points that run in both
 * directions. Native methods let Java call into C++, and each passes an object's native address as
 * a long, usually followed by the object's Java proxy. The static SwigDirector_ methods run the
 * other way: native code calls them to reach methods that a Java subclass overrides. Those
 * callbacks turn incoming addresses into proxy objects, mapping a zero address to null where they
 * test for it, and hand results back as native addresses through getCPtr or as int codes through
 * swigValue. Class initialization calls swig_module_init first, so the native library must be
 * loaded before this class is touched, and native objects are created and freed through new_ and
 * delete_ pairs.
 */
package com.elravo.tribez3gp.swig;

/**
 * All members are static and the class declares no fields, so it holds no state of its own.
 * Whatever state these entry points read or change lives in the native library behind them.
 */
public class SWIG_gameJNI {
  static {
    // Runs once, when the class is initialized and before any of its methods can be used. Because
    // swig_module_init is itself native, the library exporting it must already be loaded. If it is
    // not, the call throws UnsatisfiedLinkError, initialization fails, and later uses of the class
    // throw NoClassDefFoundError.
    swig_module_init();
  }


//These are the director methods

    public static void SwigDirector_AndroidClipboardManager_Copy(AndroidClipboardManager jself, String jarg1) {
        // Native code reaches Java through these SwigDirector_ methods when a C++ virtual is
        // overridden in a Java subclass; jself is that Java object. The text arrives already
        // converted to a Java String, so the override never handles a native pointer.
        jself.Copy(jarg1);
    }
    public static String SwigDirector_AndroidClipboardManager_GetData(AndroidClipboardManager jself) {
        // The override's String becomes the return value of the native virtual call that triggered
        // this method. No wrapper is involved, because strings cross JNI by value.
        return jself.GetData();
    }
    public static void SwigDirector_AndroidDeepLinking_AddHandler(AndroidDeepLinking jself, long jarg1) {
        // A zero address means the native caller passed no handler, so the override receives null
        // rather than a wrapper around address 0. Any other address is wrapped with the ownership
        // flag false. Under SWIG's proxy convention, that means discarding the wrapper does not
        // free the native handler.
        jself.AddHandler(jarg1 == 0L ? null : new SWIGTYPE_p_DeepLinkHandler(jarg1, false));
    }
    public static String SwigDirector_AndroidDeepLinking_GetOpenUrl(AndroidDeepLinking jself) {
        // The String returned by the override is passed back unchanged as the result of the native
        // GetOpenUrl virtual.
        return jself.GetOpenUrl();
    }
    public static void SwigDirector_AndroidDeepLinking_RemoveHandler(AndroidDeepLinking jself, long jarg1) {
        // Each call builds a new wrapper object, so the handler seen here is never the same Java
        // reference as the one given to AddHandler, even when both point at the same native
        // handler. An override that stores handlers cannot find them again by reference identity.
        jself.RemoveHandler(jarg1 == 0L ? null : new SWIGTYPE_p_DeepLinkHandler(jarg1, false));
    }
    public static void SwigDirector_AndroidDownloadManagerBase_DownloadImpl(AndroidDownloadManagerBase jself, int jarg1, String jarg2, String jarg3) {
        // The int and both strings pass through unchanged and in order. None of the three
        // arguments is a native object, so no address conversion happens.
        jself.DownloadImpl(jarg1, jarg2, jarg3);
    }
    public static void SwigDirector_AndroidDownloadManagerBase_Download__SWIG_0(AndroidDownloadManagerBase jself, String jarg1, String jarg2, long jarg3, long jarg4, long jarg5) {
        // Both callback addresses are wrapped with the ownership flag true; together with the
        // overload below, these are the only directors here that build owning wrappers, so these
        // Java wrappers take charge of the native function objects. Neither callback address is
        // tested for zero. The last, untyped pointer becomes null when it is zero and is wrapped
        // without ownership otherwise.
        jself.Download(jarg1, jarg2, new SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t(jarg3, true),
                new SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t(jarg4, true),
                jarg5 == 0L ? null : new SWIGTYPE_p_void(jarg5, false));
    }
    public static void SwigDirector_AndroidDownloadManagerBase_Download__SWIG_1(AndroidDownloadManagerBase jself, String jarg1, String jarg2, long jarg3, long jarg4) {
        // Same conversion as the five-argument overload, without the untyped pointer. SWIG appends
        // __SWIG_N so that each C++ overload gets its own Java name and its own native symbol.
        jself.Download(jarg1, jarg2, new SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t(jarg3, true),
                new SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t(jarg4, true));
    }
    public static void SwigDirector_AndroidDownloadManagerBase_ResetDownload(AndroidDownloadManagerBase jself) {
        // Native ResetDownload calls land here with no arguments to convert; only the Java
        // override decides what is reset.
        jself.ResetDownload();
    }
    public static void SwigDirector_AndroidDownloadManagerBase_Shutdown(AndroidDownloadManagerBase jself) {
        jself.Shutdown();
    }
    public static void SwigDirector_AndroidGameService_AddListener(AndroidGameService jself, long jarg1) {
        // Unlike the handler directors above, the listener address is not tested for zero. The
        // override therefore always receives a non-null PlatformGameServiceListener wrapper, built
        // without ownership.
        jself.AddListener(new PlatformGameServiceListener(jarg1, false));
    }
    public static void SwigDirector_AndroidGameService_Connect(AndroidGameService jself, int jarg1) {
        // The request type crosses JNI as its int code, and swigToEnum maps it back to the
        // matching EConnectionRequestType constant before the override runs. Any handling of a
        // code with no matching constant happens inside swigToEnum, not here.
        jself.Connect(PlatformGameServiceInterface.EConnectionRequestType.swigToEnum(jarg1));
    }
    public static void SwigDirector_AndroidGameService_Disconnect(AndroidGameService jself) {
        jself.Disconnect();
    }
    public static String SwigDirector_AndroidGameService_GetPlayerId(AndroidGameService jself) {
        // The player id, its type and the player name are fetched through three separate virtual
        // calls. Nothing here ties the three results together, so each one reflects the override's
        // state at the moment it is called.
        return jself.GetPlayerId();
    }
    public static String SwigDirector_AndroidGameService_GetPlayerIdType(AndroidGameService jself) {
        return jself.GetPlayerIdType();
    }
    public static String SwigDirector_AndroidGameService_GetPlayerName(AndroidGameService jself) {
        return jself.GetPlayerName();
    }
    public static boolean SwigDirector_AndroidGameService_IsConnected(AndroidGameService jself) {
        // The Java boolean maps directly onto the native bool result; no wrapper or conversion is
        // involved.
        return jself.IsConnected();
    }
    public static void SwigDirector_AndroidGameService_OpenAchievementsUI(AndroidGameService jself) {
        jself.OpenAchievementsUI();
    }
    public static void SwigDirector_AndroidGameService_RemoveListener(AndroidGameService jself, long jarg1) {
        // Wraps the listener without a zero check, like AddListener, and builds a fresh wrapper on
        // each call. Removal in the override therefore cannot rely on reference identity with the
        // wrapper passed to AddListener.
        jself.RemoveListener(new PlatformGameServiceListener(jarg1, false));
    }
    public static void SwigDirector_AndroidReviewRequester_RequestReview(AndroidReviewRequester jself) {
        jself.RequestReview();
    }
    public static void SwigDirector_AndroidScreenTextInput_AddListener(AndroidScreenTextInput jself, long jarg1) {
        // ScreenTextInput.Listener is a proxy nested in ScreenTextInput. A zero address becomes
        // null, and any other address is wrapped without ownership.
        jself.AddListener(jarg1 == 0L ? null : new ScreenTextInput.Listener(jarg1, false));
    }
    public static long SwigDirector_AndroidScreenTextInput_AndroidScreenTextInputCreator_Create(AndroidScreenTextInput.AndroidScreenTextInputCreator jself) {
        // Create returns a Java AndroidScreenTextInput, and only its native address goes back to
        // the caller. Whether the native object outlives the Java wrapper depends on that
        // wrapper's ownership, which AndroidScreenTextInput_change_ownership can hand over to
        // native code.
        return AndroidScreenTextInput.getCPtr(jself.Create());
    }
    public static long SwigDirector_AndroidScreenTextInput_GetScreenKeyboardRectangle(AndroidScreenTextInput jself) {
        // The rectangle goes back only as the native address of the RectF proxy the override
        // returns. The native caller reads the rectangle through that address, so the RectF must
        // not have been freed when this method returns.
        return RectF.getCPtr(jself.GetScreenKeyboardRectangle());
    }
    public static String SwigDirector_AndroidScreenTextInput_GetText(AndroidScreenTextInput jself) {
        return jself.GetText();
    }
    public static long SwigDirector_AndroidScreenTextInput_GetVisibleScreen(AndroidScreenTextInput jself) {
        // Uses the same address-based return as GetScreenKeyboardRectangle, here for the visible
        // screen area.
        return RectF.getCPtr(jself.GetVisibleScreen());
    }
    public static void SwigDirector_AndroidScreenTextInput_HideScreenKeyboard(AndroidScreenTextInput jself) {
        jself.HideScreenKeyboard();
    }
    public static boolean SwigDirector_AndroidScreenTextInput_IsScreenKeyboardVisible(AndroidScreenTextInput jself) {
        return jself.IsScreenKeyboardVisible();
    }
    public static void SwigDirector_AndroidScreenTextInput_RemoveListener(AndroidScreenTextInput jself, long jarg1) {
        // Uses the same zero-to-null mapping as AddListener, again with a fresh non-owning wrapper
        // for each call.
        jself.RemoveListener(jarg1 == 0L ? null : new ScreenTextInput.Listener(jarg1, false));
    }
    public static void SwigDirector_AndroidScreenTextInput_SetText(AndroidScreenTextInput jself, String jarg1) {
        jself.SetText(jarg1);
    }
    public static void SwigDirector_AndroidScreenTextInput_SetTextSelection(AndroidScreenTextInput jself, int jarg1, int jarg2) {
        // The two ints pass through in the order received. Nothing here checks that the first is
        // not greater than the second, or that either one falls inside the current text.
        jself.SetTextSelection(jarg1, jarg2);
    }
    public static void SwigDirector_AndroidScreenTextInput_ShowScreenKeyboard(AndroidScreenTextInput jself) {
        jself.ShowScreenKeyboard();
    }
    public static int SwigDirector_AppLaunchMonitorImpl_Android_GetLaunchNumber(AppLaunchMonitorImpl_Android jself) {
        // The launch number returns as a Java int, which is limited to the signed 32-bit range.
        return jself.GetLaunchNumber();
    }
    public static boolean SwigDirector_AppLaunchMonitorImpl_Android_IsFirstLaunch(AppLaunchMonitorImpl_Android jself) {
        return jself.IsFirstLaunch();
    }
    public static void SwigDirector_ApplicationAndroidBase_Exit(ApplicationAndroidBase jself) {
        jself.Exit();
    }
    public static void SwigDirector_ApplicationAndroidBase_ExitRequested(ApplicationAndroidBase jself) {
        jself.ExitRequested();
    }
    public static String SwigDirector_ApplicationAndroidBase_GetApplicationDirectory(ApplicationAndroidBase jself) {
        // The directory getters on this class each return a plain String path to native code.
        // Several of them also appear as Application_Get*Directory natives further down, which let
        // Java read the values from the native side.
        return jself.GetApplicationDirectory();
    }
    public static String SwigDirector_ApplicationAndroidBase_GetDefaultDistribFile(ApplicationAndroidBase jself) {
        return jself.GetDefaultDistribFile();
    }
    public static long SwigDirector_ApplicationAndroidBase_GetDeviceDataForAuth(ApplicationAndroidBase jself) {
        // The JsonValue the override builds goes back only as its native address, taken through
        // JsonValue.getCPtr.
        return JsonValue.getCPtr(jself.GetDeviceDataForAuth());
    }
    public static String SwigDirector_ApplicationAndroidBase_GetDownloadsDirectory(ApplicationAndroidBase jself) {
        return jself.GetDownloadsDirectory();
    }
    public static long SwigDirector_ApplicationAndroidBase_GetGameApp(ApplicationAndroidBase jself) {
        // Returns the native address held by the GameAppBase proxy that the override produces.
        return GameAppBase.getCPtr(jself.GetGameApp());
    }
    public static String SwigDirector_ApplicationAndroidBase_GetStorageDirectory(ApplicationAndroidBase jself) {
        return jself.GetStorageDirectory();
    }
    public static String SwigDirector_ApplicationAndroidBase_GetSystemLanguageCode(ApplicationAndroidBase jself) {
        return jself.GetSystemLanguageCode();
    }
    public static String SwigDirector_ApplicationAndroidBase_GetTemporaryDirectory(ApplicationAndroidBase jself) {
        return jself.GetTemporaryDirectory();
    }
    public static boolean SwigDirector_ApplicationAndroidBase_IsExitSupported(ApplicationAndroidBase jself) {
        return jself.IsExitSupported();
    }
    public static void SwigDirector_ApplicationAndroidBase_UserLoaded(ApplicationAndroidBase jself, long jarg1) {
        // A zero user address reaches the override as null. Any override must therefore accept
        // UserLoaded(null) whenever native code passes no user.
        jself.UserLoaded(jarg1 == 0L ? null : new User(jarg1, false));
    }
    public static void SwigDirector_ApplicationAndroidBase_UserUnloaded(ApplicationAndroidBase jself) {
        jself.UserUnloaded();
    }
    public static long SwigDirector_ApplicationAndroidCreator_Create(ApplicationAndroidCreator jself) {
        // The Application produced by the override is returned to the native caller only as its
        // address.
        return Application.getCPtr(jself.Create());
    }
    public static void SwigDirector_ApplicationAndroidCreator_Delete(ApplicationAndroidCreator jself, long jarg1) {
        // A zero address reaches the override as null. Other addresses are wrapped without
        // ownership, so the wrapper itself does not free the Application; what happens to the
        // object is up to the override.
        jself.Delete(jarg1 == 0L ? null : new Application(jarg1, false));
    }
    public static boolean SwigDirector_BillingService_CanMakePayments(BillingService jself) {
        // CanMakePayments and CanRequestProductDetails are separate virtual calls with separate
        // boolean results, and nothing here derives one from the other.
        return jself.CanMakePayments();
    }
    public static boolean SwigDirector_BillingService_CanRequestProductDetails(BillingService jself) {
        return jself.CanRequestProductDetails();
    }
    public static String SwigDirector_BillingService_GetIdentifier(BillingService jself) {
        return jself.GetIdentifier();
    }
    public static long SwigDirector_BillingService_GetStoreInitiatedPurchase(BillingService jself) {
        // The store-initiated purchase goes back as the address of the StorePurchase proxy the
        // override returns.
        return StorePurchase.getCPtr(jself.GetStoreInitiatedPurchase());
    }
    public static long SwigDirector_BillingService_GetUserCurrency(BillingService jself) {
        return JsonValue.getCPtr(jself.GetUserCurrency());
    }
    public static long SwigDirector_BillingService_InitiatePurchase(BillingService jself, String jarg1, String jarg2) {
        // Both strings pass through unchanged. The PurchaseRequest object the override returns
        // goes back to the native caller as its native address.
        return PurchaseRequest.getCPtr(jself.InitiatePurchase(jarg1, jarg2));
    }
    public static void SwigDirector_BillingService_LoginInStore(BillingService jself) {
        jself.LoginInStore();
    }
    public static long SwigDirector_BillingService_RequestProductDetails(BillingService jself, String jarg1) {
        // A single string passes in, and the resulting ProductRequest object goes back as its
        // native address.
        return ProductRequest.getCPtr(jself.RequestProductDetails(jarg1));
    }
    public static long SwigDirector_BillingService_RequestProductListDetails(BillingService jself, long jarg1) {
        // The incoming StringVector is wrapped without a zero check and without ownership, so
        // keeping it past the call is only valid while the native vector still exists. The result
        // goes back as the address of a ProductRequestVector.
        return ProductRequestVector.getCPtr(jself.RequestProductListDetails(new StringVector(jarg1, false)));
    }
    public static void SwigDirector_BillingService_RestorePurchases(BillingService jself, long jarg1) {
        // The IapPurchaseVector is wrapped the same way, with no zero check and no ownership. Any
        // changes the override makes through it act directly on the native vector at that address.
        jself.RestorePurchases(new IapPurchaseVector(jarg1, false));
    }
    public static void SwigDirector_BillingService_SetDelegate(BillingService jself, long jarg1) {
        // A zero address means no delegate and reaches the override as null; otherwise a
        // non-owning BillingServiceDelegate wrapper is passed.
        jself.SetDelegate(jarg1 == 0L ? null : new BillingServiceDelegate(jarg1, false));
    }
    public static void SwigDirector_CrashHandler_InitCrashlytics(CrashHandler jself) {
        // The two crash-reporting initializers are separate virtual calls with no arguments. This
        // class sets no order between them.
        jself.InitCrashlytics();
    }
    public static void SwigDirector_CrashHandler_InitReporting(CrashHandler jself) {
        jself.InitReporting();
    }
    public static void SwigDirector_CrashHandler_LogInfo(CrashHandler jself, String jarg1) {
        // The message string passes through unchanged to the Java override.
        jself.LogInfo(jarg1);
    }
    public static void SwigDirector_CrashHandler_SetBoolParameter(CrashHandler jself, String jarg1, boolean jarg2) {
        // The four Set*Parameter directors differ only in the type of the value; each passes the
        // key and the value through unchanged. For example, a native SetIntParameter with a key
        // and 3 reaches the override as the same String and 3.
        jself.SetBoolParameter(jarg1, jarg2);
    }
    public static void SwigDirector_CrashHandler_SetFloatParameter(CrashHandler jself, String jarg1, float jarg2) {
        jself.SetFloatParameter(jarg1, jarg2);
    }
    public static void SwigDirector_CrashHandler_SetIntParameter(CrashHandler jself, String jarg1, int jarg2) {
        jself.SetIntParameter(jarg1, jarg2);
    }
    public static void SwigDirector_CrashHandler_SetStringParameter(CrashHandler jself, String jarg1, String jarg2) {
        jself.SetStringParameter(jarg1, jarg2);
    }
    public static void SwigDirector_DialogsCreator_CreateAndShowDialog__SWIG_0(DialogsCreator jself, String jarg1, String jarg2, String jarg3, long jarg4, long jarg5) {
        // The listener and the trailing untyped pointer are each mapped from zero to null
        // independently; the second test is written the other way round but has the same effect.
        // Both wrappers, when built, are non-owning.
        jself.CreateAndShowDialog(jarg1, jarg2, jarg3, jarg4 == 0L ? null : new AlertDialogListener(jarg4, false),
                jarg5 != 0L ? new SWIGTYPE_p_void(jarg5, false) : null);
    }
    public static void SwigDirector_DialogsCreator_CreateAndShowDialog__SWIG_1(DialogsCreator jself, String jarg1, String jarg2, String jarg3, String jarg4, long jarg5, long jarg6) {
        // Same as the overload above, but with a fourth string before the listener. The argument
        // order is kept exactly, so the four strings map by position.
        jself.CreateAndShowDialog(jarg1, jarg2, jarg3, jarg4, jarg5 == 0L ? null : new AlertDialogListener(jarg5, false),
                jarg6 != 0L ? new SWIGTYPE_p_void(jarg6, false) : null);
    }
    public static void SwigDirector_DialogsCreator_ReleaseUserData(DialogsCreator jself, long jarg1) {
        // A zero user-data pointer reaches the override as null. Otherwise the override gets an
        // opaque, non-owning SWIGTYPE_p_void wrapper, which Java can hold and pass on but not read
        // through.
        jself.ReleaseUserData(jarg1 == 0L ? null : new SWIGTYPE_p_void(jarg1, false));
    }
    public static int SwigDirector_FramerateAdapterImpl_GetMaximumFramesPerSecond(FramerateAdapterImpl jself) {
        // The maximum frame rate goes back as a plain int. It is read with its own virtual call,
        // separate from the battery, power and device-speed checks below.
        return jself.GetMaximumFramesPerSecond();
    }
    public static boolean SwigDirector_FramerateAdapterImpl_IsFastDevice(FramerateAdapterImpl jself) {
        return jself.IsFastDevice();
    }
    public static boolean SwigDirector_FramerateAdapterImpl_IsLowBatteryLevel(FramerateAdapterImpl jself) {
        return jself.IsLowBatteryLevel();
    }
    public static boolean SwigDirector_FramerateAdapterImpl_IsPowerCablePlugged(FramerateAdapterImpl jself) {
        // Each device-state query is a separate boolean virtual call with no arguments, so the
        // override can answer each one from different sources.
        return jself.IsPowerCablePlugged();
    }
    public static void SwigDirector_GIAdsImpl_AddInterstitialListener(GIAdsImpl jself, long jarg1) {
        // SWIGTYPE_p_ classes are SWIG's opaque wrappers for types that have no full proxy class.
        // The override can store or forward this interstitial listener but has no methods to call
        // on it, and a zero address maps to null.
        jself.AddInterstitialListener(jarg1 == 0L ? null : new SWIGTYPE_p_GIInterstitialEventListener(jarg1, false));
    }
    public static void SwigDirector_GIAdsImpl_AddVideoListener(GIAdsImpl jself, long jarg1) {
        // Unlike the interstitial listener, video listeners have a full proxy class,
        // GIAdvertisingEventListener, whose native callbacks are declared further down. A zero
        // address still becomes null.
        jself.AddVideoListener(jarg1 == 0L ? null : new GIAdvertisingEventListener(jarg1, false));
    }
    public static boolean SwigDirector_GIAdsImpl_CanShowPlacement(GIAdsImpl jself, String jarg1) {
        // The placement name passes through and the boolean answer returns unchanged; each
        // placement is queried by its string.
        return jself.CanShowPlacement(jarg1);
    }
    public static float SwigDirector_GIAdsImpl_GetTimeToNext(GIAdsImpl jself, String jarg1) {
        // The placement name passes through and the float result returns as computed by the
        // override. Its unit is whatever the native caller expects, since nothing here converts
        // it.
        return jself.GetTimeToNext(jarg1);
    }
    public static boolean SwigDirector_GIAdsImpl_IsConsentSettingsAvailable(GIAdsImpl jself) {
        return jself.IsConsentSettingsAvailable();
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoDidShow(GIAdsImpl jself) {
        jself.OnGIAdsVideoDidShow();
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoReceiveFail(GIAdsImpl jself, int jarg1, String jarg2) {
        // An int code and a message string arrive together and pass through unchanged.
        jself.OnGIAdsVideoReceiveFail(jarg1, jarg2);
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoReceived(GIAdsImpl jself) {
        jself.OnGIAdsVideoReceived();
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoShowDismiss(GIAdsImpl jself, int jarg1, String jarg2) {
        // Same int-plus-message shape as OnGIAdsVideoReceiveFail, used here for the dismissal
        // event.
        jself.OnGIAdsVideoShowDismiss(jarg1, jarg2);
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoShowed(GIAdsImpl jself) {
        jself.OnGIAdsVideoShowed();
    }
    public static void SwigDirector_GIAdsImpl_OnInterstitialFail(GIAdsImpl jself, String jarg1, int jarg2, String jarg3) {
        // Interstitial events carry the placement string first, then the int code and the message.
        // An override must keep that order, because the two strings could be swapped without any
        // type error.
        jself.OnInterstitialFail(jarg1, jarg2, jarg3);
    }
    public static void SwigDirector_GIAdsImpl_OnInterstitialFinished(GIAdsImpl jself, String jarg1) {
        jself.OnInterstitialFinished(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_OnInterstitialReceiveFail(GIAdsImpl jself, String jarg1, int jarg2, String jarg3) {
        jself.OnInterstitialReceiveFail(jarg1, jarg2, jarg3);
    }
    public static void SwigDirector_GIAdsImpl_OnInterstitialReceived(GIAdsImpl jself, String jarg1) {
        jself.OnInterstitialReceived(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_OnInterstitialStarted(GIAdsImpl jself, String jarg1) {
        jself.OnInterstitialStarted(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_PlacementsRegistered(GIAdsImpl jself) {
        // Called with no arguments when native code runs PlacementsRegistered. A
        // GIAdsImpl_PlacementsRegistered native is also declared further down, for the opposite
        // direction.
        jself.PlacementsRegistered();
    }
    public static void SwigDirector_GIAdsImpl_PresentInterstitial(GIAdsImpl jself, String jarg1) {
        jself.PresentInterstitial(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_PresentVideo(GIAdsImpl jself, String jarg1) {
        jself.PresentVideo(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_RegisterPlacement(GIAdsImpl jself, String jarg1, long jarg2) {
        // The placement's TimeSpanVector is wrapped without a zero check and without ownership, so
        // it stays valid only as long as the native vector does.
        jself.RegisterPlacement(jarg1, new TimeSpanVector(jarg2, false));
    }
    public static void SwigDirector_GIAdsImpl_RemoveInterstitialListener(GIAdsImpl jself, long jarg1) {
        jself.RemoveInterstitialListener(jarg1 == 0L ? null : new SWIGTYPE_p_GIInterstitialEventListener(jarg1, false));
    }
    
    public static void SwigDirector_GIAdsImpl_RemoveVideoListener(GIAdsImpl jself, long jarg1) {
        // Uses the same mapping as AddVideoListener; the new wrapper is never the same reference
        // as the one added earlier.
        jself.RemoveVideoListener(jarg1 == 0L ? null : new GIAdvertisingEventListener(jarg1, false));
    }
    public static void SwigDirector_GIAdsImpl_RequestInterstitial(GIAdsImpl jself, String jarg1) {
        jself.RequestInterstitial(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_RequestVideo(GIAdsImpl jself) {
        // RequestVideo takes no placement, whereas RequestInterstitial above takes one as a
        // string.
        jself.RequestVideo();
    }
    public static void SwigDirector_GIAdsImpl_SendSlotShownEvent(GIAdsImpl jself, String jarg1) {
        jself.SendSlotShownEvent(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_SetProperties__SWIG_0(GIAdsImpl jself, boolean jarg1, int jarg2, int jarg3, String jarg4, String jarg5, int jarg6, int jarg7, int jarg8) {
        // Eight values pass straight through in the same order: a boolean, two ints, two strings
        // and three ints. Several neighbouring arguments share a type, so a positional mix-up in
        // an override compiles without complaint.
        jself.SetProperties(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8);
    }
    public static void SwigDirector_GIAdsImpl_SetProperties__SWIG_1(GIAdsImpl jself, long jarg1) {
        // This SetProperties overload receives the whole property set as one opaque
        // SWIGTYPE_p_GIAdvertisingProperties, wrapped without ownership. Java cannot read its
        // fields, only hold or forward it.
        jself.SetProperties(new SWIGTYPE_p_GIAdvertisingProperties(jarg1, false));
    }
    public static boolean SwigDirector_GIAdsImpl_ShouldShowLicenseAgreements(GIAdsImpl jself) {
        return jself.ShouldShowLicenseAgreements();
    }
    public static void SwigDirector_GIAdsImpl_ShowConsentSettings(GIAdsImpl jself) {
        // The consent and license-agreement calls come in query-and-show pairs. Each half is a
        // separate virtual call, and nothing here makes the show call depend on the query's
        // answer.
        jself.ShowConsentSettings();
    }
    public static void SwigDirector_GIAdsImpl_ShowLicenseAgreements(GIAdsImpl jself) {
        jself.ShowLicenseAgreements();
    }
    /**
     * Every StatisticsListener event director further down has a HelpshiftSupportService twin in
     * this group, with the same argument conversions. HelpshiftSupportService also adds
     * platform-user, unread-count, inbox and support-UI calls.
     */
    public static void SwigDirector_HelpshiftSupportService_ABTestAttributed(HelpshiftSupportService jself, String jarg1, String jarg2) {
        jself.ABTestAttributed(jarg1, jarg2);
    }
    public static void SwigDirector_HelpshiftSupportService_AnotherUserLoaded(HelpshiftSupportService jself, long jarg1) {
        // Another user's address becomes null when zero; otherwise it becomes a non-owning User
        // wrapper. The unload variant below converts its address the same way.
        jself.AnotherUserLoaded(jarg1 == 0L ? null : new User(jarg1, false));
    }
    public static void SwigDirector_HelpshiftSupportService_AnotherUserUnloaded(HelpshiftSupportService jself, long jarg1) {
        jself.AnotherUserUnloaded(jarg1 == 0L ? null : new User(jarg1, false));
    }
    public static void SwigDirector_HelpshiftSupportService_AppInstall(HelpshiftSupportService jself) {
        jself.AppInstall();
    }
    public static void SwigDirector_HelpshiftSupportService_AppLaunch(HelpshiftSupportService jself, int jarg1) {
        // The int passes through unchanged; the statistics variant below names it ts.
        jself.AppLaunch(jarg1);
    }
    public static void SwigDirector_HelpshiftSupportService_AssetsDownloadFinished(HelpshiftSupportService jself, String jarg1, int jarg2, int jarg3, String jarg4, String jarg5) {
        // The five arguments pass through in order: a string, two ints, then two strings.
        jself.AssetsDownloadFinished(jarg1, jarg2, jarg3, jarg4, jarg5);
    }
    public static void SwigDirector_HelpshiftSupportService_AssetsDownloadStarted(HelpshiftSupportService jself, String jarg1, int jarg2, String jarg3, String jarg4) {
        jself.AssetsDownloadStarted(jarg1, jarg2, jarg3, jarg4);
    }
    public static void SwigDirector_HelpshiftSupportService_BankSessionClosed(HelpshiftSupportService jself, String jarg1, boolean jarg2, String jarg3) {
        // A string, a boolean and a string pass through in order.
        jself.BankSessionClosed(jarg1, jarg2, jarg3);
    }

  /**
   * From here on, the directors name their Java receiver self instead of jself; the role is the
   * same.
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
  public static void SwigDirector_HelpshiftSupportService_GameLoadingStats(HelpshiftSupportService self, long jarg1, long jarg2, long jarg3, long jarg4) {
    // Three TimeSpan addresses and one DownloadStats address are each wrapped without a zero check
    // and without ownership. The override gets four non-null objects, which stay valid only while
    // the native values exist. DownloadStats has no full proxy and arrives opaque.
    self.GameLoadingStats(new TimeSpan(jarg1, false), new TimeSpan(jarg2, false), new TimeSpan(jarg3, false), new SWIGTYPE_p_DownloadStats(jarg4, false));
  }
  public static void SwigDirector_HelpshiftSupportService_GameStarted(HelpshiftSupportService self) {
    self.GameStarted();
  }
  public static void SwigDirector_HelpshiftSupportService_GameStateEnter(HelpshiftSupportService self, String jarg1, long jarg2) {
    // The state name passes through, and the duration address is wrapped as a non-owning TimeSpan.
    // GameStateLeave, GameStateLeaving and GameStatePreEnter below use the same conversion.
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
    // The order id, product id and currency strings come first, then the cost as an int. The
    // parameter names are the only hint of meaning the code gives.
    self.GamepayMade(gpOrderId, gpProductId, gpCurrency, gpCost);
  }
  public static void SwigDirector_HelpshiftSupportService_IapDialogClosed(HelpshiftSupportService self, String jarg1, float jarg2) {
    // A string and a float pass straight through.
    self.IapDialogClosed(jarg1, jarg2);
  }
  public static void SwigDirector_HelpshiftSupportService_IapPurchaseMade(HelpshiftSupportService self, long request, long product) {
    // The two addresses are checked separately. A zero request with a valid product reaches the
    // override as (null, product), and the reverse case as (request, null). Both wrappers, when
    // built, are non-owning.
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
  public static void SwigDirector_HelpshiftSupportService_LackOfResourcesDialogClosed(HelpshiftSupportService self, long info) {
    // ResourcesLackInfo is wrapped without a zero check, so the override always gets an object.
    // Its list of lacks is read through ResourcesLackInfo_Lacks_get further down.
    self.LackOfResourcesDialogClosed(new ResourcesLackInfo(info, false));
  }
  public static void SwigDirector_HelpshiftSupportService_NotificationsPermitted(HelpshiftSupportService self) {
    self.NotificationsPermitted();
  }
  public static void SwigDirector_HelpshiftSupportService_PaymentValidated(HelpshiftSupportService self, String orderId, String productId, float price, String currency) {
    // The price is a float, so a value such as 0.99 is held as the nearest binary float, not
    // exactly. The currency string is the fourth argument, after the price.
    self.PaymentValidated(orderId, productId, price, currency);
  }
  public static void SwigDirector_HelpshiftSupportService_PlatformUserLoaded(HelpshiftSupportService self, long user) {
    // The parameter is named user, but the address is wrapped as an ApiConfig, with no zero check
    // and no ownership. ApiConfig's fields are reached through the ApiConfig_ accessors further
    // down.
    self.PlatformUserLoaded(new ApiConfig(user, false));
  }
  public static void SwigDirector_HelpshiftSupportService_PlatformUserUnloaded(HelpshiftSupportService self) {
    self.PlatformUserUnloaded();
  }
  public static void SwigDirector_HelpshiftSupportService_RequestUnreadInboxCount(HelpshiftSupportService self) {
    // The unread-count requests carry no arguments. The native
    // HelpshiftSupportService_UnreadMessagesCountReceived and UnreadInboxCountReceived further
    // down take int counts from Java.
    self.RequestUnreadInboxCount();
  }
  public static void SwigDirector_HelpshiftSupportService_RequestUnreadMessagesCount(HelpshiftSupportService self) {
    self.RequestUnreadMessagesCount();
  }
  public static void SwigDirector_HelpshiftSupportService_ShowInbox(HelpshiftSupportService self) {
    self.ShowInbox();
  }
  public static void SwigDirector_HelpshiftSupportService_ShowSupportUI__SWIG_0(HelpshiftSupportService self, String faq) {
    // There are three ShowSupportUI overloads: this one takes a string, __SWIG_1 takes nothing,
    // and __SWIG_2 takes an ApiConfig address. Native code picks the director through the C++
    // overload it calls.
    self.ShowSupportUI(faq);
  }
  public static void SwigDirector_HelpshiftSupportService_ShowSupportUI__SWIG_1(HelpshiftSupportService self) {
    self.ShowSupportUI();
  }
  public static void SwigDirector_HelpshiftSupportService_ShowSupportUI__SWIG_2(HelpshiftSupportService self, long config) {
    // The ApiConfig is wrapped without a zero check and without ownership, matching how
    // PlatformUserLoaded converts the same type.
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
    // The step number comes first as an int, followed by an id string.
    self.TutorialStep(step, id);
  }
  public static void SwigDirector_HelpshiftSupportService_UserAuth(HelpshiftSupportService self, String jarg1, boolean jarg2) {
    // A string and a boolean pass through in order.
    self.UserAuth(jarg1, jarg2);
  }
  public static void SwigDirector_HelpshiftSupportService_UserLevelIncreased(HelpshiftSupportService self, int jarg1) {
    // The new level arrives as a plain int.
    self.UserLevelIncreased(jarg1);
  }
  public static void SwigDirector_HelpshiftSupportService_UserLoaded(HelpshiftSupportService self, long user) {
    // A zero address becomes null here, unlike PlatformUserLoaded above, which always wraps.
    self.UserLoaded(user == 0L ? null : new User(user, false));
  }
  public static void SwigDirector_HelpshiftSupportService_UserUnloaded(HelpshiftSupportService self) {
    self.UserUnloaded();
  }
  public static void SwigDirector_LocalNotificationsAndroid_AddResponseHandler(LocalNotificationsAndroid self, long handler) {
    // A zero handler address becomes null; any other address becomes a non-owning ResponseHandler,
    // the proxy nested in LocalNotifications.
    self.AddResponseHandler(handler == 0L ? null : new LocalNotifications.ResponseHandler(handler, false));
  }
  public static boolean SwigDirector_LocalNotificationsAndroid_AreNotificationsEnabled(LocalNotificationsAndroid self) {
    // The two permission-related queries, AreNotificationsEnabled and NeedRequestPermission below,
    // are independent boolean virtual calls.
    return self.AreNotificationsEnabled();
  }
  public static void SwigDirector_LocalNotificationsAndroid_CancelAllNotifications(LocalNotificationsAndroid self) {
    self.CancelAllNotifications();
  }
  public static long SwigDirector_LocalNotificationsAndroid_GetDisplayedNotifications(LocalNotificationsAndroid self) {
    // Returns the native address of the StringVector the override builds. Only the address crosses
    // back, so the native caller reads the list through the Java object's native storage.
    return StringVector.getCPtr(self.GetDisplayedNotifications());
  }
  public static boolean SwigDirector_LocalNotificationsAndroid_NeedRequestPermission(LocalNotificationsAndroid self) {
    return self.NeedRequestPermission();
  }
  public static void SwigDirector_LocalNotificationsAndroid_PushCachedResponse(LocalNotificationsAndroid self, long handler) {
    // Uses the same zero-to-null handler mapping as AddResponseHandler.
    self.PushCachedResponse(handler == 0L ? null : new LocalNotifications.ResponseHandler(handler, false));
  }
  public static void SwigDirector_LocalNotificationsAndroid_ReceivedNotificationResponse(LocalNotificationsAndroid self, String notifId, long payload) {
    // The notification id string passes through. The payload address is wrapped as a
    // NotifPayloadVector without a zero check and without ownership, and its NotifPayload entries
    // expose first and second strings.
    self.ReceivedNotificationResponse(notifId, new NotifPayloadVector(payload, false));
  }
  public static void SwigDirector_LocalNotificationsAndroid_RemoveResponseHandler(LocalNotificationsAndroid self, long handler) {
    self.RemoveResponseHandler(handler == 0L ? null : new LocalNotifications.ResponseHandler(handler, false));
  }
  public static void SwigDirector_LocalNotificationsAndroid_RequestPermissionForNotifications(LocalNotificationsAndroid self) {
    self.RequestPermissionForNotifications();
  }
  public static void SwigDirector_LocalNotificationsAndroid_ScheduleNotification(LocalNotificationsAndroid self, String jarg1, String jarg2, String notification_channel_id, long jarg4, boolean jarg5, long jarg6, int jarg7, boolean jarg8) {
    // The arguments are, in order: three strings, a TimeSpan address, a boolean, an opaque address
    // of a String-to-String unordered_map, an int and a boolean. The map has no proxy here, so
    // Java sees it only as SWIGTYPE_p_std__unordered_mapT_String_String_t.
    self.ScheduleNotification(jarg1, jarg2, notification_channel_id, new TimeSpan(jarg4, false), jarg5, new SWIGTYPE_p_std__unordered_mapT_String_String_t(jarg6, false), jarg7, jarg8);
  }
  public static void SwigDirector_LocalNotificationsAndroid_ScheduleNotificationWithId(LocalNotificationsAndroid self, String jarg1, String jarg2, String jarg3, long jarg4, boolean jarg5, long payload, String notificationId, boolean customSound) {
    // Differs from ScheduleNotification in three ways: the payload arrives as a NotifPayloadVector
    // instead of an opaque map, the int is replaced by a notification id string, and the last flag
    // is named customSound.
    self.ScheduleNotificationWithId(jarg1, jarg2, jarg3, new TimeSpan(jarg4, false), jarg5, new NotifPayloadVector(payload, false), notificationId, customSound);
  }
  public static void SwigDirector_LocalNotificationsAndroid_SetCategories(LocalNotificationsAndroid self, long categories) {
    // Channel definitions arrive as a non-owning NotifChannelVector. Each NotifChannel has name,
    // description, id and isSilent fields.
    self.SetCategories(new NotifChannelVector(categories, false));
  }
  public static void SwigDirector_PlatformGameServiceInterface_AddListener(PlatformGameServiceInterface self, long listener) {
    // The PlatformGameServiceInterface directors mirror the AndroidGameService ones above with
    // identical conversions: the listener is wrapped without a zero check, and the request type is
    // mapped through swigToEnum.
    self.AddListener(new PlatformGameServiceListener(listener, false));
  }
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
  public static void SwigDirector_PlatformGameServiceInterface_RemoveListener(PlatformGameServiceInterface self, long listener) {
    self.RemoveListener(new PlatformGameServiceListener(listener, false));
  }
  public static String SwigDirector_ProductRequest_GetCurrencyCode(ProductRequest self) {
    // ProductRequest's getters are directors too, so a Java subclass can supply product details to
    // native code. Strings and ints go back unchanged.
    return self.GetCurrencyCode();
  }
  public static String SwigDirector_ProductRequest_GetFormattedPrice(ProductRequest self) {
    return self.GetFormattedPrice();
  }
  public static String SwigDirector_ProductRequest_GetIsoFormattedPrice(ProductRequest self) {
    return self.GetIsoFormattedPrice();
  }
  public static int SwigDirector_ProductRequest_GetPrice(ProductRequest self) {
    // GetPrice returns an int, while the formatted-price getters return strings. Each comes from
    // its own override, so nothing here keeps the number and the text in step.
    return self.GetPrice();
  }
  public static String SwigDirector_ProductRequest_GetProductId(ProductRequest self) {
    return self.GetProductId();
  }
  public static int SwigDirector_ProductRequest_GetState(ProductRequest self) {
    // The Java enum returned by GetState goes back as its native int code through swigValue.
    // ProductRequest_StateToString further down takes such an int code.
    return self.GetState().swigValue();
  }
  public static boolean SwigDirector_ProductRequest_IsNeedLogin(ProductRequest self) {
    return self.IsNeedLogin();
  }
  public static void SwigDirector_PurchaseRequest_Finish(PurchaseRequest self) {
    // Finish takes no arguments and returns nothing; native code calls it on a PurchaseRequest
    // subclass through this director.
    self.Finish();
  }
  public static int SwigDirector_PurchaseRequest_GetErrorCode(PurchaseRequest self) {
    return self.GetErrorCode();
  }
  public static String SwigDirector_PurchaseRequest_GetErrorDescription(PurchaseRequest self) {
    return self.GetErrorDescription();
  }
  public static long SwigDirector_PurchaseRequest_GetPaymentObject(PurchaseRequest self) {
    // The payment object goes back as the native address of the JsonValue the override returns.
    return JsonValue.getCPtr(self.GetPaymentObject());
  }
  public static String SwigDirector_PurchaseRequest_GetProductId(PurchaseRequest self) {
    return self.GetProductId();
  }
  public static String SwigDirector_PurchaseRequest_GetPurchaseId(PurchaseRequest self) {
    return self.GetPurchaseId();
  }
  public static int SwigDirector_PurchaseRequest_GetState(PurchaseRequest self) {
    // Uses the same enum-to-int conversion through swigValue as ProductRequest's GetState.
    return self.GetState().swigValue();
  }
  public static void SwigDirector_StatisticsListener_ABTestAttributed(StatisticsListener self, String testName, String exp) {
    // StatisticsListener directors deliver analytics events as plain calls on the Java subclass.
    // The Statistics_ natives further down carry events with the same names from Java into native
    // code.
    self.ABTestAttributed(testName, exp);
  }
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
    // The int parameter is named ts; it passes through unchanged.
    self.AppLaunch(ts);
  }
  public static void SwigDirector_StatisticsListener_AssetsDownloadFinished(StatisticsListener self, String url, int cacheTime, int timeTaken, String hash, String id) {
    // Takes url, cacheTime, timeTaken, hash and id. The native Statistics_AssetsDownloadFinished
    // further down takes four ints and a string instead, so the two cannot share an argument list.
    self.AssetsDownloadFinished(url, cacheTime, timeTaken, hash, id);
  }
  public static void SwigDirector_StatisticsListener_AssetsDownloadStarted(StatisticsListener self, String url, int cacheTime, String hash, String id) {
    // Takes a string, an int and two strings. The native Statistics_AssetsDownloadStarted takes
    // three ints and a string.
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
  public static void SwigDirector_StatisticsListener_GameLoadingStats(StatisticsListener self, long jarg1, long jarg2, long jarg3, long jarg4) {
    // Builds the same four non-owning, unchecked wrappers as the HelpshiftSupportService version.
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
  public static void SwigDirector_StatisticsListener_IapPurchaseMade(StatisticsListener self, long request, long product) {
    // Checks the request and product addresses separately for zero, exactly as the
    // HelpshiftSupportService twin does.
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
  public static void SwigDirector_StatisticsListener_LackOfResourcesDialogClosed(StatisticsListener self, long info) {
    // The resource-lack info is always wrapped, never null, and the wrapper is non-owning.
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
  public static void SwigDirector_StatisticsListener_UserLoaded(StatisticsListener self, long user) {
    // A zero user address becomes null, as in the other UserLoaded directors.
    self.UserLoaded(user == 0L ? null : new User(user, false));
  }
  public static void SwigDirector_StatisticsListener_UserUnloaded(StatisticsListener self) {
    self.UserUnloaded();
  }
  public static void SwigDirector_UserEventStatisticListenerImpl_UserCustomEvent__SWIG_0(UserEventStatisticListenerImpl self, String eventName, long data) {
    // The event data arrives as a JsonValue address, wrapped without a zero check or ownership.
    // The __SWIG_1 overload further down receives a StringMap for the same event name instead.
    self.UserCustomEvent(eventName, new JsonValue(data, false));
  }

  /*
   * Part of the class SWIG_gameJNI, the JNI bridge for the game's SWIG wrappers.
   * This part covers native accessors and calls for account info, API config, download,
   * billing, Android services and crash reporting.
   */
  public final static native boolean AccountInfo_Cheater_get(long jarg1, AccountInfo jarg1_);
  /**
   * Field accessors come in _get and _set pairs. The long is the native AccountInfo address, and
   * the AccountInfo argument is its Java proxy, passed alongside so that, by SWIG's convention,
   * the proxy stays reachable during the call. The setter writes straight into the native field,
   * with no checking on the Java side.
   */
  public final static native void AccountInfo_Cheater_set(long jarg1, AccountInfo jarg1_, boolean jarg2);
  /**
   * Registration and login timestamps cross JNI as Java ints, which are signed 32-bit values.
   */
  public final static native int AccountInfo_ReqistrationTimestamp_get(long jarg1, AccountInfo jarg1_);
  public final static native void AccountInfo_ReqistrationTimestamp_set(long jarg1, AccountInfo jarg1_, int jarg2);
  public final static native int AccountInfo_LastLoginTimestamp_get(long jarg1, AccountInfo jarg1_);
  public final static native void AccountInfo_LastLoginTimestamp_set(long jarg1, AccountInfo jarg1_, int jarg2);
  public final static native boolean AccountInfo_IsTutorialPassed_get(long jarg1, AccountInfo jarg1_);
  public final static native void AccountInfo_IsTutorialPassed_set(long jarg1, AccountInfo jarg1_, boolean jarg2);
  public final static native float AccountInfo_TotalPurchased_get(long jarg1, AccountInfo jarg1_);
  /**
   * TotalPurchased is a float here, while ApiConfig's totalPurchased further down is a String.
   * Moving a value between the two needs an explicit conversion.
   */
  public final static native void AccountInfo_TotalPurchased_set(long jarg1, AccountInfo jarg1_, float jarg2);
  /**
   * The second long is a bare address with no proxy beside it. Only the listener itself comes with
   * its Java object.
   */
  public final static native void AlertDialogListener_AlertDialogPositiveButtonClicked(long jarg1, AlertDialogListener jarg1_, long jarg2);
  public final static native void AlertDialogListener_AlertDialogNegativeButtonClicked(long jarg1, AlertDialogListener jarg1_, long jarg2);
  public final static native void AndroidClipboardManager_Copy(long jarg1, AndroidClipboardManager jarg1_, String jarg2);
  public final static native String AndroidClipboardManager_GetData(long jarg1, AndroidClipboardManager jarg1_);
  /**
   * director_connect ties a Java subclass instance to its native director, so that native virtual
   * calls reach the SwigDirector_ methods at the top. In SWIG's scheme, mem_own says whether the
   * Java proxy owns the native object, and weak_global says whether the native side holds only a
   * weak global reference to obj.
   */
  public final static native void AndroidClipboardManager_director_connect(AndroidClipboardManager obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * change_ownership moves ownership: true means Java takes it, and false releases it to native
   * code. In SWIG's director scheme, native code then holds a strong reference that keeps the Java
   * object alive.
   */
  public final static native void AndroidClipboardManager_change_ownership(AndroidClipboardManager obj, long cptr, boolean take_or_release);
  /**
   * SetUrl has no SwigExplicit twin and no director method above. It is a plain call into native
   * code, and native code cannot reach a Java override of it.
   */
  public final static native void AndroidDeepLinking_SetUrl(long jarg1, AndroidDeepLinking jarg1_, String jarg2);
  public final static native void AndroidDeepLinking_AddHandler(long jarg1, AndroidDeepLinking jarg1_, long jarg2);
  /**
   * In SWIG's director scheme, SwigExplicit variants run the C++ class's own implementation
   * directly instead of dispatching virtually. A Java override that calls its superclass lands
   * here rather than being routed back into the same Java override.
   */
  public final static native void AndroidDeepLinking_AddHandlerSwigExplicitAndroidDeepLinking(long jarg1, AndroidDeepLinking jarg1_, long jarg2);
  public final static native void AndroidDeepLinking_RemoveHandler(long jarg1, AndroidDeepLinking jarg1_, long jarg2);
  public final static native void AndroidDeepLinking_RemoveHandlerSwigExplicitAndroidDeepLinking(long jarg1, AndroidDeepLinking jarg1_, long jarg2);
  public final static native String AndroidDeepLinking_GetOpenUrl(long jarg1, AndroidDeepLinking jarg1_);
  public final static native String AndroidDeepLinking_GetOpenUrlSwigExplicitAndroidDeepLinking(long jarg1, AndroidDeepLinking jarg1_);
  public final static native void AndroidDeepLinking_director_connect(AndroidDeepLinking obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidDeepLinking_change_ownership(AndroidDeepLinking obj, long cptr, boolean take_or_release);
  /**
   * In the director counterpart above, the third long is wrapped as a function taking an int, the
   * fourth as a function taking a DownloadResult, and the fifth as an untyped pointer. That holds
   * regardless of what the parameter names redirectCallback, successCallback and failureCallback
   * suggest.
   */
  public final static native void AndroidDownloadManagerBase_Download__SWIG_0(long jarg1, AndroidDownloadManagerBase jarg1_, String fileName, String url, long redirectCallback, long successCallback, long failureCallback);
  public final static native void AndroidDownloadManagerBase_Download__SWIG_1(long jarg1, AndroidDownloadManagerBase jarg1_, String fileName, String url, long redirectCallback, long successCallback);
  public final static native void AndroidDownloadManagerBase_DownloadSwigExplicitAndroidDownloadManagerBase__SWIG_0(long jarg1, AndroidDownloadManagerBase jarg1_, String fileName, String url, long redirectCallback, long successCallback, long failureCallback);
  public final static native void AndroidDownloadManagerBase_DownloadSwigExplicitAndroidDownloadManagerBase__SWIG_1(long jarg1, AndroidDownloadManagerBase jarg1_, String fileName, String url, long redirectCallback, long successCallback);
  /**
   * These look-ups are keyed by an int. DownloadImpl above also receives an int as its first
   * argument.
   */
  public final static native String AndroidDownloadManagerBase_GetFilePath(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2);
  public final static native String AndroidDownloadManagerBase_GetUrl(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2);
  /**
   * OnProgressed and OnDownloadComplete run from Java into native code, the opposite direction to
   * the DownloadImpl director. OnDownloadComplete passes the result as an address plus its
   * DownloadResult proxy.
   */
  public final static native void AndroidDownloadManagerBase_OnProgressed(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2, int jarg3);
  public final static native void AndroidDownloadManagerBase_OnDownloadComplete(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2, long jarg3, DownloadResult jarg3_);
  public final static native void AndroidDownloadManagerBase_DownloadImpl(long jarg1, AndroidDownloadManagerBase jarg1_, int jarg2, String jarg3, String jarg4);
  /**
   * SWIGUpcast converts a derived-class address into the address of its base class. With C++
   * multiple inheritance the two addresses can differ, so base-class natives must receive the
   * upcast value, not the derived one.
   */
  public final static native long AndroidDownloadManagerBase_SWIGUpcast(long jarg1);
  public final static native void AndroidDownloadManagerBase_director_connect(AndroidDownloadManagerBase obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidDownloadManagerBase_change_ownership(AndroidDownloadManagerBase obj, long cptr, boolean take_or_release);
  /**
   * Two address-and-proxy pairs follow each other here: the service first, then the listener.
   */
  public final static native void AndroidGameService_AddListener(long jarg1, AndroidGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  public final static native void AndroidGameService_AddListenerSwigExplicitAndroidGameService(long jarg1, AndroidGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  public final static native void AndroidGameService_RemoveListener(long jarg1, AndroidGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  public final static native void AndroidGameService_RemoveListenerSwigExplicitAndroidGameService(long jarg1, AndroidGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  /**
   * OnConnected, OnConnectFailed and OnDisconnected carry nothing beyond the service itself. They
   * run from Java into native code.
   */
  public final static native void AndroidGameService_OnConnected(long jarg1, AndroidGameService jarg1_);
  public final static native void AndroidGameService_OnConnectFailed(long jarg1, AndroidGameService jarg1_);
  public final static native void AndroidGameService_OnDisconnected(long jarg1, AndroidGameService jarg1_);
  public final static native long AndroidGameService_SWIGUpcast(long jarg1);
  public final static native void AndroidGameService_director_connect(AndroidGameService obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidGameService_change_ownership(AndroidGameService obj, long cptr, boolean take_or_release);
  public final static native void AndroidReviewRequester_RequestReview(long jarg1, AndroidReviewRequester jarg1_);
  public final static native void AndroidReviewRequester_director_connect(AndroidReviewRequester obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidReviewRequester_change_ownership(AndroidReviewRequester obj, long cptr, boolean take_or_release);
  /**
   * The Margin travels as an address plus its proxy; its Left, Bottom, Right and Top fields are
   * ints.
   */
  public final static native void AndroidScreenSafeAreaService_SetScreenSafeArea(long jarg1, AndroidScreenSafeAreaService jarg1_, long jarg2, Margin jarg2_);
  public final static native void AndroidScreenTextInput_AddListener(long jarg1, AndroidScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native void AndroidScreenTextInput_AddListenerSwigExplicitAndroidScreenTextInput(long jarg1, AndroidScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native void AndroidScreenTextInput_RemoveListener(long jarg1, AndroidScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native void AndroidScreenTextInput_RemoveListenerSwigExplicitAndroidScreenTextInput(long jarg1, AndroidScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  /**
   * GetVisibleScreen has no SwigExplicit twin here, while GetScreenKeyboardRectangle below has
   * one. Both return a rectangle address.
   */
  public final static native long AndroidScreenTextInput_GetVisibleScreen(long jarg1, AndroidScreenTextInput jarg1_);
  public final static native long AndroidScreenTextInput_GetScreenKeyboardRectangle(long jarg1, AndroidScreenTextInput jarg1_);
  public final static native long AndroidScreenTextInput_GetScreenKeyboardRectangleSwigExplicitAndroidScreenTextInput(long jarg1, AndroidScreenTextInput jarg1_);
  /**
   * SetCreator and GetCreator are static and take no receiver address, so the installed creator is
   * not tied to any one AndroidScreenTextInput.
   */
  public final static native void AndroidScreenTextInput_SetCreator(long jarg1, AndroidScreenTextInput.AndroidScreenTextInputCreator jarg1_);
  public final static native long AndroidScreenTextInput_GetCreator();
  public final static native long AndroidScreenTextInput_SWIGUpcast(long jarg1);
  /**
   * This is the native side of the creator's Create. With a Java subclass connected, it can reach
   * the SwigDirector Create method above.
   */
  public final static native long AndroidScreenTextInput_AndroidScreenTextInputCreator_Create(long jarg1, AndroidScreenTextInput.AndroidScreenTextInputCreator jarg1_);
  public final static native void AndroidScreenTextInput_AndroidScreenTextInputCreator_director_connect(AndroidScreenTextInput.AndroidScreenTextInputCreator obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidScreenTextInput_AndroidScreenTextInputCreator_change_ownership(AndroidScreenTextInput.AndroidScreenTextInputCreator obj, long cptr, boolean take_or_release);
  public final static native void AndroidScreenTextInput_director_connect(AndroidScreenTextInput obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AndroidScreenTextInput_change_ownership(AndroidScreenTextInput obj, long cptr, boolean take_or_release);
  /**
   * pairs crosses as a bare long with no proxy beside it, so the element type behind the address
   * is not visible here.
   */
  public final static native void AndroidStringMap_pairs_set(long jarg1, AndroidStringMap jarg1_, long jarg2);
  public final static native long AndroidStringMap_pairs_get(long jarg1, AndroidStringMap jarg1_);
  /**
   * The first and second strings are separate fields; new_AndroidStringPair near the end of the
   * class also takes both at construction.
   */
  public final static native void AndroidStringPair_first_set(long jarg1, AndroidStringPair jarg1_, String jarg2);
  public final static native String AndroidStringPair_first_get(long jarg1, AndroidStringPair jarg1_);
  public final static native void AndroidStringPair_second_set(long jarg1, AndroidStringPair jarg1_, String jarg2);
  public final static native String AndroidStringPair_second_get(long jarg1, AndroidStringPair jarg1_);
  /**
   * ApiConfig fields mix types. tag, userId, fbId, freeRam, regDate, lastLogin and totalPurchased
   * are Strings; level, gold and gems are ints; cheater, isPaying and isSupportBlocked are
   * booleans.
   */
  public final static native void ApiConfig_tag_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_tag_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_userId_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_userId_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_fbId_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_fbId_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_level_set(long jarg1, ApiConfig jarg1_, int jarg2);
  public final static native int ApiConfig_level_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_gold_set(long jarg1, ApiConfig jarg1_, int jarg2);
  public final static native int ApiConfig_gold_get(long jarg1, ApiConfig jarg1_);
  public final static native void ApiConfig_gems_set(long jarg1, ApiConfig jarg1_, int jarg2);
  public final static native int ApiConfig_gems_get(long jarg1, ApiConfig jarg1_);
  /**
   * freeRam is a String, so any numeric use needs parsing by whichever side reads it.
   */
  public final static native void ApiConfig_freeRam_set(long jarg1, ApiConfig jarg1_, String jarg2);
  public final static native String ApiConfig_freeRam_get(long jarg1, ApiConfig jarg1_);
  /**
   * This cheater field and AccountInfo's Cheater are separate fields of separate native types.
   * Nothing in this class copies one to the other.
   */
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
  /**
   * Each AppLaunchMonitorImpl_Android query has a SwigExplicit twin, so a Java override of
   * GetLaunchNumber or IsFirstLaunch can still reach the native implementation.
   */
  public final static native int AppLaunchMonitorImpl_Android_GetLaunchNumber(long jarg1, AppLaunchMonitorImpl_Android jarg1_);
  public final static native int AppLaunchMonitorImpl_Android_GetLaunchNumberSwigExplicitAppLaunchMonitorImpl_Android(long jarg1, AppLaunchMonitorImpl_Android jarg1_);
  public final static native boolean AppLaunchMonitorImpl_Android_IsFirstLaunch(long jarg1, AppLaunchMonitorImpl_Android jarg1_);
  public final static native boolean AppLaunchMonitorImpl_Android_IsFirstLaunchSwigExplicitAppLaunchMonitorImpl_Android(long jarg1, AppLaunchMonitorImpl_Android jarg1_);
  /**
   * SetAndroidInstance takes the base type AppLaunchMonitorImpl. It expects a base-class address,
   * such as one produced by AppLaunchMonitorImpl_Android_SWIGUpcast.
   */
  public final static native void AppLaunchMonitorImpl_Android_SetAndroidInstance(long jarg1, AppLaunchMonitorImpl jarg1_);
  /**
   * A static getter that returns the installed instance as a bare address.
   */
  public final static native long AppLaunchMonitorImpl_Android_GetAndroidInstance();
  public final static native long AppLaunchMonitorImpl_Android_SWIGUpcast(long jarg1);
  public final static native void AppLaunchMonitorImpl_Android_director_connect(AppLaunchMonitorImpl_Android obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AppLaunchMonitorImpl_Android_change_ownership(AppLaunchMonitorImpl_Android obj, long cptr, boolean take_or_release);
  public final static native int AppLaunchMonitorImpl_GetLaunchNumber(long jarg1, AppLaunchMonitorImpl jarg1_);
  public final static native boolean AppLaunchMonitorImpl_IsFirstLaunch(long jarg1, AppLaunchMonitorImpl jarg1_);
  public final static native boolean ApplicationAndroidBase_IsExitSupported(long jarg1, ApplicationAndroidBase jarg1_);
  /**
   * Init, Start and Shutdown are plain calls with no arguments beyond the application. No order
   * between them is enforced on the Java side.
   */
  public final static native void ApplicationAndroidBase_Init(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_Start(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native long ApplicationAndroidBase_GetGameApp(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native long ApplicationAndroidBase_GetGameAppSwigExplicitApplicationAndroidBase(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_Shutdown(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_UserLoaded(long jarg1, ApplicationAndroidBase jarg1_, long jarg2, User jarg2_);
  public final static native void ApplicationAndroidBase_UserLoadedSwigExplicitApplicationAndroidBase(long jarg1, ApplicationAndroidBase jarg1_, long jarg2, User jarg2_);
  public final static native void ApplicationAndroidBase_UserUnloaded(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_UserUnloadedSwigExplicitApplicationAndroidBase(long jarg1, ApplicationAndroidBase jarg1_);
  /**
   * The license check result reaches native code as a single String.
   */
  public final static native void ApplicationAndroidBase_OnLicenseCheckResult(long jarg1, ApplicationAndroidBase jarg1_, String jarg2);
  public final static native long ApplicationAndroidBase_GetDeviceDataForAuth(long jarg1, ApplicationAndroidBase jarg1_);
  /**
   * The exception crosses as a bare long address with no proxy, so Java has no typed view of it
   * here.
   */
  public final static native void ApplicationAndroidBase_ReportExceptionToJava(long jarg1, ApplicationAndroidBase jarg1_, long jarg2);
  public final static native void ApplicationAndroidBase_Exit(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_ExitRequested(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native void ApplicationAndroidBase_ExitRequestedSwigExplicitApplicationAndroidBase(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native String ApplicationAndroidBase_GetDefaultDistribFile(long jarg1, ApplicationAndroidBase jarg1_);
  public final static native long ApplicationAndroidBase_SWIGUpcast(long jarg1);
  public final static native void ApplicationAndroidBase_director_connect(ApplicationAndroidBase obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ApplicationAndroidBase_change_ownership(ApplicationAndroidBase obj, long cptr, boolean take_or_release);
  /**
   * Create returns the new Application's address, and Delete takes an address plus its Application
   * proxy back.
   */
  public final static native long ApplicationAndroidCreator_Create(long jarg1, ApplicationAndroidCreator jarg1_);
  public final static native void ApplicationAndroidCreator_Delete(long jarg1, ApplicationAndroidCreator jarg1_, long jarg2, Application jarg2_);
  public final static native void ApplicationAndroidCreator_SetCreator(long jarg1, ApplicationAndroidCreator jarg1_);
  public final static native long ApplicationAndroidCreator_GetCreator();
  public final static native void ApplicationAndroidCreator_director_connect(ApplicationAndroidCreator obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ApplicationAndroidCreator_change_ownership(ApplicationAndroidCreator obj, long cptr, boolean take_or_release);
  /**
   * Static accessor that returns the native Application's address. The Application_ calls below
   * take that address together with its proxy.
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
   * CreateInstance, GetInstance and DeleteInstance are static and take no object. theInstance_get
   * and theInstance_set further down read and write a static native field named theInstance.
   */
  public final static native void BillingService_CreateInstance();
  public final static native long BillingService_GetInstance();
  public final static native void BillingService_DeleteInstance();
  public final static native void BillingService_SetDelegate(long jarg1, BillingService jarg1_, long jarg2, BillingServiceDelegate jarg2_);
  public final static native String BillingService_GetIdentifier(long jarg1, BillingService jarg1_);
  public final static native long BillingService_GetUserCurrency(long jarg1, BillingService jarg1_);
  public final static native long BillingService_GetUserCurrencySwigExplicitBillingService(long jarg1, BillingService jarg1_);
  public final static native boolean BillingService_CanMakePayments(long jarg1, BillingService jarg1_);
  public final static native boolean BillingService_CanRequestProductDetails(long jarg1, BillingService jarg1_);
  /**
   * Each product request comes back as the address of a ProductRequest.
   */
  public final static native long BillingService_RequestProductDetails(long jarg1, BillingService jarg1_, String jarg2);
  /**
   * The list form takes a StringVector as an address plus its proxy and returns the address of a
   * ProductRequestVector.
   */
  public final static native long BillingService_RequestProductListDetails(long jarg1, BillingService jarg1_, long jarg2, StringVector jarg2_);
  public final static native long BillingService_InitiatePurchase(long jarg1, BillingService jarg1_, String jarg2, String jarg3);
  public final static native long BillingService_GetStoreInitiatedPurchase(long jarg1, BillingService jarg1_);
  public final static native void BillingService_RestorePurchases(long jarg1, BillingService jarg1_, long jarg2, IapPurchaseVector jarg2_);
  public final static native void BillingService_LoginInStore(long jarg1, BillingService jarg1_);
  public final static native void BillingService_director_connect(BillingService obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void BillingService_change_ownership(BillingService obj, long cptr, boolean take_or_release);
  /**
   * BillingServiceDelegate callbacks into native code each pass a request as an address plus its
   * proxy. PurchaseInitiatedFromStore passes a StorePurchase instead.
   */
  public final static native void BillingServiceDelegate_ProductRequestCompleted(long jarg1, BillingServiceDelegate jarg1_, long jarg2, ProductRequest jarg2_);
  public final static native void BillingServiceDelegate_ProductRequestFailed(long jarg1, BillingServiceDelegate jarg1_, long jarg2, ProductRequest jarg2_);
  public final static native void BillingServiceDelegate_PurchaseRequestCompleted(long jarg1, BillingServiceDelegate jarg1_, long jarg2, PurchaseRequest jarg2_);
  public final static native void BillingServiceDelegate_PurchaseRequestFailed(long jarg1, BillingServiceDelegate jarg1_, long jarg2, PurchaseRequest jarg2_);
  public final static native void BillingServiceDelegate_PurchaseRequestCancelled(long jarg1, BillingServiceDelegate jarg1_, long jarg2, PurchaseRequest jarg2_);
  public final static native void BillingServiceDelegate_PurchaseInitiatedFromStore(long jarg1, BillingServiceDelegate jarg1_, long jarg2, StorePurchase jarg2_);
  /**
   * Reads the static native theInstance field. The setter below takes an address plus its proxy
   * and overwrites the field.
   */
  public final static native long BillingService_theInstance_get();
  public final static native void BillingService_theInstance_set(long jarg1, BillingService jarg1_);
  /**
   * The long between the logger and the message carries no proxy; the String is the text handed to
   * Write.
   */
  public final static native void ConsoleLogger_Write(long jarg1, ConsoleLogger jarg1_, long jarg2, String jarg3);
  public final static native void CrashHandler_InitReporting(long jarg1, CrashHandler jarg1_);
  public final static native void CrashHandler_InitReportingSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_);
  public final static native void CrashHandler_InitCrashlytics(long jarg1, CrashHandler jarg1_);
  public final static native void CrashHandler_InitCrashlyticsSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_);
  /**
   * CrashHandler_GetInstance is static and returns an address; CrashHandler_SetInstance further
   * down installs one.
   */
  public final static native long CrashHandler_GetInstance();
  /**
   * GetCrashlyticsContext returns a bare address, and nothing here describes the type behind it.
   */
  public final static native long CrashHandler_GetCrashlyticsContext(long jarg1, CrashHandler jarg1_);

  // Called from native code: wraps the native parameter map without taking ownership.
  public static void SwigDirector_UserEventStatisticListenerImpl_UserCustomEvent__SWIG_1(UserEventStatisticListenerImpl jself, String eventName, long params) {
    jself.UserCustomEvent(eventName, new StringMap(params, false));
  }

  // Generated JNI bridge class. Declares native entry points for the crash handler, dialogs,
  // downloads, framerate, ads, game session, help desk, HTTP, and in-app purchase types,
  // among others.
  /**
   * Methods named ClassName_Member map one-to-one to exported JNI symbols. The underscore in this
   * class's name is encoded as "_1" in those symbols, so GGameApp_get resolves to
   * Java_com_elravo_tribez3gp_swig_SWIG_1gameJNI_GGameApp_1get. Renaming this class, its
   * package or any method here breaks binding at call time unless the native side is rebuilt to
   * match.
   */
  public final static native long GGameApp_get();
  /**
   * GGameApp_set takes the address, then the GameAppBase proxy. The proxy is named jarg2 here
   * rather than jarg1_, but it plays the same role.
   */
  public final static native void GGameApp_set(long jarg1, GameAppBase jarg2);
  /**
   * GetOccupiedMemory returns a 64-bit long straight from native code, with no object wrapped
   * around it.
   */
  public final static native long GetOccupiedMemory();
  /**
   * GetDialogsCreator returns the installed DialogsCreator as an address; SetDialogsCreator
   * further down installs one.
   */
  public final static native long GetDialogsCreator();
  /**
   * Takes three strings, the listener as an address followed by its proxy, then the untyped
   * user-data address. The CreateAndShowDialog director above receives the same values in the same
   * order.
   */
  public final static native void DialogsCreator_CreateAndShowDialog__SWIG_0(long jarg1, DialogsCreator jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, AlertDialogListener jarg6, long jarg7);
  public final static native void DialogsCreator_CreateAndShowDialog__SWIG_1(long jarg1, DialogsCreator jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, long jarg6, AlertDialogListener jarg7, long jarg8);
  /**
   * The user data crosses as a bare address and is the only argument besides the creator.
   */
  public final static native void DialogsCreator_ReleaseUserData(long jarg1, DialogsCreator jarg1_, long jarg2);
  public final static native void DialogsCreator_director_connect(DialogsCreator obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void DialogsCreator_change_ownership(DialogsCreator obj, long cptr, boolean take_or_release);
  /**
   * The Set*Parameter natives take a key String and a typed value, and each of the four has a
   * SwigExplicit twin below.
   */
  public final static native void CrashHandler_SetStringParameter(long jarg1, CrashHandler jarg1_, String jarg2, String jarg3);
  public final static native void CrashHandler_SetIntParameter(long jarg1, CrashHandler jarg1_, String jarg2, int jarg3);
  public final static native void CrashHandler_SetFloatParameter(long jarg1, CrashHandler jarg1_, String jarg2, float jarg3);
  public final static native void CrashHandler_SetBoolParameter(long jarg1, CrashHandler jarg1_, String jarg2, boolean jarg3);
  public final static native void CrashHandler_SetStringParameterSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2, String jarg3);
  public final static native void CrashHandler_SetIntParameterSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2, int jarg3);
  public final static native void CrashHandler_SetFloatParameterSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2, float jarg3);
  public final static native void CrashHandler_SetBoolParameterSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2, boolean jarg3);
  /**
   * LogInfo and its SwigExplicit twin take a single String after the handler.
   */
  public final static native void CrashHandler_LogInfo(long jarg1, CrashHandler jarg1_, String jarg2);
  public final static native void CrashHandler_LogInfoSwigExplicitCrashHandler(long jarg1, CrashHandler jarg1_, String jarg2);
  public final static native void CrashHandler_SetInstance(long jarg1, CrashHandler jarg1_);
  public final static native void CrashHandler_director_connect(CrashHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CrashHandler_change_ownership(CrashHandler obj, long cptr, boolean take_or_release);
  /**
   * The frame-rate-lock enum values are read from native code at run time rather than written into
   * Java, so Java uses whatever values the native build defines.
   */
  public final static native int FramerateAdapterImpl_EFrameRateLock_Standart_get();
  public final static native int FramerateAdapterImpl_EFrameRateLock_HighPerformance_get();
  public final static native int FramerateAdapterImpl_EFrameRateLock_PowerSaver_get();
  /**
   * Takes a bare long and returns an int.
   */
  public final static native int FramerateAdapterImpl_SelectPreferredFramesPerSecond(long jarg1, FramerateAdapterImpl jarg1_, long jarg2);
  public final static native boolean FramerateAdapterImpl_IsFastDevice(long jarg1, FramerateAdapterImpl jarg1_);
  public final static native boolean FramerateAdapterImpl_IsLowBatteryLevel(long jarg1, FramerateAdapterImpl jarg1_);
  public final static native boolean FramerateAdapterImpl_IsPowerCablePlugged(long jarg1, FramerateAdapterImpl jarg1_);
  /**
   * SetSettingFramerate takes a bare address, while SetPreferredFramesPerSecond below takes a
   * plain int.
   */
  public final static native void FramerateAdapterImpl_SetSettingFramerate(long jarg1, FramerateAdapterImpl jarg1_, long jarg2);
  public final static native void FramerateAdapterImpl_SetPreferredFramesPerSecond(long jarg1, FramerateAdapterImpl jarg1_, int jarg2);
  public final static native int FramerateAdapterImpl_GetMaximumFramesPerSecond(long jarg1, FramerateAdapterImpl jarg1_);
  public final static native void FramerateAdapterImpl_director_connect(FramerateAdapterImpl obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void FramerateAdapterImpl_change_ownership(FramerateAdapterImpl obj, long cptr, boolean take_or_release);
  /**
   * SetCustomInstance takes a DownloadManager address plus its proxy; GetInstance below is static
   * and returns an address.
   */
  public final static native void DownloadManager_SetCustomInstance(long jarg1, DownloadManager jarg1_);
  public final static native long DownloadManager_GetInstance();
  /**
   * DownloadManager's Download overloads have the same shape as AndroidDownloadManagerBase's: two
   * strings, two callback addresses and, in __SWIG_0, a fifth address.
   */
  public final static native void DownloadManager_Download__SWIG_0(long jarg1, DownloadManager jarg1_, String jarg2, String jarg3, long jarg4, long jarg5, long jarg6);
  public final static native void DownloadManager_Download__SWIG_1(long jarg1, DownloadManager jarg1_, String jarg2, String jarg3, long jarg4, long jarg5);
  public final static native void DownloadManager_Shutdown(long jarg1, DownloadManager jarg1_);
  public final static native void DownloadManager_ResetDownload(long jarg1, DownloadManager jarg1_);
  /**
   * Percent is a float, while Downloaded and Total are ints.
   */
  public final static native void DownloadProgress_Percent_set(long jarg1, DownloadProgress jarg1_, float jarg2);
  public final static native float DownloadProgress_Percent_get(long jarg1, DownloadProgress jarg1_);
  public final static native void DownloadProgress_Downloaded_set(long jarg1, DownloadProgress jarg1_, int jarg2);
  public final static native int DownloadProgress_Downloaded_get(long jarg1, DownloadProgress jarg1_);
  public final static native void DownloadProgress_Total_set(long jarg1, DownloadProgress jarg1_, int jarg2);
  public final static native int DownloadProgress_Total_get(long jarg1, DownloadProgress jarg1_);
  /**
   * new_DownloadProgress returns the address of a new native object, and delete_DownloadProgress
   * frees it. After the delete, the address must not be passed to any other native method here.
   */
  public final static native long new_DownloadProgress();
  public final static native void delete_DownloadProgress(long jarg1);
  /**
   * kUnknownHttpStatus is read from native code at run time as an int, the same type as the
   * HttpStatus field below.
   */
  public final static native int DownloadResult_kUnknownHttpStatus_get();
  public final static native void DownloadResult_Url_set(long jarg1, DownloadResult jarg1_, String jarg2);
  public final static native String DownloadResult_Url_get(long jarg1, DownloadResult jarg1_);
  public final static native void DownloadResult_FilePath_set(long jarg1, DownloadResult jarg1_, String jarg2);
  public final static native String DownloadResult_FilePath_get(long jarg1, DownloadResult jarg1_);
  public final static native void DownloadResult_DownloadedBytes_set(long jarg1, DownloadResult jarg1_, int jarg2);
  public final static native int DownloadResult_DownloadedBytes_get(long jarg1, DownloadResult jarg1_);
  /**
   * ResponseHeaders is a bare long address, so the header container's type is not exposed here.
   */
  public final static native void DownloadResult_ResponseHeaders_set(long jarg1, DownloadResult jarg1_, long jarg2);
  public final static native long DownloadResult_ResponseHeaders_get(long jarg1, DownloadResult jarg1_);
  /**
   * Error and HttpStatus are both ints, each with its own getter and setter.
   */
  public final static native void DownloadResult_Error_set(long jarg1, DownloadResult jarg1_, int jarg2);
  public final static native int DownloadResult_Error_get(long jarg1, DownloadResult jarg1_);
  public final static native void DownloadResult_HttpStatus_set(long jarg1, DownloadResult jarg1_, int jarg2);
  public final static native int DownloadResult_HttpStatus_get(long jarg1, DownloadResult jarg1_);
  /**
   * In SWIG's std::vector wrapper, doAdd__SWIG_0 appends a value, and doAdd__SWIG_1 further down
   * inserts at an int index.
   */
  public final static native void IapPurchaseVector_doAdd__SWIG_0(long jarg1, IapPurchaseVector jarg1_, long jarg2, IapPurchase jarg2_);
  public final static native long IapPurchaseVector_capacity(long jarg1, IapPurchaseVector jarg1_);
  public final static native void IapPurchaseVector_clear(long jarg1, IapPurchaseVector jarg1_);
  /**
   * GetPlayer and GetSession return addresses; StopBot takes nothing beyond the game.
   */
  public final static native long Game_GetPlayer(long jarg1, Game jarg1_);
  public final static native long Game_GetSession(long jarg1, Game jarg1_);
  public final static native void Game_StopBot(long jarg1, Game jarg1_);
  /**
   * Game_GetInstance is static and returns an address. TheGame_get further down reads a global of
   * the same type.
   */
  public final static native long Game_GetInstance();
  public final static native void GIAdsImpl_RemoveInterstitialListenerSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native void GIAdsImpl_AddInterstitialListenerSwigExplicitGIAdsImpl(long jarg1, GIAdsImpl jarg1_, long jarg2);
  /**
   * The listener proxy is named jarg3 rather than jarg2_ but still follows its address. The
   * interstitial-listener variants above have no proxy at all, because that type is opaque.
   */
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
  /**
   * A SwigExplicit form exists only for the __SWIG_1 overload of SetProperties, not for __SWIG_0.
   */
  public final static native void GIAdsImpl_SetPropertiesSwigExplicitGIAdsImpl__SWIG_1(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native void GIAdsImpl_AddVideoListener(long jarg1, GIAdsImpl jarg1_, long jarg2, GIAdvertisingEventListener jarg3);
  public final static native void GIAdsImpl_RemoveVideoListener(long jarg1, GIAdsImpl jarg1_, long jarg2, GIAdvertisingEventListener jarg3);
  public final static native void GIAdsImpl_AddInterstitialListener(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native void GIAdsImpl_RemoveInterstitialListener(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native boolean GIAdsImpl_IsConsentSettingsAvailable(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_PlacementsRegistered(long jarg1, GIAdsImpl jarg1_);
  public final static native void GIAdsImpl_SendSlotShownEvent(long jarg1, GIAdsImpl jarg1_, String jarg2);
  /**
   * Carries the same eight values as the SetProperties__SWIG_0 director, in the same order.
   */
  public final static native void GIAdsImpl_SetProperties__SWIG_0(long jarg1, GIAdsImpl jarg1_, boolean jarg2, int jarg3, int jarg4, String jarg5, String jarg6, int jarg7, int jarg8, int jarg9);
  public final static native void GIAdsImpl_SetProperties__SWIG_1(long jarg1, GIAdsImpl jarg1_, long jarg2);
  public final static native float GIAdsImpl_GetTimeToNext(long jarg1, GIAdsImpl jarg1_, String jarg2);
  public final static native boolean GIAdsImpl_CanShowPlacement(long jarg1, GIAdsImpl jarg1_, String jarg2);
  /**
   * The placement's TimeSpanVector travels as an address plus its proxy.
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
   * Takes this object's address and proxy and hands them to native code as the instance to use.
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
  /**
   * These run from Java into native code. ReceiveFail and ShowDismiss below each carry one extra
   * bare address.
   */
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoReceived(long jarg1, GIAdvertisingEventListener jarg1_);
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoShowed(long jarg1, GIAdvertisingEventListener jarg1_);
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoDidShow(long jarg1, GIAdvertisingEventListener jarg1_);
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoReceiveFail(long jarg1, GIAdvertisingEventListener jarg1_, long jarg2);
  public final static native void GIAdvertisingEventListener_OnGIAdvertisingVideoShowDismiss(long jarg1, GIAdvertisingEventListener jarg1_, long jarg2);
  public final static native int EOrganicStatus_Unknown_get();
  /**
   * The HTTP method crosses as an int code in both the getter and the setter.
   */
  public final static native int HttpRequest_GetMethod(long jarg1, HttpRequest jarg1_);
  public final static native String HttpRequest_GetUrl(long jarg1, HttpRequest jarg1_);
  public final static native void HttpRequest_SetMethod(long jarg1, HttpRequest jarg1_, int jarg2);
  public final static native void HttpRequest_SetUrl(long jarg1, HttpRequest jarg1_, String jarg2);
  /**
   * GetBody returns a raw address and GetBodyLength an int. The body never crosses JNI as a Java
   * array.
   */
  public final static native long HttpRequest_GetBody(long jarg1, HttpRequest jarg1_);
  public final static native int HttpRequest_GetBodyLength(long jarg1, HttpRequest jarg1_);
  /**
   * __SWIG_0 takes an address and an int length; __SWIG_1 takes the address alone.
   */
  public final static native void HttpRequest_SetBody__SWIG_0(long jarg1, HttpRequest jarg1_, long jarg2, int jarg3);
  public final static native void HttpRequest_SetBody__SWIG_1(long jarg1, HttpRequest jarg1_, long jarg2);
  public final static native long HttpRequest_GetHeaders(long jarg1, HttpRequest jarg1_);
  /**
   * SetHeader takes two strings; SetContentType takes one.
   */
  public final static native void HttpRequest_SetHeader(long jarg1, HttpRequest jarg1_, String jarg2, String jarg3);
  public final static native void HttpRequest_SetContentType(long jarg1, HttpRequest jarg1_, String jarg2);
  /**
   * User data is stored and read as a bare address, with no proxy on either side.
   */
  public final static native long HttpRequest_GetUserData(long jarg1, HttpRequest jarg1_);
  public final static native void HttpRequest_SetUserData(long jarg1, HttpRequest jarg1_, long jarg2);
  /**
   * Initialize is static and takes no arguments.
   */
  public final static native void HttpClient_Initialize();
  /**
   * Both Send overloads take the client and a request as an address plus its proxy. __SWIG_1 adds
   * one more bare address.
   */
  public final static native void HttpClient_Send__SWIG_0(long jarg1, HttpClient jarg1_, long jarg2, HttpRequest jarg3);
  public final static native void HttpClient_Send__SWIG_1(long jarg1, HttpClient jarg1_, long jarg2, HttpRequest jarg3, long jarg4);
  public final static native void HttpClient_Download__SWIG_0(long jarg1, HttpClient jarg1_, String jarg2, String jarg3, long jarg4, long jarg5, long jarg6);
  public final static native void HttpClient_Download__SWIG_1(long jarg1, HttpClient jarg1_, String jarg2, String jarg3, long jarg4, long jarg5);
  /**
   * Status is an int and GetBytes returns an address. GetBytesAsString returns the body as a Java
   * String instead.
   */
  public final static native int HttpResponse_GetStatus(long jarg1, HttpResponse jarg1_);
  public final static native long HttpResponse_GetBytes(long jarg1, HttpResponse jarg1_);
  public final static native String HttpResponse_GetBytesAsString(long jarg1, HttpResponse jarg1_);
  public final static native long HttpResponse_GetHeaders(long jarg1, HttpResponse jarg1_);
  public final static native String HttpResponse_GetHeader(long jarg1, HttpResponse jarg1_, String jarg2);
  public final static native long HttpResponse_GetUserData(long jarg1, HttpResponse jarg1_);
  /**
   * LocalMap and SaveId are Strings, and SessionType is an int.
   */
  public final static native String GameSessionSettings_LocalMap_get(long jarg1, GameSessionSettings jarg1_);
  public final static native void GameSessionSettings_LocalMap_set(long jarg1, GameSessionSettings jarg1_, String jarg2);
  public final static native String GameSessionSettings_SaveId_get(long jarg1, GameSessionSettings jarg1_);
  public final static native void GameSessionSettings_SaveId_set(long jarg1, GameSessionSettings jarg1_, String jarg2);
  public final static native int GameSessionSettings_SessionType_get(long jarg1, GameSessionSettings jarg1_);
  public final static native void GameSessionSettings_SessionType_set(long jarg1, GameSessionSettings jarg1_, int jarg2);
  /**
   * GameSessionConnected carries a boolean, Disconnected carries a bare address and a string, and
   * SyncError carries a JsonValue.
   */
  public final static native void GameSessionListener_GameSessionConnected(long jarg1, GameSessionListener jarg1_, long jarg2, GameSession jarg2_, boolean jarg3);
  public final static native void GameSessionListener_GameSessionDisconnected(long jarg1, GameSessionListener jarg1_, long jarg2, GameSession jarg2_, long jarg3, String jarg4);
  public final static native void GameSessionListener_GameSessionServerError(long jarg1, GameSessionListener jarg1_, long jarg2, GameSession jarg2_, String jarg3);
  public final static native void GameSessionListener_GameSessionSyncing(long jarg1, GameSessionListener jarg1_, long jarg2, GameSession jarg2_);
  public final static native void GameSessionListener_GameSessionSynced(long jarg1, GameSessionListener jarg1_, long jarg2, GameSession jarg2_);
  public final static native void GameSessionListener_GameSessionSyncError(long jarg1, GameSessionListener jarg1_, long jarg2, GameSession jarg2_, long jarg3, JsonValue jarg3_);
  public final static native long new_GameSessionListener();
  public final static native void delete_GameSessionListener(long jarg1);
  public final static native void HelpshiftSupportService_ShowInbox(long jarg1, HelpshiftSupportService jarg1_);
  public final static native long HelpshiftSupportService_SWIGUpcast(long jarg1);
  /**
   * These SwigExplicit forms let a Java override of UserLoaded, UserUnloaded or ShowSupportUI
   * still reach the native implementation.
   */
  public final static native void HelpshiftSupportService_UserLoadedSwigExplicitHelpshiftSupportService(long jarg1, HelpshiftSupportService jarg1_, long jarg2, User jarg3);
  public final static native void HelpshiftSupportService_UserUnloadedSwigExplicitHelpshiftSupportService(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_ShowSupportUISwigExplicitHelpshiftSupportService__SWIG_0(long jarg1, HelpshiftSupportService jarg1_, String jarg2);
  public final static native void HelpshiftSupportService_ShowSupportUISwigExplicitHelpshiftSupportService__SWIG_1(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_RequestUnreadMessagesCount(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_RequestUnreadInboxCount(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_PlatformUserLoaded(long jarg1, HelpshiftSupportService jarg1_, long jarg2, ApiConfig jarg3);
  public final static native void HelpshiftSupportService_PlatformUserUnloaded(long jarg1, HelpshiftSupportService jarg1_);
  /**
   * Counts pass from Java into native code as ints.
   */
  public final static native void HelpshiftSupportService_UnreadMessagesCountReceived(long jarg1, HelpshiftSupportService jarg1_, int jarg2);
  public final static native void HelpshiftSupportService_UnreadInboxCountReceived(long jarg1, HelpshiftSupportService jarg1_, int jarg2);
  public final static native void HelpshiftSupportService_UserLoaded(long jarg1, HelpshiftSupportService jarg1_, long jarg2, User jarg3);
  public final static native void HelpshiftSupportService_UserUnloaded(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_SetAndroidInstance(long jarg1, HelpshiftSupportService jarg1_);
  public final static native void HelpshiftSupportService_ShowSupportUI__SWIG_0(long jarg1, HelpshiftSupportService jarg1_, String jarg2);
  public final static native void HelpshiftSupportService_ShowSupportUI__SWIG_1(long jarg1, HelpshiftSupportService jarg1_);
  /**
   * __SWIG_2 takes an ApiConfig as an address plus its proxy, matching the ShowSupportUI__SWIG_2
   * director above.
   */
  public final static native void HelpshiftSupportService_ShowSupportUI__SWIG_2(long jarg1, HelpshiftSupportService jarg1_, long jarg2, ApiConfig jarg3);
  public final static native void HelpshiftSupportService_director_connect(HelpshiftSupportService obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void HelpshiftSupportService_change_ownership(HelpshiftSupportService obj, long cptr, boolean take_or_release);
  public final static native String IapProduct_GetProductId(long jarg1, IapProduct jarg1_);
  /**
   * GetPriceUsd and GetPriceOriginal return floats from separate calls. GetCurrency and
   * GetFormattedPriceOriginal return strings.
   */
  public final static native float IapProduct_GetPriceUsd(long jarg1, IapProduct jarg1_);
  public final static native float IapProduct_GetPriceOriginal(long jarg1, IapProduct jarg1_);
  public final static native String IapProduct_GetCurrency(long jarg1, IapProduct jarg1_);
  public final static native String IapProduct_GetFormattedPriceOriginal(long jarg1, IapProduct jarg1_);
  /**
   * FormatPriceForFont takes a bare address and returns a String.
   */
  public final static native String IapProduct_FormatPriceForFont(long jarg1, IapProduct jarg1_, long jarg2);
  public final static native void IapProduct_SetProductDetailsFromRequest(long jarg1, IapProduct jarg1_, long jarg2, ProductRequest jarg3);
  public final static native long IapProduct_GetProductObject(long jarg1, IapProduct jarg1_);
  /**
   * IapProduct_Load returns a boolean, unlike IapPurchase_Load, which returns nothing.
   */
  public final static native boolean IapProduct_Load(long jarg1, IapProduct jarg1_, long jarg2, JsonValue jarg3);

  // Native method declarations for the SWIG bindings of vectors, purchases, JSON values, local
  // notifications, margins, and platform game services.
	public final static native void IapPurchaseVector_reserve(long jarg1, IapPurchaseVector jarg1_, long jarg2);
	/**
	 * doGet reads by int index. doSet and doRemove return an address which, in SWIG's vector
	 * wrapper, is the element that was replaced or removed.
	 */
	public final static native long IapPurchaseVector_doGet(long jarg1, IapPurchaseVector jarg1_, int jarg2);
	public final static native long IapPurchaseVector_doSet(long jarg1, IapPurchaseVector jarg1_, int jarg2, long jarg3, IapPurchase jarg3_);
	public final static native void IapPurchaseVector_doAdd__SWIG_1(long jarg1, IapPurchaseVector jarg1_, int jarg2, long jarg3, IapPurchase jarg3_);
	public final static native long IapPurchaseVector_doRemove(long jarg1, IapPurchaseVector jarg1_, int jarg2);
	/**
	 * doSize returns an int, while capacity and reserve use longs.
	 */
	public final static native int IapPurchaseVector_doSize(long jarg1, IapPurchaseVector jarg1_);
	public final static native boolean IapPurchaseVector_isEmpty(long jarg1, IapPurchaseVector jarg1_);
	/**
	 * Backs AbstractList.removeRange, whose contract removes from the first index up to, but not
	 * including, the second. For example, on [a, b, c, d], (1, 3) leaves [a, d].
	 */
	public final static native void IapPurchaseVector_doRemoveRange(long jarg1, IapPurchaseVector jarg1_, int jarg2, int jarg3);
	public final static native long IapPurchase_GetRuntimeTypeStatic();
	public final static native long IapPurchase_SWIGUpcast(long jarg1);
	/**
	 * GetRuntimeTypeStatic gives the class's type address and GetRuntimeType an instance's.
	 * Object_IsA further down takes such a type address.
	 */
	public final static native long IapPurchase_GetRuntimeType(long jarg1, IapPurchase jarg1_);
	public final static native String IapPurchase_GetProductId(long jarg1, IapPurchase jarg1_);
	public final static native String IapPurchase_GetPurchaseId(long jarg1, IapPurchase jarg1_);
	public final static native void IapPurchase_SetPurchaseId(long jarg1, IapPurchase jarg1_, String jarg2);
	/**
	 * Load and Write exchange the purchase's state with a JsonValue passed as an address plus its
	 * proxy.
	 */
	public final static native void IapPurchase_Load(long jarg1, IapPurchase jarg1_, long jarg2, JsonValue jarg2_);
	public final static native void IapPurchase_Write(long jarg1, IapPurchase jarg1_, long jarg2, JsonValue jarg2_);
	/**
	 * Lack is a vector of ResourceLack with the same doGet, doSet, doAdd and doRemove layout as
	 * the other vectors.
	 */
	public final static native long Lack_capacity(long jarg1, Lack jarg1_);
	public final static native void Lack_reserve(long jarg1, Lack jarg1_, long jarg2);
	public final static native void Lack_clear(long jarg1, Lack jarg1_);
	public final static native long Lack_doGet(long jarg1, Lack jarg1_, int jarg2);
	public final static native long Lack_doSet(long jarg1, Lack jarg1_, int jarg2, long jarg3, ResourceLack jarg3_);
	public final static native void Lack_doAdd__SWIG_1(long jarg1, Lack jarg1_, int jarg2, long jarg3, ResourceLack jarg3_);
	public final static native long Lack_doRemove(long jarg1, Lack jarg1_, int jarg2);
	public final static native int Lack_doSize(long jarg1, Lack jarg1_);
	public final static native boolean Lack_isEmpty(long jarg1, Lack jarg1_);
	public final static native void Lack_doAdd__SWIG_0(long jarg1, Lack jarg1_, long jarg2, ResourceLack jarg2_);
	public final static native void Lack_doRemoveRange(long jarg1, Lack jarg1_, int jarg2, int jarg3);
	/**
	 * Only director_connect is declared at this point. LocalNotificationsAndroid's
	 * change_ownership comes further down, next to PlatformGameServiceInterface's.
	 */
	public final static native void LocalNotificationsAndroid_director_connect(LocalNotificationsAndroid obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void LocalNotifications_AddResponseHandler(long jarg1, LocalNotifications jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotifications_RemoveResponseHandler(long jarg1, LocalNotifications jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotifications_PushCachedResponse(long jarg1, LocalNotifications jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotifications_RequestPermissionForNotifications(long jarg1, LocalNotifications jarg1_);
	public final static native boolean LocalNotifications_AreNotificationsEnabled(long jarg1, LocalNotifications jarg1_);
	public final static native long LocalNotifications_GetInstance();
	public final static native void LocalNotifications_CancelAllNotifications(long jarg1, LocalNotifications jarg1_);
	/**
	 * The unordered_map travels as a bare long, and the delay as a TimeSpan address plus its
	 * proxy.
	 */
	public final static native void LocalNotifications_ScheduleNotification(long jarg1, LocalNotifications jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, TimeSpan jarg5_, boolean jarg6, long jarg7, int jarg8, boolean jarg9);
	public final static native long LocalNotifications_GetDisplayedNotifications(long jarg1, LocalNotifications jarg1_);
	public final static native boolean LocalNotifications_NeedRequestPermission(long jarg1, LocalNotifications jarg1_);
	/**
	 * Payload is a bare address, while NotificationId is a String.
	 */
	public final static native long LocalNotifications_Response_Payload_get(long jarg1, LocalNotifications.Response jarg1_);
	public final static native void LocalNotifications_Response_Payload_set(long jarg1, LocalNotifications.Response jarg1_, long jarg2);
	public final static native String LocalNotifications_Response_NotificationId_get(long jarg1, LocalNotifications.Response jarg1_);
	public final static native void LocalNotifications_Response_NotificationId_set(long jarg1, LocalNotifications.Response jarg1_, String jarg2);
	public final static native void LocalNotifications_ResponseHandler_ReceivedUserNotificationResponse(long jarg1, LocalNotifications.ResponseHandler jarg1_, long jarg2, LocalNotifications.Response jarg2_);
	public final static native int Margin_Left_get(long jarg1, Margin jarg1_);
	public final static native void Margin_Left_set(long jarg1, Margin jarg1_, int jarg2);
	public final static native int Margin_Bottom_get(long jarg1, Margin jarg1_);
	public final static native void Margin_Bottom_set(long jarg1, Margin jarg1_, int jarg2);
	public final static native int Margin_Right_get(long jarg1, Margin jarg1_);
	public final static native void Margin_Right_set(long jarg1, Margin jarg1_, int jarg2);
	public final static native int Margin_Top_get(long jarg1, Margin jarg1_);
	public final static native void Margin_Top_set(long jarg1, Margin jarg1_, int jarg2);
	/**
	 * Margin equality and inequality take two address-and-proxy pairs and compute the result
	 * natively.
	 */
	public final static native boolean Margin___eq__(long jarg1, Margin jarg1_, long jarg2, Margin jarg2_);
	public final static native boolean Margin___ne__(long jarg1, Margin jarg1_, long jarg2, Margin jarg2_);
	public final static native boolean Margin_IsEmpty(long jarg1, Margin jarg1_);
	public final static native long NotifChannelVector_capacity(long jarg1, NotifChannelVector jarg1_);
	public final static native void NotifChannelVector_reserve(long jarg1, NotifChannelVector jarg1_, long jarg2);
	public final static native void NotifChannelVector_clear(long jarg1, NotifChannelVector jarg1_);
	public final static native long NotifChannelVector_doGet(long jarg1, NotifChannelVector jarg1_, int jarg2);
	public final static native long NotifChannelVector_doSet(long jarg1, NotifChannelVector jarg1_, int jarg2, long jarg3, NotifChannel jarg3_);
	public final static native void NotifChannelVector_doAdd__SWIG_1(long jarg1, NotifChannelVector jarg1_, int jarg2, long jarg3, NotifChannel jarg3_);
	public final static native long NotifChannelVector_doRemove(long jarg1, NotifChannelVector jarg1_, int jarg2);
	public final static native int NotifChannelVector_doSize(long jarg1, NotifChannelVector jarg1_);
	public final static native boolean NotifChannelVector_isEmpty(long jarg1, NotifChannelVector jarg1_);
	public final static native void NotifChannelVector_doAdd__SWIG_0(long jarg1, NotifChannelVector jarg1_, long jarg2, NotifChannel jarg2_);
	public final static native void NotifChannelVector_doRemoveRange(long jarg1, NotifChannelVector jarg1_, int jarg2, int jarg3);
	/**
	 * NotifChannel's name, description and id are Strings; isSilent is a boolean.
	 */
	public final static native String NotifChannel_name_get(long jarg1, NotifChannel jarg1_);
	public final static native void NotifChannel_name_set(long jarg1, NotifChannel jarg1_, String jarg2);
	public final static native String NotifChannel_description_get(long jarg1, NotifChannel jarg1_);
	public final static native void NotifChannel_description_set(long jarg1, NotifChannel jarg1_, String jarg2);
	public final static native String NotifChannel_id_get(long jarg1, NotifChannel jarg1_);
	public final static native void NotifChannel_id_set(long jarg1, NotifChannel jarg1_, String jarg2);
	public final static native boolean NotifChannel_isSilent_get(long jarg1, NotifChannel jarg1_);
	public final static native void NotifChannel_isSilent_set(long jarg1, NotifChannel jarg1_, boolean jarg2);
	public final static native long NotifPayloadVector_capacity(long jarg1, NotifPayloadVector jarg1_);
	public final static native void NotifPayloadVector_reserve(long jarg1, NotifPayloadVector jarg1_, long jarg2);
	public final static native void NotifPayloadVector_clear(long jarg1, NotifPayloadVector jarg1_);
	public final static native long NotifPayloadVector_doGet(long jarg1, NotifPayloadVector jarg1_, int jarg2);
	public final static native long NotifPayloadVector_doSet(long jarg1, NotifPayloadVector jarg1_, int jarg2, long jarg3, NotifPayload jarg3_);
	public final static native void NotifPayloadVector_doAdd__SWIG_1(long jarg1, NotifPayloadVector jarg1_, int jarg2, long jarg3, NotifPayload jarg3_);
	public final static native long NotifPayloadVector_doRemove(long jarg1, NotifPayloadVector jarg1_, int jarg2);
	public final static native int NotifPayloadVector_doSize(long jarg1, NotifPayloadVector jarg1_);
	public final static native boolean NotifPayloadVector_isEmpty(long jarg1, NotifPayloadVector jarg1_);
	public final static native void NotifPayloadVector_doAdd__SWIG_0(long jarg1, NotifPayloadVector jarg1_, long jarg2, NotifPayload jarg2_);
	public final static native void NotifPayloadVector_doRemoveRange(long jarg1, NotifPayloadVector jarg1_, int jarg2, int jarg3);
	/**
	 * NotifPayload holds two strings, named first and second.
	 */
	public final static native String NotifPayload_first_get(long jarg1, NotifPayload jarg1_);
	public final static native void NotifPayload_first_set(long jarg1, NotifPayload jarg1_, String jarg2);
	public final static native String NotifPayload_second_get(long jarg1, NotifPayload jarg1_);
	public final static native void NotifPayload_second_set(long jarg1, NotifPayload jarg1_, String jarg2);
	public final static native void PlatformGameServiceInterface_director_connect(PlatformGameServiceInterface obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native boolean PlatformGameServiceInterface_IsConnected(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native void PlatformGameServiceInterface_Connect(long jarg1, PlatformGameServiceInterface jarg1_, int jarg2);
	public final static native void PlatformGameServiceInterface_Disconnect(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native String PlatformGameServiceInterface_GetPlayerName(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native String PlatformGameServiceInterface_GetPlayerId(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native String PlatformGameServiceInterface_GetPlayerIdType(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native void PlatformGameServiceInterface_OpenAchievementsUI(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native void PlatformGameServiceInterface_AddListener(long jarg1, PlatformGameServiceInterface jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
	public final static native void PlatformGameServiceInterface_RemoveListener(long jarg1, PlatformGameServiceInterface jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
	public final static native void PlatformGameService_AddListener(long jarg1, PlatformGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
	/**
	 * Players approvers are added and removed as address-and-proxy pairs, like listeners.
	 */
	public final static native void PlatformGameService_AddPlayersApprover(long jarg1, PlatformGameService jarg1_, long jarg2, PlatformGameService.PlayersApprover jarg2_);
	public final static native long PlatformGameService_GetInstance();
	/**
	 * GetUnderlyingInstance is static and returns an address, as GetInstance does.
	 */
	public final static native long PlatformGameService_GetUnderlyingInstance();
	public final static native void PlatformGameService_ApproveUnderlyingPlayerUsage(long jarg1, PlatformGameService jarg1_);
	public final static native boolean PlatformGameService_IsConnected(long jarg1, PlatformGameService jarg1_);
	public final static native void PlatformGameService_Connect(long jarg1, PlatformGameService jarg1_, int jarg2);
	public final static native void PlatformGameService_Disconnect(long jarg1, PlatformGameService jarg1_);
	public final static native String PlatformGameService_GetPlayerName(long jarg1, PlatformGameService jarg1_);
	public final static native String PlatformGameService_GetPlayerId(long jarg1, PlatformGameService jarg1_);
	public final static native String PlatformGameService_GetPlayerIdType(long jarg1, PlatformGameService jarg1_);
	public final static native void PlatformGameService_OpenAchievementsUI(long jarg1, PlatformGameService jarg1_);
	public final static native void PlatformGameServiceListener_PlatformGameServiceConnected(long jarg1, PlatformGameServiceListener jarg1_);
	public final static native void PlatformGameServiceListener_PlatformGameServiceConnectionFailed(long jarg1, PlatformGameServiceListener jarg1_);
	public final static native void PlatformGameServiceListener_PlatformGameServiceDisconnected(long jarg1, PlatformGameServiceListener jarg1_);
	/**
	 * JsonArray_SWIGUpcast converts a JsonArray address to its base address.
	 */
	public final static native long JsonArray_SWIGUpcast(long jarg1);
	public final static native void JsonArray_WriteTo(long jarg1, JsonArray jarg1_, long jarg2);
	public final static native void JsonObject_WriteTo(long jarg1, JsonObject jarg1_, long jarg2);
	public final static native void JsonValue_Resize(long jarg1, JsonValue jarg1_, int jarg2);
	/**
	 * Insert__SWIG_0 takes an int and Insert__SWIG_1 a long. Both are followed by the inserted
	 * value as an address plus its proxy.
	 */
	public final static native void JsonValue_Insert__SWIG_0(long jarg1, JsonValue jarg1_, int jarg2, long jarg3, JsonValue jarg3_);
	public final static native void JsonValue_Insert__SWIG_1(long jarg1, JsonValue jarg1_, long jarg2, long jarg3, JsonValue jarg3_);
	public final static native void JsonValue_RemoveAt(long jarg1, JsonValue jarg1_, int jarg2);
	public final static native void JsonValue_Remove(long jarg1, JsonValue jarg1_, String jarg2);
	public final static native void JsonValue_Add(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	public final static native void JsonValue_Clear(long jarg1, JsonValue jarg1_);
	public final static native void JsonValue_Swap(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	/**
	 * ReadFromString is static and returns an address.
	 */
	public final static native long JsonValue_ReadFromString(String jarg1);
	/**
	 * __aref__ is SWIG's name for operator[]. __SWIG_0 indexes by int position, __SWIG_1 by String
	 * key, and both return an address.
	 */
	public final static native long JsonValue___aref____SWIG_0(long jarg1, JsonValue jarg1_, int jarg2);
	/**
	 * The __SWIG_1 forms of AsBool, AsInt, AsFloat, AsDouble, AsString and AsInt64 further down
	 * each take one extra argument of the result type.
	 */
	public final static native boolean JsonValue_AsBool__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native long JsonValue___aref____SWIG_1(long jarg1, JsonValue jarg1_, String jarg2);
	public final static native int JsonValue_AsInt__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native float JsonValue_AsFloat__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native double JsonValue_AsDouble__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native String JsonValue_AsString__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsNull(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue___ne__(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	public final static native long JsonValue_GetArray(long jarg1, JsonValue jarg1_);
	public final static native long JsonValue_GetObject(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsDouble(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsInteger(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_Contains(long jarg1, JsonValue jarg1_, String jarg2);
	/**
	 * __assign__ is operator= and returns an address.
	 */
	public final static native long JsonValue___assign__(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	public final static native int JsonValue_GetSize(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue___eq__(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	public final static native boolean JsonValue_IsArray(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsBoolean(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsObject(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsString(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsUndefined(long jarg1, JsonValue jarg1_);
	public final static native long JsonValue_GetString(long jarg1, JsonValue jarg1_);
	public final static native void JsonValue_WriteTo(long jarg1, JsonValue jarg1_, long jarg2);
	public final static native int JsonValue_AsInt__SWIG_1(long jarg1, JsonValue jarg1_, int jarg2);
	public final static native float JsonValue_AsFloat__SWIG_1(long jarg1, JsonValue jarg1_, float jarg2);
	public final static native double JsonValue_AsDouble__SWIG_1(long jarg1, JsonValue jarg1_, double jarg2);
	public final static native String JsonValue_AsString__SWIG_1(long jarg1, JsonValue jarg1_, String jarg2);
	public final static native boolean JsonValue_AsBool__SWIG_1(long jarg1, JsonValue jarg1_, boolean jarg2);
	/**
	 * AsInt64 returns a 64-bit long, unlike AsInt, which returns a 32-bit int.
	 */
	public final static native long JsonValue_AsInt64__SWIG_1(long jarg1, JsonValue jarg1_, long jarg2);
	public final static native long JsonValue_AsInt64__SWIG_0(long jarg1, JsonValue jarg1_);
	/**
	 * WriteToString__SWIG_1 takes no flag, while __SWIG_0 takes a boolean.
	 */
	public final static native String JsonValue_WriteToString__SWIG_1(long jarg1, JsonValue jarg1_);
	public final static native String JsonValue_WriteToString__SWIG_0(long jarg1, JsonValue jarg1_, boolean jarg2);
	/**
	 * GetRuntimeClass returns a type address, and IsA compares against such an address.
	 */
	public final static native long Object_GetRuntimeClass(long jarg1, Object jarg1_);
	public final static native boolean Object_IsA(long jarg1, Object jarg1_, long jarg2);
	/**
	 * Logf takes one String and no format arguments, so any formatting must happen before the
	 * call.
	 */
	public final static native void Logf(String jarg1);
	public final static native void LocalNotificationsAndroid_AddResponseHandlerSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_CancelAllNotificationsSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native void LocalNotificationsAndroid_PushCachedResponseSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_RemoveResponseHandlerSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_RequestPermissionForNotificationsSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native boolean LocalNotificationsAndroid_AreNotificationsEnabled(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native void LocalNotificationsAndroid_CancelAllNotifications(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native void LocalNotificationsAndroid_AddResponseHandler(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_PushCachedResponse(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_RemoveResponseHandler(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_RequestPermissionForNotifications(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native long LocalNotificationsAndroid_GetDisplayedNotifications(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native void LocalNotificationsAndroid_SetCategories(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, NotifChannelVector jarg2_);
	public final static native void LocalNotificationsAndroid_SetCategoriesSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, NotifChannelVector jarg2_);
	public final static native void LocalNotificationsAndroid_ScheduleNotificationSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, TimeSpan jarg5_, boolean jarg6, long jarg7, int jarg8, boolean jarg9);
	public final static native void LocalNotificationsAndroid_ScheduleNotification(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, TimeSpan jarg5_, boolean jarg6, long jarg7, int jarg8, boolean jarg9);
	public final static native void LocalNotificationsAndroid_ReceivedNotificationResponseSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, long jarg3, NotifPayloadVector jarg3_);
	public final static native void LocalNotificationsAndroid_ReceivedNotificationResponse(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, long jarg3, NotifPayloadVector jarg3_);
	/**
	 * Passes the payload as a NotifPayloadVector plus its proxy, followed by the notification id
	 * string and the final boolean.
	 */
	public final static native void LocalNotificationsAndroid_ScheduleNotificationWithId(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, TimeSpan jarg5_, boolean jarg6, long jarg7, NotifPayloadVector jarg7_, String jarg8, boolean jarg9);
	public final static native boolean LocalNotificationsAndroid_NeedRequestPermissionSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native long LocalNotificationsAndroid_SWIGUpcast(long jarg1);
	public final static native boolean LocalNotificationsAndroid_NeedRequestPermission(long jarg1, LocalNotificationsAndroid jarg1_);
	/**
	 * OpenUrl is static and takes only the URL string.
	 */
	public final static native void OpenUrl(String jarg1);
	public final static native void LocalNotificationsAndroid_change_ownership(LocalNotificationsAndroid obj, long cptr, boolean take_or_release);
	public final static native void PlatformGameServiceInterface_change_ownership(PlatformGameServiceInterface obj, long cptr, boolean take_or_release);

  /**
   * These let Java report connection changes to the native PlatformGameService.
   */
  public final static native void PlatformGameService_PlatformGameServiceConnected(long jarg1, PlatformGameService jarg1_);
  public final static native void PlatformGameService_PlatformGameServiceDisconnected(long jarg1, PlatformGameService jarg1_);
  public final static native void PlatformGameService_PlatformGameServiceConnectionFailed(long jarg1, PlatformGameService jarg1_);
  /**
   * The nested PlayersApprover's call takes only the approver's address and proxy.
   */
  public final static native void PlatformGameService_PlayersApprover_PlatformGameServiceRequestsUnderlyingPlayerApproval(long jarg1, PlatformGameService.PlayersApprover jarg1_);
  public final static native long PlatformGameService_SWIGUpcast(long jarg1);
  public final static native void PlatformGameService_RemoveListener(long jarg1, PlatformGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
  public final static native void PlatformGameService_RemovePlayersApprover(long jarg1, PlatformGameService jarg1_, long jarg2, PlatformGameService.PlayersApprover jarg2_);
  /**
   * Each ProductGroup_*_get returns the address of a native ProductGroup, not an int code.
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
  /**
   * Declare takes a name and an int and returns a ProductGroup address. IsDeclared and
   * GetProductGroupFromName look groups up by name.
   */
  public final static native long ProductGroup_Declare(String jarg1, int jarg2);
  public final static native boolean ProductGroup_IsDeclared(String jarg1);
  public final static native long ProductGroup_GetProductGroupFromName(String jarg1);
  public final static native String ProductGroup_GetName(long jarg1, ProductGroup jarg1_);
  public final static native int ProductGroup_GetStorage(long jarg1, ProductGroup jarg1_);
  /**
   * __SWIG_0 takes a ProductType and __SWIG_1 a ProductGroup, although both carry ProductGroup's
   * prefix.
   */
  public final static native boolean ProductGroup_IsGood__SWIG_0(long jarg1, ProductType jarg1_);
  public final static native boolean ProductGroup_IsGood__SWIG_1(long jarg1, ProductGroup jarg1_);
  public final static native boolean ProductGroup___eq__(long jarg1, ProductGroup jarg1_, long jarg2, ProductGroup jarg2_);
  public final static native boolean ProductGroup___ne__(long jarg1, ProductGroup jarg1_, long jarg2, ProductGroup jarg2_);
  /**
   * IsResource and IsItem take a ProductType despite the ProductGroup_ prefix.
   */
  public final static native boolean ProductGroup_IsResource(long jarg1, ProductType jarg1_);
  public final static native boolean ProductGroup_IsItem(long jarg1, ProductType jarg1_);
  public final static native long ProductRequestVector_capacity(long jarg1, ProductRequestVector jarg1_);
  public final static native void ProductRequestVector_reserve(long jarg1, ProductRequestVector jarg1_, long jarg2);
  public final static native boolean ProductRequestVector_isEmpty(long jarg1, ProductRequestVector jarg1_);
  public final static native void ProductRequestVector_clear(long jarg1, ProductRequestVector jarg1_);
  public final static native int ProductRequestVector_doSize(long jarg1, ProductRequestVector jarg1_);
  public final static native void ProductRequestVector_doAdd__SWIG_0(long jarg1, ProductRequestVector jarg1_, long jarg2, ProductRequest jarg2_);
  public final static native void ProductRequestVector_doAdd__SWIG_1(long jarg1, ProductRequestVector jarg1_, int jarg2, long jarg3, ProductRequest jarg3_);
  public final static native long ProductRequestVector_doGet(long jarg1, ProductRequestVector jarg1_, int jarg2);
  public final static native long ProductRequestVector_doSet(long jarg1, ProductRequestVector jarg1_, int jarg2, long jarg3, ProductRequest jarg3_);
  public final static native long ProductRequestVector_doRemove(long jarg1, ProductRequestVector jarg1_, int jarg2);
  public final static native void ProductRequestVector_doRemoveRange(long jarg1, ProductRequestVector jarg1_, int jarg2, int jarg3);
  /**
   * StateToString is static and takes an int code, such as one produced by the GetState director
   * through swigValue.
   */
  public final static native String ProductRequest_StateToString(int jarg1);
  public final static native int ProductRequest_GetState(long jarg1, ProductRequest jarg1_);
  public final static native String ProductRequest_GetProductId(long jarg1, ProductRequest jarg1_);
  public final static native String ProductRequest_GetFormattedPrice(long jarg1, ProductRequest jarg1_);
  public final static native String ProductRequest_GetIsoFormattedPrice(long jarg1, ProductRequest jarg1_);
  public final static native int ProductRequest_GetPrice(long jarg1, ProductRequest jarg1_);
  public final static native String ProductRequest_GetCurrencyCode(long jarg1, ProductRequest jarg1_);
  public final static native boolean ProductRequest_IsNeedLogin(long jarg1, ProductRequest jarg1_);
  public final static native void ProductRequest_director_connect(ProductRequest obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ProductRequest_change_ownership(ProductRequest obj, long cptr, boolean take_or_release);
  /**
   * Each ProductType_*_get returns the address of a native ProductType.
   */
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
  /**
   * Declare takes a name and a group as an address plus its proxy, and returns the new type's
   * address.
   */
  public final static native long ProductType_Declare(String jarg1, long jarg2, ProductGroup jarg2_);
  public final static native boolean ProductType_Declared(String jarg1);
  /**
   * FindProductCodeByName returns an int code, while GetProductTypeFromName below returns an
   * address.
   */
  public final static native int ProductType_FindProductCodeByName(String jarg1);
  public final static native long ProductType_GetGroup__SWIG_0(long jarg1, ProductType jarg1_);
  /**
   * GetGroup__SWIG_1 and GetName__SWIG_1 take an int code in place of a ProductType object.
   */
  public final static native long ProductType_GetGroup__SWIG_1(int jarg1);
  public final static native long ProductType_GetProductTypesByGroup(long jarg1, ProductGroup jarg1_);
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
   * __lt__ gives ProductType an ordering alongside __eq__ and __ne__.
   */
  public final static native boolean ProductType___lt__(long jarg1, ProductType jarg1_, long jarg2, ProductType jarg2_);
  /**
   * __assign__ here takes an int code instead of another ProductType.
   */
  public final static native long ProductType___assign__(long jarg1, ProductType jarg1_, int jarg2);
  /**
   * A Product has a Type, passed as an address plus its proxy, and an int Amount.
   */
  public final static native void Product_Type_set(long jarg1, Product jarg1_, long jarg2, ProductType jarg2_);
  public final static native long Product_Type_get(long jarg1, Product jarg1_);
  public final static native void Product_Amount_set(long jarg1, Product jarg1_, int jarg2);
  public final static native int Product_Amount_get(long jarg1, Product jarg1_);
  /**
   * ToString returns a String, and Parse is static and takes such a String back to an address.
   */
  public final static native String Product_ToString(long jarg1, Product jarg1_);
  public final static native long Product_Parse(String jarg1);
  public final static native boolean Product___eq__(long jarg1, Product jarg1_, long jarg2, Product jarg2_);
  /**
   * ProductsPack_Empty is static and returns an address.
   */
  public final static native long ProductsPack_Empty();
  public final static native void ProductsPack_Clear(long jarg1, ProductsPack jarg1_);
  public final static native boolean ProductsPack_IsEmpty(long jarg1, ProductsPack jarg1_);
  public final static native boolean ProductsPack_HasProduct(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native int ProductsPack_GetProductIndex(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native boolean ProductsPack_HasGroup(long jarg1, ProductsPack jarg1_, long jarg2, ProductGroup jarg2_);
  public final static native long ProductsPack_GetFirstProduct__SWIG_0(long jarg1, ProductsPack jarg1_);
  public final static native long ProductsPack_GetFirstProduct__SWIG_1(long jarg1, ProductsPack jarg1_, long jarg2, ProductGroup jarg2_);
  public final static native int ProductsPack_GetProductAmount(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native long ProductsPack_GetProduct(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  /**
   * SetProductAmount, SetProductIndex, Add and AddProduct__SWIG_0 each take a type plus an int.
   */
  public final static native void ProductsPack_SetProductAmount(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  public final static native void ProductsPack_SetProductIndex(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  public final static native void ProductsPack_RemoveProduct(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native long ProductsPack_GetProductTypes(long jarg1, ProductsPack jarg1_);
  public final static native boolean ProductsPack_Equals(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  /**
   * Excluding and GetProductsByGroup return addresses of packs rather than changing this one.
   */
  public final static native long ProductsPack_Excluding(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_);
  public final static native long ProductsPack_GetProductsByGroup(long jarg1, ProductsPack jarg1_, long jarg2, ProductGroup jarg2_);
  public final static native void ProductsPack_Add(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  public final static native void ProductsPack_AddProduct__SWIG_0(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  public final static native void ProductsPack_AddProduct__SWIG_1(long jarg1, ProductsPack jarg1_, long jarg2, Product jarg2_);
  public final static native void ProductsPack_AddPack(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native boolean ProductsPack_ContainsPack(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  /**
   * Subtract__SWIG_0 removes a whole pack; __SWIG_1 removes an amount of one type.
   */
  public final static native void ProductsPack_Subtract__SWIG_0(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native void ProductsPack_Subtract__SWIG_1(long jarg1, ProductsPack jarg1_, long jarg2, ProductType jarg2_, int jarg3);
  /**
   * Multiply scales by a float, while the amounts are ints; the rounding is done natively.
   */
  public final static native void ProductsPack_Multiply(long jarg1, ProductsPack jarg1_, float jarg2);
  public final static native String ProductsPack_ToString(long jarg1, ProductsPack jarg1_);
  public final static native long ProductsPack_Parse(String jarg1);
  public final static native boolean ProductsPack___eq__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native boolean ProductsPack___ne__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native boolean ProductsPack_HasNegativeAmounts(long jarg1, ProductsPack jarg1_);
  /**
   * __neg__, __add__ and __sub__ return addresses. __iadd__ and __isub__ are SWIG's names for +=
   * and -=.
   */
  public final static native long ProductsPack___neg__(long jarg1, ProductsPack jarg1_);
  public final static native long ProductsPack___add__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native long ProductsPack___sub__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native long ProductsPack___iadd__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  public final static native long ProductsPack___isub__(long jarg1, ProductsPack jarg1_, long jarg2, ProductsPack jarg2_);
  /**
   * The Pack field crosses as a bare long with no proxy.
   */
  public final static native void ProductsPack_Pack_set(long jarg1, ProductsPack jarg1_, long jarg2);
  public final static native long ProductsPack_Pack_get(long jarg1, ProductsPack jarg1_);
  public final static native String PurchaseRequest_StateToString(int jarg1);
  public final static native int PurchaseRequest_GetState(long jarg1, PurchaseRequest jarg1_);
  public final static native void PurchaseRequest_Finish(long jarg1, PurchaseRequest jarg1_);
  public final static native String PurchaseRequest_GetErrorDescription(long jarg1, PurchaseRequest jarg1_);
  public final static native int PurchaseRequest_GetErrorCode(long jarg1, PurchaseRequest jarg1_);
  public final static native String PurchaseRequest_GetProductId(long jarg1, PurchaseRequest jarg1_);
  public final static native long PurchaseRequest_GetPaymentObject(long jarg1, PurchaseRequest jarg1_);
  public final static native String PurchaseRequest_GetPurchaseId(long jarg1, PurchaseRequest jarg1_);
  public final static native void PurchaseRequest_director_connect(PurchaseRequest obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void PurchaseRequest_change_ownership(PurchaseRequest obj, long cptr, boolean take_or_release);
  public final static native long RectF_Center(long jarg1, RectF jarg1_);
  /**
   * Contains__SWIG_0 and __SWIG_1 each take one bare long, so only the overload index tells which
   * native type the address points at. __SWIG_2 takes float x and y; __SWIG_3 takes another RectF.
   */
  public final static native boolean RectF_Contains__SWIG_0(long jarg1, RectF jarg1_, long jarg2);
  public final static native boolean RectF_Contains__SWIG_1(long jarg1, RectF jarg1_, long jarg2);
  public final static native boolean RectF_Contains__SWIG_2(long jarg1, RectF jarg1_, float jarg2, float jarg3);
  public final static native boolean RectF_Contains__SWIG_3(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  /**
   * Equal and Equals are two separate natives, in addition to __eq__ and __ne__ below.
   */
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
  /**
   * Squeeze takes two floats.
   */
  public final static native void RectF_Squeeze(long jarg1, RectF jarg1_, float jarg2, float jarg3);
  /**
   * TryParse returns a boolean and acts on the rect it is called on.
   */
  public final static native boolean RectF_TryParse(long jarg1, RectF jarg1_, String jarg2);
  public final static native boolean RectF___eq__(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  public final static native boolean RectF___ne__(long jarg1, RectF jarg1_, long jarg2, RectF jarg2_);
  /**
   * RectF's height, width, x and y are floats, each with a getter and a setter.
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
   * Rect uses int coordinates. Both ContainsEx and Contains exist, each with several overloads.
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
  public final static native boolean Rect_TryParse(long jarg1, Rect jarg1_, String jarg2);
  public final static native int Rect_height_get(long jarg1, Rect jarg1_);
  public final static native void Rect_height_set(long jarg1, Rect jarg1_, int jarg2);
  public final static native int Rect_width_get(long jarg1, Rect jarg1_);
  public final static native void Rect_width_set(long jarg1, Rect jarg1_, int jarg2);
  public final static native int Rect_x_get(long jarg1, Rect jarg1_);
  public final static native void Rect_x_set(long jarg1, Rect jarg1_, int jarg2);
  public final static native int Rect_y_get(long jarg1, Rect jarg1_);
  public final static native void Rect_y_set(long jarg1, Rect jarg1_, int jarg2);
  /**
   * BoughtAmount and LackAmount are ints; BuyKey and TypeKey are Strings.
   */
  public final static native int ResourceLack_BoughtAmount_get(long jarg1, ResourceLack jarg1_);
  public final static native void ResourceLack_BoughtAmount_set(long jarg1, ResourceLack jarg1_, int jarg2);
  public final static native String ResourceLack_BuyKey_get(long jarg1, ResourceLack jarg1_);
  public final static native void ResourceLack_BuyKey_set(long jarg1, ResourceLack jarg1_, String jarg2);
  public final static native int ResourceLack_LackAmount_get(long jarg1, ResourceLack jarg1_);
  public final static native void ResourceLack_LackAmount_set(long jarg1, ResourceLack jarg1_, int jarg2);
  public final static native String ResourceLack_TypeKey_get(long jarg1, ResourceLack jarg1_);
  public final static native void ResourceLack_TypeKey_set(long jarg1, ResourceLack jarg1_, String jarg2);
  /**
   * DeclarePackForProduct__SWIG_0 takes a ProductType and __SWIG_1 a String.
   */
  public final static native void ResourcePackHelper_DeclarePackForProduct__SWIG_0(long jarg1, ProductType jarg1_);
  public final static native void ResourcePackHelper_DeclarePackForProduct__SWIG_1(String jarg1);
  public final static native long ResourcePackHelper_GetPackForProductType(long jarg1, ProductType jarg1_);
  public final static native long ResourcePackHelper_GetProductTypeInPack(long jarg1, ProductType jarg1_);
  /**
   * Lacks is read as an address, and the setter takes a Lack plus its proxy.
   */
  public final static native long ResourcesLackInfo_Lacks_get(long jarg1, ResourcesLackInfo jarg1_);
  public final static native void ResourcesLackInfo_Lacks_set(long jarg1, ResourcesLackInfo jarg1_, long jarg2, Lack jarg2_);
  /**
   * GetInstance is static and returns an address.
   */
  public final static native long ScreenSafeAreaService_GetInstance();
  public final static native void ScreenSafeAreaService_SetScreenSafeArea(long jarg1, ScreenSafeAreaService jarg1_, long jarg2, Margin jarg2_);
  public final static native void ScreenTextInput_AddListener(long jarg1, ScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native long ScreenTextInput_GetScreenKeyboardRectangle(long jarg1, ScreenTextInput jarg1_);
  public final static native String ScreenTextInput_GetText(long jarg1, ScreenTextInput jarg1_);
  public final static native void ScreenTextInput_HideScreenKeyboard(long jarg1, ScreenTextInput jarg1_);
  public final static native boolean ScreenTextInput_IsScreenKeyboardVisible(long jarg1, ScreenTextInput jarg1_);
  public final static native void ScreenTextInput_Listener_ScreenKeyboardDidHide(long jarg1, ScreenTextInput.Listener jarg1_);
  public final static native void ScreenTextInput_Listener_ScreenKeyboardDidShow(long jarg1, ScreenTextInput.Listener jarg1_);
  /**
   * ReturnPressed carries a bare address after the listener.
   */
  public final static native void ScreenTextInput_Listener_ScreenTextInputReturnPressed(long jarg1, ScreenTextInput.Listener jarg1_, long jarg2);
  public final static native void ScreenTextInput_Listener_ScreenTextInputTextChanged(long jarg1, ScreenTextInput.Listener jarg1_, String jarg2);
  public final static native void ScreenTextInput_Listener_ScreenTextInputTextSelectionChanged(long jarg1, ScreenTextInput.Listener jarg1_, int jarg2, int jarg3);
  /**
   * TextWillChange takes a String and a bare address.
   */
  public final static native void ScreenTextInput_Listener_ScreenTextInputTextWillChange(long jarg1, ScreenTextInput.Listener jarg1_, String jarg2, long jarg3);
  public final static native void ScreenTextInput_RemoveListener(long jarg1, ScreenTextInput jarg1_, long jarg2, ScreenTextInput.Listener jarg2_);
  public final static native void ScreenTextInput_SetText(long jarg1, ScreenTextInput jarg1_, String jarg2);
  public final static native void ScreenTextInput_SetTextSelection(long jarg1, ScreenTextInput jarg1_, int jarg2, int jarg3);
  public final static native void ScreenTextInput_ShowScreenKeyboard(long jarg1, ScreenTextInput jarg1_);
  /**
   * Each of these static setters installs an implementation, passed as an address plus its proxy.
   */
  public final static native void SetBillingService(long jarg1, BillingService jarg1_);
  public final static native void SetDialogsCreator(long jarg1, DialogsCreator jarg1_);
  public final static native void SetLocalNotificationsImpl(long jarg1, LocalNotifications jarg1_);
  public final static native void SetPlatformGameService(long jarg1, PlatformGameServiceInterface jarg1_);
  /**
   * ShowAlertDialog__SWIG_0 takes three strings, a listener, and a trailing user-data address.
   */
  public final static native void ShowAlertDialog__SWIG_0(String jarg1, String jarg2, String jarg3, long jarg4, AlertDialogListener jarg4_, long jarg5);

  /*
   * Native entry points that show alert dialogs, the statistics listener and statistics event hooks,
   * the statistics singleton, string and time-span containers, text box and text writer
   * callbacks, and the game accessors.
   */
	public final static native void ShowAlertDialog__SWIG_1(String jarg1, String jarg2, String jarg3, long jarg4, AlertDialogListener jarg4_);
	/**
	 * __SWIG_2 takes four strings and __SWIG_3 is the same without user data.
	 */
	public final static native void ShowAlertDialog__SWIG_2(String jarg1, String jarg2, String jarg3, String jarg4, long jarg5, AlertDialogListener jarg5_, long jarg6);
	public final static native void ShowAlertDialog__SWIG_3(String jarg1, String jarg2, String jarg3, String jarg4, long jarg5, AlertDialogListener jarg5_);

	/**
	 * Each StatisticsListener event native here has a SwigExplicit twin.
	 */
	public final static native void StatisticsListener_ABTestAttributed(long jarg1, StatisticsListener jarg1_, String jarg2, String jarg3);
	public final static native void StatisticsListener_ABTestAttributedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, String jarg3);
	public final static native void StatisticsListener_AnotherUserLoaded(long jarg1, StatisticsListener jarg1_, long jarg2, User jarg2_);
	public final static native void StatisticsListener_AnotherUserLoadedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, long jarg2, User jarg2_);
	public final static native void StatisticsListener_AnotherUserUnloaded(long jarg1, StatisticsListener jarg1_, long jarg2, User jarg2_);
	public final static native void StatisticsListener_AnotherUserUnloadedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, long jarg2, User jarg2_);
	public final static native void StatisticsListener_AppInstall(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_AppInstallSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_AppLaunch(long jarg1, StatisticsListener jarg1_, int jarg2);
	public final static native void StatisticsListener_AppLaunchSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, int jarg2);
	public final static native void StatisticsListener_AssetsDownloadFinished(long jarg1, StatisticsListener jarg1_, String jarg2, int jarg3, int jarg4, String jarg5, String jarg6);
	public final static native void StatisticsListener_AssetsDownloadFinishedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, int jarg3, int jarg4, String jarg5, String jarg6);
	public final static native void StatisticsListener_AssetsDownloadStarted(long jarg1, StatisticsListener jarg1_, String jarg2, int jarg3, String jarg4, String jarg5);
	public final static native void StatisticsListener_AssetsDownloadStartedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, int jarg3, String jarg4, String jarg5);
	public final static native void StatisticsListener_BankSessionClosed(long jarg1, StatisticsListener jarg1_, String jarg2, boolean jarg3, String jarg4);
	public final static native void StatisticsListener_BankSessionClosedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, boolean jarg3, String jarg4);
	public final static native void StatisticsListener_DbProfileCreated(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_DbProfileCreatedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_DialogShown(long jarg1, StatisticsListener jarg1_, String jarg2);
	public final static native void StatisticsListener_DialogShownSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2);
	public final static native void StatisticsListener_FbPermissionsGranted(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_FbPermissionsGrantedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_FinishLoading(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_FinishLoadingSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_FirstLoadingFinish(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_FirstLoadingFinishSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_FirstLoadingStart(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_FirstLoadingStartSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_GameLoadingState(long jarg1, StatisticsListener jarg1_, String jarg2);
	public final static native void StatisticsListener_GameLoadingStateSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2);
	/**
	 * Three TimeSpans, each an address plus its proxy, then a bare long for the download stats.
	 */
	public final static native void StatisticsListener_GameLoadingStats(long jarg1, StatisticsListener jarg1_, long jarg2, TimeSpan jarg2_, long jarg3, TimeSpan jarg3_, long jarg4, TimeSpan jarg4_, long jarg5);
	public final static native void StatisticsListener_GameLoadingStatsSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, long jarg2, TimeSpan jarg2_, long jarg3, TimeSpan jarg3_, long jarg4, TimeSpan jarg4_, long jarg5);
	public final static native void StatisticsListener_GameStarted(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_GameStartedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_GameStateEnter(long jarg1, StatisticsListener jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void StatisticsListener_GameStateEnterSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void StatisticsListener_GameStateLeave(long jarg1, StatisticsListener jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void StatisticsListener_GameStateLeaveSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void StatisticsListener_GameStateLeaving(long jarg1, StatisticsListener jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void StatisticsListener_GameStateLeavingSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void StatisticsListener_GameStatePreEnter(long jarg1, StatisticsListener jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void StatisticsListener_GameStatePreEnterSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void StatisticsListener_GamepayMade(long jarg1, StatisticsListener jarg1_, String jarg2, String jarg3, String jarg4, int jarg5);
	public final static native void StatisticsListener_GamepayMadeSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, String jarg3, String jarg4, int jarg5);
	public final static native void StatisticsListener_IapDialogClosed(long jarg1, StatisticsListener jarg1_, String jarg2, float jarg3);
	public final static native void StatisticsListener_IapDialogClosedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, float jarg3);
	/**
	 * The request and product each travel as an address plus its proxy.
	 */
	public final static native void StatisticsListener_IapPurchaseMade(long jarg1, StatisticsListener jarg1_, long jarg2, PurchaseRequest jarg2_, long jarg3, IapProduct jarg3_);
	public final static native void StatisticsListener_IapPurchaseMadeSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, long jarg2, PurchaseRequest jarg2_, long jarg3, IapProduct jarg3_);
	public final static native void StatisticsListener_IntroCompleted(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_IntroCompletedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_IntroMessageSkipped(long jarg1, StatisticsListener jarg1_, String jarg2);
	public final static native void StatisticsListener_IntroMessageSkippedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2);
	public final static native void StatisticsListener_IntroSkipped(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_IntroSkippedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_IntroStarted(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_IntroStartedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_LackOfResourcesDialogClosed(long jarg1, StatisticsListener jarg1_, long jarg2, ResourcesLackInfo jarg2_);
	public final static native void StatisticsListener_LackOfResourcesDialogClosedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, long jarg2, ResourcesLackInfo jarg2_);
	public final static native void StatisticsListener_NotificationsPermitted(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_NotificationsPermittedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_PaymentValidated(long jarg1, StatisticsListener jarg1_, String jarg2, String jarg3, float jarg4, String jarg5);
	public final static native void StatisticsListener_PaymentValidatedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, String jarg3, float jarg4, String jarg5);
	public final static native void StatisticsListener_StartLoading(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_StartLoadingSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_TutorialCompleted(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_TutorialCompletedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_TutorialStarted(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_TutorialStartedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_TutorialStep(long jarg1, StatisticsListener jarg1_, int jarg2, String jarg3);
	public final static native void StatisticsListener_TutorialStepSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, int jarg2, String jarg3);
	public final static native void StatisticsListener_UserAuth(long jarg1, StatisticsListener jarg1_, String jarg2, boolean jarg3);
	public final static native void StatisticsListener_UserAuthSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, String jarg2, boolean jarg3);
	public final static native void StatisticsListener_UserLevelIncreased(long jarg1, StatisticsListener jarg1_, int jarg2);
	public final static native void StatisticsListener_UserLevelIncreasedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, int jarg2);
	public final static native void StatisticsListener_UserLoaded(long jarg1, StatisticsListener jarg1_, long jarg2, User jarg2_);
	public final static native void StatisticsListener_UserLoadedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_, long jarg2, User jarg2_);
	public final static native void StatisticsListener_UserUnloaded(long jarg1, StatisticsListener jarg1_);
	public final static native void StatisticsListener_UserUnloadedSwigExplicitStatisticsListener(long jarg1, StatisticsListener jarg1_);
	/**
	 * These parameters are named jarg1 to jarg4 rather than obj, cptr and so on, but the positions
	 * match the other director_connect and change_ownership natives.
	 */
	public final static native void StatisticsListener_change_ownership(StatisticsListener jarg1, long jarg2, boolean jarg3);
	public final static native void StatisticsListener_director_connect(StatisticsListener jarg1, long jarg2, boolean jarg3, boolean jarg4);

	/**
	 * The Statistics natives carry the same event names from Java into the native Statistics
	 * object.
	 */
	public final static native void Statistics_ABTestAttributed(long jarg1, Statistics jarg1_, String jarg2, String jarg3);
	/**
	 * AddListener and RemoveListener take a StatisticsListener as an address plus its proxy.
	 */
	public final static native void Statistics_AddListener(long jarg1, Statistics jarg1_, long jarg2, StatisticsListener jarg2_);
	public final static native void Statistics_AnotherUserLoaded(long jarg1, Statistics jarg1_, long jarg2, User jarg2_);
	public final static native void Statistics_AnotherUserUnloaded(long jarg1, Statistics jarg1_, long jarg2, User jarg2_);
	public final static native void Statistics_AppInstall(long jarg1, Statistics jarg1_);
	public final static native void Statistics_AppLaunch(long jarg1, Statistics jarg1_, int jarg2);
	/**
	 * Takes four ints and a String, a different shape from the listener's.
	 */
	public final static native void Statistics_AssetsDownloadFinished(long jarg1, Statistics jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, String jarg6);
	public final static native void Statistics_AssetsDownloadStarted(long jarg1, Statistics jarg1_, int jarg2, int jarg3, int jarg4, String jarg5);
	public final static native void Statistics_BankSessionClosed(long jarg1, Statistics jarg1_, String jarg2, boolean jarg3, String jarg4);
	/**
	 * Connection type names are Strings read from native code.
	 */
	public final static native String Statistics_ConnectionType_Cellular_get();
	public final static native String Statistics_ConnectionType_Other_get();
	public final static native String Statistics_ConnectionType_WiFi_get();
	public final static native void Statistics_DbProfileCreated(long jarg1, Statistics jarg1_);
	public final static native void Statistics_DialogShown(long jarg1, Statistics jarg1_, String jarg2);
	public final static native void Statistics_FbPermissionsGranted(long jarg1, Statistics jarg1_);
	public final static native void Statistics_FinishLoading(long jarg1, Statistics jarg1_);
	public final static native void Statistics_FirstLoadingFinish(long jarg1, Statistics jarg1_);
	public final static native void Statistics_FirstLoadingStart(long jarg1, Statistics jarg1_);
	public final static native void Statistics_GameLoadingState(long jarg1, Statistics jarg1_, String jarg2);
	public final static native void Statistics_GameLoadingStats(long jarg1, Statistics jarg1_, long jarg2, TimeSpan jarg2_, long jarg3, TimeSpan jarg3_, long jarg4, TimeSpan jarg4_, long jarg5);
	public final static native void Statistics_GameStarted(long jarg1, Statistics jarg1_);
	public final static native void Statistics_GameStateEnter(long jarg1, Statistics jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void Statistics_GameStateLeave(long jarg1, Statistics jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void Statistics_GameStateLeaving(long jarg1, Statistics jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void Statistics_GameStatePreEnter(long jarg1, Statistics jarg1_, String jarg2, long jarg3, TimeSpan jarg3_);
	public final static native void Statistics_GamepayMade(long jarg1, Statistics jarg1_, String jarg2, String jarg3, String jarg4, int jarg5);
	/**
	 * GetInstance is static and returns an address.
	 */
	public final static native long Statistics_GetInstance();
	public final static native void Statistics_IapDialogClosed(long jarg1, Statistics jarg1_, String jarg2, float jarg3);
	public final static native void Statistics_IapPurchaseMade(long jarg1, Statistics jarg1_, long jarg2, PurchaseRequest jarg2_, long jarg3, IapProduct jarg3_);
	public final static native void Statistics_IntroCompleted(long jarg1, Statistics jarg1_);
	public final static native void Statistics_IntroMessageSkipped(long jarg1, Statistics jarg1_, String jarg2);
	public final static native void Statistics_IntroSkipped(long jarg1, Statistics jarg1_);
	public final static native void Statistics_IntroStarted(long jarg1, Statistics jarg1_);
	public final static native void Statistics_NotificationsPermitted(long jarg1, Statistics jarg1_);
	public final static native void Statistics_PaymentValidated(long jarg1, Statistics jarg1_, String jarg2, String jarg3, float jarg4, String jarg5);
	public final static native void Statistics_RemoveListener(long jarg1, Statistics jarg1_, long jarg2, StatisticsListener jarg2_);
	/**
	 * SendLackOfResources takes two packs, each as an address plus its proxy.
	 */
	public final static native void Statistics_SendLackOfResources(long jarg1, Statistics jarg1_, long jarg2, ProductsPack jarg2_, long jarg3, ProductsPack jarg3_);
	public final static native void Statistics_StartLoading(long jarg1, Statistics jarg1_);
	public final static native void Statistics_TutorialCompleted(long jarg1, Statistics jarg1_);
	public final static native void Statistics_TutorialStarted(long jarg1, Statistics jarg1_);
	public final static native void Statistics_TutorialStep(long jarg1, Statistics jarg1_, int jarg2, String jarg3);
	public final static native void Statistics_UserAuth(long jarg1, Statistics jarg1_, String jarg2, boolean jarg3);
	public final static native void Statistics_UserLevelIncreased(long jarg1, Statistics jarg1_, int jarg2);
	public final static native void Statistics_UserLoaded(long jarg1, Statistics jarg1_, long jarg2, User jarg2_);
	public final static native void Statistics_UserUnloaded(long jarg1, Statistics jarg1_);

	public final static native String StorePurchase_GetProductId(long jarg1, StorePurchase jarg1_);

	/**
	 * Keys and values are separate StringVector fields, each set as a whole through its own
	 * setter.
	 */
	public final static native long StringMap_keys_get(long jarg1, StringMap jarg1_);
	public final static native void StringMap_keys_set(long jarg1, StringMap jarg1_, long jarg2, StringVector jarg2_);
	public final static native long StringMap_values_get(long jarg1, StringMap jarg1_);
	public final static native void StringMap_values_set(long jarg1, StringMap jarg1_, long jarg2, StringVector jarg2_);
	public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
	public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
	/**
	 * StringVector elements cross as Java Strings, so doGet, doSet and doRemove return the String
	 * itself rather than an address.
	 */
	public final static native void StringVector_doAdd__SWIG_0(long jarg1, StringVector jarg1_, String jarg2);
	public final static native void StringVector_doAdd__SWIG_1(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
	public final static native String StringVector_doGet(long jarg1, StringVector jarg1_, int jarg2);
	public final static native String StringVector_doRemove(long jarg1, StringVector jarg1_, int jarg2);
	public final static native void StringVector_doRemoveRange(long jarg1, StringVector jarg1_, int jarg2, int jarg3);
	public final static native String StringVector_doSet(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
	public final static native int StringVector_doSize(long jarg1, StringVector jarg1_);
	public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
	/**
	 * reserve takes a long, matching the long returned by capacity.
	 */
	public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);

	/**
	 * A static boolean query with no arguments.
	 */
	public static final native boolean SupportsMultithreading();

	/**
	 * The __SWIG_0 overloads take a UITextEdit as an address plus its proxy, and the __SWIG_1
	 * overloads take an int in its place.
	 */
	public final static native void TextBoxListener_TextBoxBeingDeleted(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_);
	public final static native void TextBoxListener_TextBoxKeyChar__SWIG_0(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_, int jarg3, long jarg4);
	public final static native void TextBoxListener_TextBoxKeyChar__SWIG_1(long jarg1, TextBoxListener jarg1_, int jarg2, int jarg3, long jarg4);
	public final static native void TextBoxListener_TextBoxKeyDown__SWIG_0(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_, int jarg3);
	public final static native void TextBoxListener_TextBoxKeyDown__SWIG_1(long jarg1, TextBoxListener jarg1_, int jarg2, int jarg3);
	public final static native void TextBoxListener_TextBoxTextChanged__SWIG_0(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_);
	public final static native void TextBoxListener_TextBoxTextChanged__SWIG_1(long jarg1, TextBoxListener jarg1_, int jarg2);
	public final static native void TextBoxListener_TextBoxTextChanging__SWIG_0(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_, String jarg3, long jarg4);
	public final static native void TextBoxListener_TextBoxTextChanging__SWIG_1(long jarg1, TextBoxListener jarg1_, int jarg2, String jarg3, long jarg4);

	/**
	 * Escape is static, String in and String out.
	 */
	public final static native String TextWriter_Escape(String jarg1);
	public final static native long TextWriter_SWIGUpcast(long jarg1);
	/**
	 * TextWriter writes structure one step at a time: begin and end markers, names, delimiters and
	 * values.
	 */
	public final static native void TextWriter_WriteBeginArray(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteBeginObject(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteEndArray(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteEndObject(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteName(long jarg1, TextWriter jarg1_, String jarg2);
	public final static native void TextWriter_WriteNull(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteValueDelimiter(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteValue__SWIG_0(long jarg1, TextWriter jarg1_, boolean jarg2);
	/**
	 * The WriteValue overloads take a boolean, long, double or String.
	 */
	public final static native void TextWriter_WriteValue__SWIG_1(long jarg1, TextWriter jarg1_, long jarg2);
	public final static native void TextWriter_WriteValue__SWIG_2(long jarg1, TextWriter jarg1_, double jarg2);
	public final static native void TextWriter_WriteValue__SWIG_3(long jarg1, TextWriter jarg1_, String jarg2);

	/**
	 * TheGame_get returns an address, and TheGame_set takes an address plus its proxy.
	 */
	public final static native long TheGame_get();
	public final static native void TheGame_set(long jarg1, Game jarg1_);

	/**
	 * TimeSpanVector has the same vector layout as the others.
	 */
	public final static native long TimeSpanVector_capacity(long jarg1, TimeSpanVector jarg1_);
	public final static native void TimeSpanVector_clear(long jarg1, TimeSpanVector jarg1_);
	public final static native void TimeSpanVector_doAdd__SWIG_0(long jarg1, TimeSpanVector jarg1_, long jarg2, TimeSpan jarg2_);
	public final static native void TimeSpanVector_doAdd__SWIG_1(long jarg1, TimeSpanVector jarg1_, int jarg2, long jarg3, TimeSpan jarg3_);
	public final static native long TimeSpanVector_doGet(long jarg1, TimeSpanVector jarg1_, int jarg2);
	public final static native long TimeSpanVector_doRemove(long jarg1, TimeSpanVector jarg1_, int jarg2);
	public final static native void TimeSpanVector_doRemoveRange(long jarg1, TimeSpanVector jarg1_, int jarg2, int jarg3);
	public final static native long TimeSpanVector_doSet(long jarg1, TimeSpanVector jarg1_, int jarg2, long jarg3, TimeSpan jarg3_);
	public final static native int TimeSpanVector_doSize(long jarg1, TimeSpanVector jarg1_);

  // Native JNI bindings for time spans, a UI text edit, user event statistics, user names,
  // users, JSON vectors and writers, and the constructors and delete calls of many wrapped types.
  public final static native long new_AlertDialogListener();
  /**
   * delete_ frees the native object at the given address. After that, the address must not be
   * passed to any other native method.
   */
  public final static native void delete_AlertDialogListener(long jarg1);

  public final static native long new_AndroidClipboardManager();
  public final static native void delete_AndroidClipboardManager(long jarg1);
  public final static native long new_ApiConfig();
  public final static native void delete_ApiConfig(long jarg1);

  /**
   * These have no new_ partner here, so this class can free such objects but cannot create them.
   */
  public final static native void delete_AppLaunchMonitorImpl(long jarg1);
  public final static native void delete_Application(long jarg1);
  public final static native void delete_BillingService(long jarg1);

  public final static native void delete_BillingServiceDelegate(long jarg1);

  /**
   * new_ConsoleLogger returns an address, and delete_ConsoleLogger frees it.
   */
  public final static native long new_ConsoleLogger();
  public final static native void delete_ConsoleLogger(long jarg1);
  /**
   * Orientation constants are read as ints from native code.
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

  /**
   * new_AndroidStringPair takes both strings at construction.
   */
  public final static native long new_AndroidStringPair(String jarg1, String jarg2);
  public final static native void delete_AndroidStringPair(long jarg1);

  public final static native void delete_TextBoxListener(long jarg1);
  public final static native long new_TextBoxListener();

  public final static native long new_AndroidGameService();
  public final static native void delete_AndroidGameService(long jarg1);
  public final static native long new_PlatformGameServiceInterface();
  public final static native void delete_PlatformGameServiceInterface(long jarg1);
  /**
   * These have no new_ partners here; PlatformGameServiceListener's new_ appears further down.
   */
  public final static native void delete_PlatformGameService(long jarg1);
  public final static native void delete_PlatformGameService_PlayersApprover(long jarg1);
  public final static native void delete_PlatformGameServiceListener(long jarg1);

  public final static native long new_BillingServiceDelegate();
  public final static native long new_BillingService();
  /**
   * __SWIG_0 makes an empty vector and __SWIG_1 copies another. __SWIG_2 takes a count and a
   * value, so (3, t) builds [t, t, t] under std::vector's fill constructor.
   */
  public final static native long new_TimeSpanVector__SWIG_0();
  public final static native long new_TimeSpanVector__SWIG_1(long jarg1, TimeSpanVector jarg1_);
  public final static native long new_TimeSpanVector__SWIG_2(int jarg1, long jarg2, TimeSpan jarg2_);
  public final static native void delete_TimeSpanVector(long jarg1);
  public final static native boolean TimeSpanVector_isEmpty(long jarg1, TimeSpanVector jarg1_);
  public final static native void TimeSpanVector_reserve(long jarg1, TimeSpanVector jarg1_, long jarg2);
  /**
   * new_TimeSpan takes no arguments.
   */
  public final static native long new_TimeSpan();
  /**
   * FromSeconds__SWIG_0 takes an int and __SWIG_1 a float.
   */
  public final static native long TimeSpan_FromSeconds__SWIG_0(int jarg1);
  public final static native long TimeSpan_FromSeconds__SWIG_1(float jarg1);
  /**
   * FromMilliseconds takes a long.
   */
  public final static native long TimeSpan_FromMilliseconds(long jarg1);
  public final static native long TimeSpan_FromMinutes(float jarg1);
  public final static native long TimeSpan_FromHours(float jarg1);
  public final static native long TimeSpan_FromDays(float jarg1);
  /**
   * Zero, Day, Hour and Minute are static and return addresses.
   */
  public final static native long TimeSpan_Zero();
  public final static native long TimeSpan_Day();
  public final static native long TimeSpan_Hour();
  public final static native long TimeSpan_Minute();
  /**
   * GetMonotonicTime is static and returns an address.
   */
  public final static native long TimeSpan_GetMonotonicTime();
  /**
   * TryParse takes a String and an output TimeSpan and returns a boolean; Parse returns an
   * address.
   */
  public final static native boolean TimeSpan_TryParse(String jarg1, long jarg2, TimeSpan jarg2_);
  public final static native long TimeSpan_Parse(String jarg1);
  /**
   * The GetReal* getters return floats, and the Get* getters below return ints.
   */
  public final static native float TimeSpan_GetRealDays(long jarg1, TimeSpan jarg1_);
  public final static native float TimeSpan_GetRealHours(long jarg1, TimeSpan jarg1_);
  public final static native float TimeSpan_GetRealMinutes(long jarg1, TimeSpan jarg1_);
  public final static native float TimeSpan_GetRealSeconds(long jarg1, TimeSpan jarg1_);
  public final static native int TimeSpan_GetDays(long jarg1, TimeSpan jarg1_);
  public final static native int TimeSpan_GetHours(long jarg1, TimeSpan jarg1_);
  public final static native int TimeSpan_GetMinutes(long jarg1, TimeSpan jarg1_);
  public final static native int TimeSpan_GetSeconds(long jarg1, TimeSpan jarg1_);
  /**
   * GetMilliseconds returns a long.
   */
  public final static native long TimeSpan_GetMilliseconds(long jarg1, TimeSpan jarg1_);
  /**
   * The comparisons take two address-and-proxy pairs.
   */
  public final static native boolean TimeSpan___eq__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___ne__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___ge__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___gt__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___le__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native boolean TimeSpan___lt__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  /**
   * __add__ and __sub__ return addresses; __iadd__ and __isub__ are += and -=.
   */
  public final static native long TimeSpan___add__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native long TimeSpan___iadd__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native long TimeSpan___neg__(long jarg1, TimeSpan jarg1_);
  public final static native long TimeSpan___sub__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native long TimeSpan___isub__(long jarg1, TimeSpan jarg1_, long jarg2, TimeSpan jarg2_);
  public final static native long TimeSpan___pos__(long jarg1, TimeSpan jarg1_);
  /**
   * ToString returns a String.
   */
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
  /**
   * new_UserName takes two bare longs.
   */
  public final static native long new_UserName(long jarg1, long jarg2);
  public final static native void delete_UserName(long jarg1);
  public final static native int UserName_GetMaxNameLength();
  public final static native long UserName_GetRuntimeTypeStatic();
  /**
   * IsValidUserName returns a boolean, and ValidateUserName an int code. NoError below is one such
   * code.
   */
  public final static native boolean UserName_IsValidUserName(String jarg1);
  public final static native int UserName_ValidateUserName(String jarg1);
  public final static native int UserName_EValidationError_NoError_get();
  public final static native void delete_GIAdvertisingEventListener(long jarg1);
  public final static native long UserEventStatistic_GetInstance();
  public final static native void delete_UserEventStatistic(long jarg1);
  /**
   * UserCustomEvent takes a name and a JsonValue as an address plus its proxy.
   */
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
  /**
   * __SWIG_0 takes no arguments and __SWIG_1 takes a String.
   */
  public final static native long new_HttpClient__SWIG_0();
  public final static native long new_HttpClient__SWIG_1(String jarg1);
  public final static native void delete_HttpClient(long jarg1);
  public final static native long new_HttpRequest();
  public final static native void delete_HttpRequest(long jarg1);
  public final static native long new_HttpResponse__SWIG_0();
  /**
   * __SWIG_1 takes an int and three bare longs.
   */
  public final static native long new_HttpResponse__SWIG_1(int jarg1, long jarg2, long jarg3, long jarg4);
  public final static native void delete_HttpResponse(long jarg1);
  public final static native long new_GIAdsImpl();
  public final static native void delete_GIAdsImpl(long jarg1);
  public final static native long new_ApplicationAndroidBase();
  public final static native void delete_ApplicationAndroidBase(long jarg1);
  public final static native long new_ApplicationAndroidCreator();
  public final static native void delete_ApplicationAndroidCreator(long jarg1);
  /**
   * new_IapProduct takes one bare long.
   */
  public final static native long new_IapProduct(long jarg1);
  public final static native void delete_IapProduct(long jarg1);
  public final static native void delete_IapPurchase(long jarg1);
  /**
   * These constructor overloads are empty, copy, and count-plus-value.
   */
  public final static native long new_IapPurchaseVector__SWIG_0();
  public final static native long new_IapPurchaseVector__SWIG_1(long jarg1, IapPurchaseVector jarg1_);
  public final static native long new_IapPurchaseVector__SWIG_2(int jarg1, long jarg2, IapPurchase jarg2_);
  public final static native void delete_IapPurchaseVector(long jarg1);
  public final static native long new_ResourcesLackInfo();
  public final static native void delete_ResourcesLackInfo(long jarg1);
  public final static native long new_ResourceLack();
  public final static native void delete_ResourceLack(long jarg1);
  /**
   * These constructor overloads are empty, copy, and count-plus-value.
   */
  public final static native long new_Lack__SWIG_0();
  public final static native long new_Lack__SWIG_1(long jarg1, Lack jarg1_);
  public final static native long new_Lack__SWIG_2(int jarg1, long jarg2, ResourceLack jarg2_);
  public final static native void delete_Lack(long jarg1);
  public final static native long new_ResourcePackHelper();
  public final static native void delete_ResourcePackHelper(long jarg1);
  public final static native void delete_StorePurchase(long jarg1);

  /**
   * __SWIG_1 takes four ints.
   */
  public final static native long new_Rect__SWIG_0();
  public final static native long new_Rect__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native void delete_Rect(long jarg1);

  public final static native long new_RectF__SWIG_0();
  /**
   * __SWIG_1 takes four floats, and __SWIG_2 builds a RectF from a Rect.
   */
  public final static native long new_RectF__SWIG_1(float jarg1, float jarg2, float jarg3, float jarg4);
  public final static native long new_RectF__SWIG_2(long jarg1, Rect jarg1_);
  public final static native void delete_RectF(long jarg1);

  public final static native long new_Margin__SWIG_0();
  /**
   * __SWIG_1 takes four ints.
   */
  public final static native long new_Margin__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native void delete_Margin(long jarg1);

  public final static native long new_HelpshiftSupportService();
  public final static native void delete_HelpshiftSupportService(long jarg1);
  public final static native long new_AppLaunchMonitorImpl_Android();
  public final static native void delete_AppLaunchMonitorImpl_Android(long jarg1);
  public final static native long new_ProductGroup();
  public final static native void delete_ProductGroup(long jarg1);

  /**
   * __SWIG_1 takes an int code, and __SWIG_2 copies a ProductType.
   */
  public final static native long new_ProductType__SWIG_0();
  public final static native long new_ProductType__SWIG_1(int jarg1);
  public final static native long new_ProductType__SWIG_2(long jarg1, ProductType jarg1_);
  public final static native void delete_ProductType(long jarg1);
  /**
   * __SWIG_0 takes a type and an amount, __SWIG_1 a type only, and __SWIG_2 nothing.
   */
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

  /**
   * __SWIG_1 takes a type and an int, __SWIG_2 two ints, and __SWIG_3 a Product.
   */
  public final static native long new_ProductsPack__SWIG_0();
  public final static native long new_ProductsPack__SWIG_1(long jarg1, ProductType jarg1_, int jarg2);
  public final static native long new_ProductsPack__SWIG_2(int jarg1, int jarg2);
  public final static native long new_ProductsPack__SWIG_3(long jarg1, Product jarg1_);
  public final static native void delete_ProductsPack(long jarg1);

  /**
   * new_PlatformGameServiceListener returns an address.
   */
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
  /**
   * __SWIG_0 takes a long and a boolean, and __SWIG_1 a long only.
   */
  public final static native long new_TextWriter__SWIG_0(long jarg1, boolean jarg2);
  public final static native long new_TextWriter__SWIG_1(long jarg1);
  /**
   * Writer has the same write calls as TextWriter.
   */
  public final static native void Writer_WriteBeginArray(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteEndArray(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteBeginObject(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteEndObject(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteValueDelimiter(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteName(long jarg1, Writer jarg1_, String jarg2);
  public final static native void Writer_WriteValue__SWIG_0(long jarg1, Writer jarg1_, boolean jarg2);
  public final static native void Writer_WriteNull(long jarg1, Writer jarg1_);
  public final static native void Writer_WriteValue__SWIG_1(long jarg1, Writer jarg1_, long jarg2);
  public final static native void Writer_WriteValue__SWIG_2(long jarg1, Writer jarg1_, double jarg2);
  public final static native void Writer_WriteValue__SWIG_3(long jarg1, Writer jarg1_, String jarg2);
  public final static native void delete_Writer(long jarg1);
  /**
   * VectorJsonValue has the same vector layout as the others.
   */
  public final static native void delete_VectorJsonValue(long jarg1);
  public final static native long VectorJsonValue_doGet(long jarg1, VectorJsonValue jarg1_, int jarg2);
  public final static native long VectorJsonValue_doSet(long jarg1, VectorJsonValue jarg1_, int jarg2, long jarg3, JsonValue jarg3_);
  public final static native void VectorJsonValue_doAdd__SWIG_0(long jarg1, VectorJsonValue jarg1_, long jarg2, JsonValue jarg2_);
  public final static native void VectorJsonValue_doAdd__SWIG_1(long jarg1, VectorJsonValue jarg1_, int jarg2, long jarg3, JsonValue jarg3_);
  public final static native long VectorJsonValue_doRemove(long jarg1, VectorJsonValue jarg1_, int jarg2);
  public final static native void VectorJsonValue_doRemoveRange(long jarg1, VectorJsonValue jarg1_, int jarg2, int jarg3);
  public final static native int VectorJsonValue_doSize(long jarg1, VectorJsonValue jarg1_);
  public final static native void VectorJsonValue_clear(long jarg1, VectorJsonValue jarg1_);
  public final static native boolean VectorJsonValue_isEmpty(long jarg1, VectorJsonValue jarg1_);
  public final static native void VectorJsonValue_reserve(long jarg1, VectorJsonValue jarg1_, long jarg2);
  public final static native long VectorJsonValue_capacity(long jarg1, VectorJsonValue jarg1_);
  public final static native long new_VectorJsonValue__SWIG_0();
  public final static native long new_VectorJsonValue__SWIG_1(long jarg1, VectorJsonValue jarg1_);
  public final static native long new_VectorJsonValue__SWIG_2(int jarg1, long jarg2, JsonValue jarg2_);
  /**
   * delete_JsonValue frees the value at the given address.
   */
  public final static native void delete_JsonValue(long jarg1);
  public final static native long new_JsonValue__SWIG_0(long jarg1, JsonValue jarg1_);
  public final static native long new_JsonValue__SWIG_1();
  /**
   * __SWIG_2 and __SWIG_5 both take a bare long, so the overload index, not the Java type, decides
   * how the native side reads the value.
   */
  public final static native long new_JsonValue__SWIG_2(long jarg1);
  public final static native long new_JsonValue__SWIG_3(boolean jarg1);
  public final static native long new_JsonValue__SWIG_4(int jarg1);
  public final static native long new_JsonValue__SWIG_5(long jarg1);
  public final static native long new_JsonValue__SWIG_6(float jarg1);
  public final static native long new_JsonValue__SWIG_7(double jarg1);
  public final static native long new_JsonValue__SWIG_8(String jarg1);
  public final static native long new_JsonValue__SWIG_9(long jarg1, JsonArray jarg1_);
  public final static native long new_JsonValue__SWIG_10(long jarg1, JsonObject jarg1_);
  /**
   * new_StringMap returns an address.
   */
  public final static native long new_StringMap();
  public final static native void delete_StringMap(long jarg1);
  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1, StringVector jarg1_);
  public final static native long new_StringVector__SWIG_2(int jarg1, String jarg2);
  public final static native void delete_StringVector(long jarg1);
  /**
   * UITextEdit_SWIGUpcast converts a UITextEdit address to its base address.
   */
  public final static native long UITextEdit_SWIGUpcast(long jarg1);
  public final static native void UITextEdit_ClearAllText(long jarg1, UITextEdit jarg1_);
  public final static native String UITextEdit_GetText(long jarg1, UITextEdit jarg1_);
  public final static native void UITextEdit_SetText(long jarg1, UITextEdit jarg1_, String jarg2);
  public final static native void UITextEdit_KeyDown(long jarg1, UITextEdit jarg1_, int jarg2);
  /**
   * MaxChars is an int field.
   */
  public final static native int UITextEdit_MaxChars_get(long jarg1, UITextEdit jarg1_);
  public final static native void UITextEdit_MaxChars_set(long jarg1, UITextEdit jarg1_, int jarg2);
  /**
   * IsComponentLoaded, HasName and LoadComponent act on the UserName.
   */
  public final static native boolean UserName_IsComponentLoaded(long jarg1, UserName jarg1_);
  /**
   * GetLevel returns an int, GetExp a long, and GetSupportId a String.
   */
  public final static native int User_GetLevel(long jarg1, User jarg1_);
  public final static native long User_GetExp(long jarg1, User jarg1_);
  public final static native String User_GetSupportId(long jarg1, User jarg1_);
  public final static native void UserName_LoadComponent(long jarg1, UserName jarg1_, long jarg2, JsonValue jarg2_);
  public final static native void UserEventStatisticListenerImpl_change_ownership(UserEventStatisticListenerImpl obj, long cptr, boolean take_or_release);
  public final static native void UserEventStatisticListenerImpl_director_connect(UserEventStatisticListenerImpl obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native boolean UserName_HasName(long jarg1, UserName jarg1_);
  public final static native long new_UserEventStatisticListenerImpl();
  public final static native void delete_UserEventStatisticListenerImpl(long jarg1);
  /**
   * UserCustomEvent__SWIG_0 takes a JsonValue as an address plus its proxy.
   */
  public final static native void UserEventStatisticListenerImpl_UserCustomEvent__SWIG_0(long jarg1, UserEventStatisticListenerImpl jarg1_, String jarg2, long jarg3, JsonValue jarg3_);
  public final static native long UserEventStatisticListenerImpl_SWIGUpcast(long jarg1);
  public final static native void UserEventStatistic_AddListener(long jarg1, UserEventStatistic jarg1_, long jarg2, UserEventStatisticListener jarg2_);
  public final static native void UserEventStatistic_RemoveListener(long jarg1, UserEventStatistic jarg1_, long jarg2, UserEventStatisticListener jarg2_);
  public final static native void UserName_ShutdownComponent(long jarg1, UserName jarg1_);
  /**
   * User_GetName returns an address, while UserName_Get returns a String.
   */
  public final static native long User_GetName(long jarg1, User jarg1_);
  public final static native long UserName_GetRuntimeType(long jarg1, UserName jarg1_);
  public final static native void UserEventStatisticListenerImpl_UserCustomEventSwigExplicitUserEventStatisticListenerImpl__SWIG_0(long jarg1, UserEventStatisticListenerImpl jarg1_, String jarg2, long jarg3, JsonValue jarg3_);
  /**
   * UserCustomEvent__SWIG_1 takes a StringMap as an address plus its proxy.
   */
  public final static native void UserEventStatisticListenerImpl_UserCustomEvent__SWIG_1(long jarg1, UserEventStatisticListenerImpl jarg1_, String jarg2, long jarg3, StringMap jarg3_);
  public final static native String UserName_Get(long jarg1, UserName jarg1_);
  /**
   * UserName_Set takes a String and a bare long.
   */
  public final static native void UserName_Set(long jarg1, UserName jarg1_, String jarg2, long jarg3);
  /**
   * Private, so the static block at the top is its only caller.
   */
  private final static native void swig_module_init();
}
