package com.elravo.tribez3gp.swig;

/**
 * These are static entry points for SWIG directors. When native code calls a virtual method that a
 * Java subclass overrides, the call lands here with jself set to that Java object. Each method
 * only converts arguments and forwards the call. Raw native pointers arrive as long, and zero
 * stands for a null pointer.
 */
public class SWIG_gameJNI {
  static {
    // This runs once, when the class is first initialized, so it always finishes before any
    // director method below can be invoked.
    swig_module_init();
  }


//These are the director methods

    public static void SwigDirector_AndroidClipboardManager_Copy(AndroidClipboardManager jself, String jarg1) {
        jself.Copy(jarg1);
    }
    public static String SwigDirector_AndroidClipboardManager_GetData(AndroidClipboardManager jself) {
        return jself.GetData();
    }
    public static void SwigDirector_AndroidDeepLinking_AddHandler(AndroidDeepLinking jself, long jarg1) {
        // A zero pointer is passed on as null, so AddHandler implementations must accept null.
        jself.AddHandler(jarg1 == 0L ? null : new SWIGTYPE_p_DeepLinkHandler(jarg1, false));
    }
    public static String SwigDirector_AndroidDeepLinking_GetOpenUrl(AndroidDeepLinking jself) {
        return jself.GetOpenUrl();
    }
    public static void SwigDirector_AndroidDeepLinking_RemoveHandler(AndroidDeepLinking jself, long jarg1) {
        // RemoveHandler gets a fresh wrapper, never the object that AddHandler received. An
        // implementation must therefore match handlers by their native pointer (getCPtr), not by
        // Java reference or default equals.
        jself.RemoveHandler(jarg1 == 0L ? null : new SWIGTYPE_p_DeepLinkHandler(jarg1, false));
    }
    public static void SwigDirector_AndroidDownloadManagerBase_DownloadImpl(AndroidDownloadManagerBase jself, int jarg1, String jarg2, String jarg3) {
        jself.DownloadImpl(jarg1, jarg2, jarg3);
    }
    public static void SwigDirector_AndroidDownloadManagerBase_Download__SWIG_0(AndroidDownloadManagerBase jself, String jarg1, String jarg2, long jarg3, long jarg4, long jarg5) {
        // The two std::function callbacks are wrapped without a zero check, so they are never null
        // even when their pointer is 0. Only the trailing user-data pointer becomes null on zero.
        jself.Download(jarg1, jarg2, new SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t(jarg3, true),
                new SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t(jarg4, true),
                jarg5 == 0L ? null : new SWIGTYPE_p_void(jarg5, false));
    }
    /**
     * This is the overload above without user data. The SWIG_0 and SWIG_1 suffixes exist because
     * each JNI entry point needs a distinct name.
     */
    public static void SwigDirector_AndroidDownloadManagerBase_Download__SWIG_1(AndroidDownloadManagerBase jself, String jarg1, String jarg2, long jarg3, long jarg4) {
        jself.Download(jarg1, jarg2, new SWIGTYPE_p_std__functionT_void_fvoid_p_intF_t(jarg3, true),
                new SWIGTYPE_p_std__functionT_void_fvoid_p_Divo__DownloadResultF_t(jarg4, true));
    }
    public static void SwigDirector_AndroidDownloadManagerBase_ResetDownload(AndroidDownloadManagerBase jself) {
        jself.ResetDownload();
    }
    public static void SwigDirector_AndroidDownloadManagerBase_Shutdown(AndroidDownloadManagerBase jself) {
        jself.Shutdown();
    }
    public static void SwigDirector_AndroidGameService_AddListener(AndroidGameService jself, long jarg1) {
        // The false flag leaves ownership of the native listener with the caller, so deleting this
        // wrapper does not free the listener. The same flag is used on every wrapper built in this
        // class.
        jself.AddListener(new PlatformGameServiceListener(jarg1, false));
    }
    public static void SwigDirector_AndroidGameService_Connect(AndroidGameService jself, int jarg1) {
        // swigToEnum maps the raw int back to the Java enum. A value with no matching constant
        // makes it throw IllegalArgumentException, which is left pending for the native caller.
        jself.Connect(PlatformGameServiceInterface.EConnectionRequestType.swigToEnum(jarg1));
    }
    public static void SwigDirector_AndroidGameService_Disconnect(AndroidGameService jself) {
        jself.Disconnect();
    }
    public static String SwigDirector_AndroidGameService_GetPlayerId(AndroidGameService jself) {
        return jself.GetPlayerId();
    }
    public static String SwigDirector_AndroidGameService_GetPlayerIdType(AndroidGameService jself) {
        return jself.GetPlayerIdType();
    }
    public static String SwigDirector_AndroidGameService_GetPlayerName(AndroidGameService jself) {
        return jself.GetPlayerName();
    }
    public static boolean SwigDirector_AndroidGameService_IsConnected(AndroidGameService jself) {
        return jself.IsConnected();
    }
    public static void SwigDirector_AndroidGameService_OpenAchievementsUI(AndroidGameService jself) {
        jself.OpenAchievementsUI();
    }
    public static void SwigDirector_AndroidGameService_RemoveListener(AndroidGameService jself, long jarg1) {
        // The same rule applies here: a new PlatformGameServiceListener is built on every call, so
        // removal must compare native pointers. Unlike the text-input and ads listeners, a zero
        // pointer is not mapped to null here and arrives as a wrapper around 0.
        jself.RemoveListener(new PlatformGameServiceListener(jarg1, false));
    }
    public static void SwigDirector_AndroidReviewRequester_RequestReview(AndroidReviewRequester jself) {
        jself.RequestReview();
    }
    public static void SwigDirector_AndroidScreenTextInput_AddListener(AndroidScreenTextInput jself, long jarg1) {
        // Zero becomes null, so listener implementations must tolerate a null argument on both add
        // and remove.
        jself.AddListener(jarg1 == 0L ? null : new ScreenTextInput.Listener(jarg1, false));
    }
    public static long SwigDirector_AndroidScreenTextInput_AndroidScreenTextInputCreator_Create(AndroidScreenTextInput.AndroidScreenTextInputCreator jself) {
        // getCPtr turns the returned proxy back into its raw pointer. A null return becomes 0, so
        // native code sees a null pointer rather than an error.
        return AndroidScreenTextInput.getCPtr(jself.Create());
    }
    public static long SwigDirector_AndroidScreenTextInput_GetScreenKeyboardRectangle(AndroidScreenTextInput jself) {
        // Only the pointer crosses back and no copy is made here, so the native caller reads the
        // very object that the returned RectF wraps.
        return RectF.getCPtr(jself.GetScreenKeyboardRectangle());
    }
    public static String SwigDirector_AndroidScreenTextInput_GetText(AndroidScreenTextInput jself) {
        return jself.GetText();
    }
    public static long SwigDirector_AndroidScreenTextInput_GetVisibleScreen(AndroidScreenTextInput jself) {
        return RectF.getCPtr(jself.GetVisibleScreen());
    }
    public static void SwigDirector_AndroidScreenTextInput_HideScreenKeyboard(AndroidScreenTextInput jself) {
        jself.HideScreenKeyboard();
    }
    public static boolean SwigDirector_AndroidScreenTextInput_IsScreenKeyboardVisible(AndroidScreenTextInput jself) {
        return jself.IsScreenKeyboardVisible();
    }
    public static void SwigDirector_AndroidScreenTextInput_RemoveListener(AndroidScreenTextInput jself, long jarg1) {
        jself.RemoveListener(jarg1 == 0L ? null : new ScreenTextInput.Listener(jarg1, false));
    }
    public static void SwigDirector_AndroidScreenTextInput_SetText(AndroidScreenTextInput jself, String jarg1) {
        jself.SetText(jarg1);
    }
    public static void SwigDirector_AndroidScreenTextInput_SetTextSelection(AndroidScreenTextInput jself, int jarg1, int jarg2) {
        jself.SetTextSelection(jarg1, jarg2);
    }
    public static void SwigDirector_AndroidScreenTextInput_ShowScreenKeyboard(AndroidScreenTextInput jself) {
        jself.ShowScreenKeyboard();
    }
    public static int SwigDirector_AppLaunchMonitorImpl_Android_GetLaunchNumber(AppLaunchMonitorImpl_Android jself) {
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
        return jself.GetApplicationDirectory();
    }
    public static String SwigDirector_ApplicationAndroidBase_GetDefaultDistribFile(ApplicationAndroidBase jself) {
        return jself.GetDefaultDistribFile();
    }
    public static long SwigDirector_ApplicationAndroidBase_GetDeviceDataForAuth(ApplicationAndroidBase jself) {
        // As with the other pointer returns, a null JsonValue reaches native code as 0.
        return JsonValue.getCPtr(jself.GetDeviceDataForAuth());
    }
    public static String SwigDirector_ApplicationAndroidBase_GetDownloadsDirectory(ApplicationAndroidBase jself) {
        return jself.GetDownloadsDirectory();
    }
    public static long SwigDirector_ApplicationAndroidBase_GetGameApp(ApplicationAndroidBase jself) {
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
        // The User arrives as a non-owning wrapper, or as null for a 0 pointer. The user object
        // stays with native code.
        jself.UserLoaded(jarg1 == 0L ? null : new User(jarg1, false));
    }
    public static void SwigDirector_ApplicationAndroidBase_UserUnloaded(ApplicationAndroidBase jself) {
        jself.UserUnloaded();
    }
    public static long SwigDirector_ApplicationAndroidCreator_Create(ApplicationAndroidCreator jself) {
        return Application.getCPtr(jself.Create());
    }
    public static void SwigDirector_ApplicationAndroidCreator_Delete(ApplicationAndroidCreator jself, long jarg1) {
        // Delete receives a new non-owning wrapper around the pointer that Create returned
        // earlier, not the same Java object. Any matching must therefore use the native pointer.
        jself.Delete(jarg1 == 0L ? null : new Application(jarg1, false));
    }
    public static boolean SwigDirector_BillingService_CanMakePayments(BillingService jself) {
        return jself.CanMakePayments();
    }
    public static boolean SwigDirector_BillingService_CanRequestProductDetails(BillingService jself) {
        return jself.CanRequestProductDetails();
    }
    public static String SwigDirector_BillingService_GetIdentifier(BillingService jself) {
        return jself.GetIdentifier();
    }
    public static long SwigDirector_BillingService_GetStoreInitiatedPurchase(BillingService jself) {
        return StorePurchase.getCPtr(jself.GetStoreInitiatedPurchase());
    }
    public static long SwigDirector_BillingService_GetUserCurrency(BillingService jself) {
        return JsonValue.getCPtr(jself.GetUserCurrency());
    }
    public static long SwigDirector_BillingService_InitiatePurchase(BillingService jself, String jarg1, String jarg2) {
        return PurchaseRequest.getCPtr(jself.InitiatePurchase(jarg1, jarg2));
    }
    public static void SwigDirector_BillingService_LoginInStore(BillingService jself) {
        jself.LoginInStore();
    }
    public static long SwigDirector_BillingService_RequestProductDetails(BillingService jself, String jarg1) {
        return ProductRequest.getCPtr(jself.RequestProductDetails(jarg1));
    }
    public static long SwigDirector_BillingService_RequestProductListDetails(BillingService jself, long jarg1) {
        // The StringVector wraps the native vector in place without taking ownership. There is no
        // zero check, so it is never null.
        return ProductRequestVector.getCPtr(jself.RequestProductListDetails(new StringVector(jarg1, false)));
    }
    public static void SwigDirector_BillingService_RestorePurchases(BillingService jself, long jarg1) {
        // This uses the same non-owning wrap with no null mapping; a zero pointer yields a wrapper
        // around 0.
        jself.RestorePurchases(new IapPurchaseVector(jarg1, false));
    }
    public static void SwigDirector_BillingService_SetDelegate(BillingService jself, long jarg1) {
        jself.SetDelegate(jarg1 == 0L ? null : new BillingServiceDelegate(jarg1, false));
    }
    public static void SwigDirector_CrashHandler_InitCrashlytics(CrashHandler jself) {
        jself.InitCrashlytics();
    }
    public static void SwigDirector_CrashHandler_InitReporting(CrashHandler jself) {
        jself.InitReporting();
    }
    public static void SwigDirector_CrashHandler_LogInfo(CrashHandler jself, String jarg1) {
        jself.LogInfo(jarg1);
    }
    public static void SwigDirector_CrashHandler_SetBoolParameter(CrashHandler jself, String jarg1, boolean jarg2) {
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
        // The != test is the same zero-to-null mapping written the other way round, so both the
        // listener and the user data may be null.
        jself.CreateAndShowDialog(jarg1, jarg2, jarg3, jarg4 == 0L ? null : new AlertDialogListener(jarg4, false),
                jarg5 != 0L ? new SWIGTYPE_p_void(jarg5, false) : null);
    }
    public static void SwigDirector_DialogsCreator_CreateAndShowDialog__SWIG_1(DialogsCreator jself, String jarg1, String jarg2, String jarg3, String jarg4, long jarg5, long jarg6) {
        jself.CreateAndShowDialog(jarg1, jarg2, jarg3, jarg4, jarg5 == 0L ? null : new AlertDialogListener(jarg5, false),
                jarg6 != 0L ? new SWIGTYPE_p_void(jarg6, false) : null);
    }
    public static void SwigDirector_DialogsCreator_ReleaseUserData(DialogsCreator jself, long jarg1) {
        // This receives the user-data pointer that was given to CreateAndShowDialog, wrapped anew.
        // Any tracking of it has to compare pointers.
        jself.ReleaseUserData(jarg1 == 0L ? null : new SWIGTYPE_p_void(jarg1, false));
    }
    public static int SwigDirector_FramerateAdapterImpl_GetMaximumFramesPerSecond(FramerateAdapterImpl jself) {
        return jself.GetMaximumFramesPerSecond();
    }
    public static boolean SwigDirector_FramerateAdapterImpl_IsFastDevice(FramerateAdapterImpl jself) {
        return jself.IsFastDevice();
    }
    public static boolean SwigDirector_FramerateAdapterImpl_IsLowBatteryLevel(FramerateAdapterImpl jself) {
        return jself.IsLowBatteryLevel();
    }
    public static boolean SwigDirector_FramerateAdapterImpl_IsPowerCablePlugged(FramerateAdapterImpl jself) {
        return jself.IsPowerCablePlugged();
    }
    public static void SwigDirector_GIAdsImpl_AddInterstitialListener(GIAdsImpl jself, long jarg1) {
        jself.AddInterstitialListener(jarg1 == 0L ? null : new SWIGTYPE_p_GIInterstitialEventListener(jarg1, false));
    }
    public static void SwigDirector_GIAdsImpl_AddVideoListener(GIAdsImpl jself, long jarg1) {
        jself.AddVideoListener(jarg1 == 0L ? null : new GIAdvertisingEventListener(jarg1, false));
    }
    public static boolean SwigDirector_GIAdsImpl_CanShowPlacement(GIAdsImpl jself, String jarg1) {
        return jself.CanShowPlacement(jarg1);
    }
    public static float SwigDirector_GIAdsImpl_GetTimeToNext(GIAdsImpl jself, String jarg1) {
        return jself.GetTimeToNext(jarg1);
    }
    public static boolean SwigDirector_GIAdsImpl_IsConsentSettingsAvailable(GIAdsImpl jself) {
        return jself.IsConsentSettingsAvailable();
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoDidShow(GIAdsImpl jself) {
        jself.OnGIAdsVideoDidShow();
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoReceiveFail(GIAdsImpl jself, int jarg1, String jarg2) {
        jself.OnGIAdsVideoReceiveFail(jarg1, jarg2);
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoReceived(GIAdsImpl jself) {
        jself.OnGIAdsVideoReceived();
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoShowDismiss(GIAdsImpl jself, int jarg1, String jarg2) {
        jself.OnGIAdsVideoShowDismiss(jarg1, jarg2);
    }
    public static void SwigDirector_GIAdsImpl_OnGIAdsVideoShowed(GIAdsImpl jself) {
        jself.OnGIAdsVideoShowed();
    }
    public static void SwigDirector_GIAdsImpl_OnInterstitialFail(GIAdsImpl jself, String jarg1, int jarg2, String jarg3) {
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
        jself.PlacementsRegistered();
    }
    public static void SwigDirector_GIAdsImpl_PresentInterstitial(GIAdsImpl jself, String jarg1) {
        jself.PresentInterstitial(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_PresentVideo(GIAdsImpl jself, String jarg1) {
        jself.PresentVideo(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_RegisterPlacement(GIAdsImpl jself, String jarg1, long jarg2) {
        // The TimeSpanVector wraps the native vector without ownership and without a zero check.
        jself.RegisterPlacement(jarg1, new TimeSpanVector(jarg2, false));
    }
    public static void SwigDirector_GIAdsImpl_RemoveInterstitialListener(GIAdsImpl jself, long jarg1) {
        jself.RemoveInterstitialListener(jarg1 == 0L ? null : new SWIGTYPE_p_GIInterstitialEventListener(jarg1, false));
    }
    
    public static void SwigDirector_GIAdsImpl_RemoveVideoListener(GIAdsImpl jself, long jarg1) {
        jself.RemoveVideoListener(jarg1 == 0L ? null : new GIAdvertisingEventListener(jarg1, false));
    }
    public static void SwigDirector_GIAdsImpl_RequestInterstitial(GIAdsImpl jself, String jarg1) {
        jself.RequestInterstitial(jarg1);
    }
    public static void SwigDirector_GIAdsImpl_RequestVideo(GIAdsImpl jself) {
        jself.RequestVideo();
    }
    public static void SwigDirector_GIAdsImpl_SendSlotShownEvent(GIAdsImpl jself, String jarg1) {
        jself.SendSlotShownEvent(jarg1);
    }
    /**
     * This overload takes the properties as separate arguments and passes them through in the same
     * order. SWIG_1 takes them packed in one opaque native object.
     */
    public static void SwigDirector_GIAdsImpl_SetProperties__SWIG_0(GIAdsImpl jself, boolean jarg1, int jarg2, int jarg3, String jarg4, String jarg5, int jarg6, int jarg7, int jarg8) {
        jself.SetProperties(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8);
    }
    public static void SwigDirector_GIAdsImpl_SetProperties__SWIG_1(GIAdsImpl jself, long jarg1) {
        // The properties object is wrapped without a zero check, so it is never null.
        jself.SetProperties(new SWIGTYPE_p_GIAdvertisingProperties(jarg1, false));
    }
    public static boolean SwigDirector_GIAdsImpl_ShouldShowLicenseAgreements(GIAdsImpl jself) {
        return jself.ShouldShowLicenseAgreements();
    }
    public static void SwigDirector_GIAdsImpl_ShowConsentSettings(GIAdsImpl jself) {
        jself.ShowConsentSettings();
    }
    public static void SwigDirector_GIAdsImpl_ShowLicenseAgreements(GIAdsImpl jself) {
        jself.ShowLicenseAgreements();
    }
    public static void SwigDirector_HelpshiftSupportService_ABTestAttributed(HelpshiftSupportService jself, String jarg1, String jarg2) {
        jself.ABTestAttributed(jarg1, jarg2);
    }
    public static void SwigDirector_HelpshiftSupportService_AnotherUserLoaded(HelpshiftSupportService jself, long jarg1) {
        jself.AnotherUserLoaded(jarg1 == 0L ? null : new User(jarg1, false));
    }
    public static void SwigDirector_HelpshiftSupportService_AnotherUserUnloaded(HelpshiftSupportService jself, long jarg1) {
        jself.AnotherUserUnloaded(jarg1 == 0L ? null : new User(jarg1, false));
    }
    public static void SwigDirector_HelpshiftSupportService_AppInstall(HelpshiftSupportService jself) {
        jself.AppInstall();
    }
    public static void SwigDirector_HelpshiftSupportService_AppLaunch(HelpshiftSupportService jself, int jarg1) {
        jself.AppLaunch(jarg1);
    }
    public static void SwigDirector_HelpshiftSupportService_AssetsDownloadFinished(HelpshiftSupportService jself, String jarg1, int jarg2, int jarg3, String jarg4, String jarg5) {
        jself.AssetsDownloadFinished(jarg1, jarg2, jarg3, jarg4, jarg5);
    }
    public static void SwigDirector_HelpshiftSupportService_AssetsDownloadStarted(HelpshiftSupportService jself, String jarg1, int jarg2, String jarg3, String jarg4) {
        jself.AssetsDownloadStarted(jarg1, jarg2, jarg3, jarg4);
    }
    public static void SwigDirector_HelpshiftSupportService_BankSessionClosed(HelpshiftSupportService jself, String jarg1, boolean jarg2, String jarg3) {
        jself.BankSessionClosed(jarg1, jarg2, jarg3);
    }
}
