package com.elravo.tribez3gp.swig;

/*
 * Native entry points that show alert dialogs, the statistics listener and statistics event hooks,
 * the statistics singleton, string and time-span containers, text box and text writer
 * callbacks, and the game accessors.
 */
public class SWIG_gameJNI {

	/**
	 * As elsewhere in this class, a long argument carries the address of a native object, and the
	 * proxy argument after it carries that object's Java wrapper. The wrapper is passed only so it
	 * stays reachable and cannot be collected while the native side uses the object. Method names
	 * and parameter types must match the exported native symbols exactly, or the call fails with
	 * UnsatisfiedLinkError. The __SWIG_n suffix gives each overload its own symbol.
	 */
	public final static native void ShowAlertDialog__SWIG_1(String jarg1, String jarg2, String jarg3, long jarg4, AlertDialogListener jarg4_);
	/**
	 * This overload takes a fourth String and, after the listener pair, a trailing long that has
	 * no proxy beside it.
	 */
	public final static native void ShowAlertDialog__SWIG_2(String jarg1, String jarg2, String jarg3, String jarg4, long jarg5, AlertDialogListener jarg5_, long jarg6);
	public final static native void ShowAlertDialog__SWIG_3(String jarg1, String jarg2, String jarg3, String jarg4, long jarg5, AlertDialogListener jarg5_);

	public final static native void StatisticsListener_ABTestAttributed(long jarg1, StatisticsListener jarg1_, String jarg2, String jarg3);
	/**
	 * Each SwigExplicit variant runs the native base implementation of its hook without
	 * dispatching back into Java. This way a Java subclass override that calls its superclass
	 * version does not loop back into itself. The plain variant beside it dispatches normally.
	 */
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
	 * Each of the three TimeSpan arguments comes as an address and proxy pair. The final long has
	 * no proxy.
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
	 * Switches how the native side holds its reference to the Java listener, according to which
	 * side owns the object. Call it whenever ownership passes between Java and native code;
	 * otherwise the reference kind no longer matches the real owner.
	 */
	public final static native void StatisticsListener_change_ownership(StatisticsListener jarg1, long jarg2, boolean jarg3);
	/**
	 * Binds a Java StatisticsListener to its native counterpart so that native calls on the hooks
	 * reach the Java overrides. Unlike the hooks, the proxy comes first here, because the native
	 * side keeps a reference to the Java object itself for calling back.
	 */
	public final static native void StatisticsListener_director_connect(StatisticsListener jarg1, long jarg2, boolean jarg3, boolean jarg4);

	public final static native void Statistics_ABTestAttributed(long jarg1, Statistics jarg1_, String jarg2, String jarg3);
	/**
	 * The listener proxy is pinned only for the length of this call, and nothing in this class
	 * holds it afterwards. If the native side keeps the address, the caller has to keep the
	 * listener reachable until Statistics_RemoveListener is called with the same listener.
	 */
	public final static native void Statistics_AddListener(long jarg1, Statistics jarg1_, long jarg2, StatisticsListener jarg2_);
	public final static native void Statistics_AnotherUserLoaded(long jarg1, Statistics jarg1_, long jarg2, User jarg2_);
	public final static native void Statistics_AnotherUserUnloaded(long jarg1, Statistics jarg1_, long jarg2, User jarg2_);
	public final static native void Statistics_AppInstall(long jarg1, Statistics jarg1_);
	public final static native void Statistics_AppLaunch(long jarg1, Statistics jarg1_, int jarg2);
	/**
	 * The parameter list differs from StatisticsListener_AssetsDownloadFinished, which receives
	 * Strings in two places where this takes ints. Keep each declaration in step with its own
	 * native function, not with its counterpart.
	 */
	public final static native void Statistics_AssetsDownloadFinished(long jarg1, Statistics jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, String jarg6);
	/**
	 * As with AssetsDownloadFinished, this takes ints where
	 * StatisticsListener_AssetsDownloadStarted receives Strings in two places, so the two
	 * declarations cannot share a parameter list.
	 */
	public final static native void Statistics_AssetsDownloadStarted(long jarg1, Statistics jarg1_, int jarg2, int jarg3, int jarg4, String jarg5);
	public final static native void Statistics_BankSessionClosed(long jarg1, Statistics jarg1_, String jarg2, boolean jarg3, String jarg4);
	/**
	 * These three connection type getters take no instance address, so they work without a
	 * Statistics object.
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
	 * Returns only the address of the native instance. Unlike the other Statistics_ entries, it
	 * takes no instance argument; every other Statistics_ call needs this address as its first
	 * argument.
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
	 * This reports through two ProductsPack objects, while the listener hook
	 * StatisticsListener_LackOfResourcesDialogClosed receives a single ResourcesLackInfo, so the
	 * data passed in is not the data a listener gets.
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

	public final static native long StringMap_keys_get(long jarg1, StringMap jarg1_);
	public final static native void StringMap_keys_set(long jarg1, StringMap jarg1_, long jarg2, StringVector jarg2_);
	public final static native long StringMap_values_get(long jarg1, StringMap jarg1_);
	public final static native void StringMap_values_set(long jarg1, StringMap jarg1_, long jarg2, StringVector jarg2_);
	/**
	 * capacity and reserve use long, while doSize returns int, because java.util.List sizes are
	 * int.
	 */
	public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
	public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
	public final static native void StringVector_doAdd__SWIG_0(long jarg1, StringVector jarg1_, String jarg2);
	public final static native void StringVector_doAdd__SWIG_1(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
	public final static native String StringVector_doGet(long jarg1, StringVector jarg1_, int jarg2);
	public final static native String StringVector_doRemove(long jarg1, StringVector jarg1_, int jarg2);
	/**
	 * Takes a start index and an end index into the vector.
	 */
	public final static native void StringVector_doRemoveRange(long jarg1, StringVector jarg1_, int jarg2, int jarg3);
	/**
	 * Returns a String, as List.set does with the element it replaces.
	 */
	public final static native String StringVector_doSet(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
	public final static native int StringVector_doSize(long jarg1, StringVector jarg1_);
	public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
	public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);

	public static final native boolean SupportsMultithreading();

	public final static native void TextBoxListener_TextBoxBeingDeleted(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_);
	public final static native void TextBoxListener_TextBoxKeyChar__SWIG_0(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_, int jarg3, long jarg4);
	/**
	 * The __SWIG_1 overloads of the TextBoxListener hooks take an int where __SWIG_0 takes a
	 * UITextEdit address and proxy, so only the __SWIG_0 forms keep a Java UITextEdit reachable
	 * during the call.
	 */
	public final static native void TextBoxListener_TextBoxKeyChar__SWIG_1(long jarg1, TextBoxListener jarg1_, int jarg2, int jarg3, long jarg4);
	public final static native void TextBoxListener_TextBoxKeyDown__SWIG_0(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_, int jarg3);
	public final static native void TextBoxListener_TextBoxKeyDown__SWIG_1(long jarg1, TextBoxListener jarg1_, int jarg2, int jarg3);
	public final static native void TextBoxListener_TextBoxTextChanged__SWIG_0(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_);
	public final static native void TextBoxListener_TextBoxTextChanged__SWIG_1(long jarg1, TextBoxListener jarg1_, int jarg2);
	public final static native void TextBoxListener_TextBoxTextChanging__SWIG_0(long jarg1, TextBoxListener jarg1_, long jarg2, UITextEdit jarg2_, String jarg3, long jarg4);
	public final static native void TextBoxListener_TextBoxTextChanging__SWIG_1(long jarg1, TextBoxListener jarg1_, int jarg2, String jarg3, long jarg4);

	/**
	 * Static: it needs no TextWriter instance.
	 */
	public final static native String TextWriter_Escape(String jarg1);
	/**
	 * Converts a TextWriter address into the address of its native base class. Under multiple
	 * inheritance the result can differ from the input, so use the returned value wherever a base
	 * address is needed.
	 */
	public final static native long TextWriter_SWIGUpcast(long jarg1);
	public final static native void TextWriter_WriteBeginArray(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteBeginObject(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteEndArray(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteEndObject(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteName(long jarg1, TextWriter jarg1_, String jarg2);
	public final static native void TextWriter_WriteNull(long jarg1, TextWriter jarg1_);
	public final static native void TextWriter_WriteValueDelimiter(long jarg1, TextWriter jarg1_);
	/**
	 * These overloads are told apart by suffix, so callers pick one by the Java type of the value:
	 * boolean, long, double or String.
	 */
	public final static native void TextWriter_WriteValue__SWIG_0(long jarg1, TextWriter jarg1_, boolean jarg2);
	public final static native void TextWriter_WriteValue__SWIG_1(long jarg1, TextWriter jarg1_, long jarg2);
	public final static native void TextWriter_WriteValue__SWIG_2(long jarg1, TextWriter jarg1_, double jarg2);
	public final static native void TextWriter_WriteValue__SWIG_3(long jarg1, TextWriter jarg1_, String jarg2);

	/**
	 * Returns the address held in the native global. TheGame_set replaces it with the address of
	 * the Game passed in. Only the address moves here; these declarations decide nothing about who
	 * frees the previous object.
	 */
	public final static native long TheGame_get();
	public final static native void TheGame_set(long jarg1, Game jarg1_);

	public final static native long TimeSpanVector_capacity(long jarg1, TimeSpanVector jarg1_);
	public final static native void TimeSpanVector_clear(long jarg1, TimeSpanVector jarg1_);
	public final static native void TimeSpanVector_doAdd__SWIG_0(long jarg1, TimeSpanVector jarg1_, long jarg2, TimeSpan jarg2_);
	public final static native void TimeSpanVector_doAdd__SWIG_1(long jarg1, TimeSpanVector jarg1_, int jarg2, long jarg3, TimeSpan jarg3_);
	/**
	 * Returns a native address rather than a TimeSpan object; the caller has to wrap it before
	 * use. doRemove and doSet return addresses in the same way.
	 */
	public final static native long TimeSpanVector_doGet(long jarg1, TimeSpanVector jarg1_, int jarg2);
	public final static native long TimeSpanVector_doRemove(long jarg1, TimeSpanVector jarg1_, int jarg2);
	public final static native void TimeSpanVector_doRemoveRange(long jarg1, TimeSpanVector jarg1_, int jarg2, int jarg3);
	public final static native long TimeSpanVector_doSet(long jarg1, TimeSpanVector jarg1_, int jarg2, long jarg3, TimeSpan jarg3_);
	public final static native int TimeSpanVector_doSize(long jarg1, TimeSpanVector jarg1_);

}
