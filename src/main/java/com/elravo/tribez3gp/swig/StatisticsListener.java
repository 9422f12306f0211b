/*
 * Wraps a native statistics listener so Java code can send analytics events to it and, by
 * subclassing, receive them. Each event method passes its arguments to SWIG_gameJNI together with
 * the native address in swigCPtr. It picks a normal call or an explicit base-class call depending
 * on whether this object is a subclass. The no-argument constructor creates and owns a native
 * object and connects it back to this Java instance. After that, delete, finalize and the two
 * ownership methods decide whether and when that native object is freed.
 */
package com.elravo.tribez3gp.swig;

public class StatisticsListener {
  /**
   * Address of the native listener, or 0 once delete has run. Every event call passes it through
   * unchanged.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object. It is cleared before freeing, so a second delete,
   * or the finalizer after an explicit delete, never frees the object twice.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address without creating anything. cMemoryOwn decides whether delete
   * will free it, so a caller wrapping memory owned elsewhere must pass false.
   */
  protected StatisticsListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Turns a listener into its native address for passing to SWIG_gameJNI. A null reference becomes
   * 0, and a deleted listener also gives 0.
   */
  protected static long getCPtr(StatisticsListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An instance of exactly this class takes the normal native call. A subclass instance takes the
   * SwigExplicit variant, which runs the native base implementation directly, so a subclass
   * override that calls super is not routed back into itself. Every event method below uses the
   * same split.
   */
  public void ABTestAttributed(String test, String branch) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_ABTestAttributed(swigCPtr, this, test, branch); else SWIG_gameJNI.StatisticsListener_ABTestAttributedSwigExplicitStatisticsListener(swigCPtr, this, test, branch);
  }

  /**
   * The User is passed twice, as its native address and as the Java wrapper, which keeps the
   * wrapper reachable during the native call. A null user reaches native code as address 0.
   */
  public void AnotherUserLoaded(User user) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_AnotherUserLoaded(swigCPtr, this, User.getCPtr(user), user); else SWIG_gameJNI.StatisticsListener_AnotherUserLoadedSwigExplicitStatisticsListener(swigCPtr, this, User.getCPtr(user), user);
  }

  public void AnotherUserUnloaded(User user) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_AnotherUserUnloaded(swigCPtr, this, User.getCPtr(user), user); else SWIG_gameJNI.StatisticsListener_AnotherUserUnloadedSwigExplicitStatisticsListener(swigCPtr, this, User.getCPtr(user), user);
  }

  public void AppInstall() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_AppInstall(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_AppInstallSwigExplicitStatisticsListener(swigCPtr, this);
  }

  /**
   * launch_index is passed on as given, and its range is not checked here, so 0 or negative values
   * reach native code unchanged.
   */
  public void AppLaunch(int launch_index) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_AppLaunch(swigCPtr, this, launch_index); else SWIG_gameJNI.StatisticsListener_AppLaunchSwigExplicitStatisticsListener(swigCPtr, this, launch_index);
  }

  /**
   * Strings and ints cross into native code by value, in declaration order. No separate failure
   * event appears among these methods, so err and err_descr carry any error along with the finish
   * notice.
   */
  public void AssetsDownloadFinished(String asset_name, int asset_size, int time_seconds, String err, String err_descr) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_AssetsDownloadFinished(swigCPtr, this, asset_name, asset_size, time_seconds, err, err_descr); else SWIG_gameJNI.StatisticsListener_AssetsDownloadFinishedSwigExplicitStatisticsListener(swigCPtr, this, asset_name, asset_size, time_seconds, err, err_descr);
  }

  public void AssetsDownloadStarted(String asset_name, int asset_size, String err, String err_descr) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_AssetsDownloadStarted(swigCPtr, this, asset_name, asset_size, err, err_descr); else SWIG_gameJNI.StatisticsListener_AssetsDownloadStartedSwigExplicitStatisticsListener(swigCPtr, this, asset_name, asset_size, err, err_descr);
  }

  public void BankSessionClosed(String session_id, boolean success, String err_descr) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_BankSessionClosed(swigCPtr, this, session_id, success, err_descr); else SWIG_gameJNI.StatisticsListener_BankSessionClosedSwigExplicitStatisticsListener(swigCPtr, this, session_id, success, err_descr);
  }

  public void DbProfileCreated() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_DbProfileCreated(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_DbProfileCreatedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void DialogShown(String dialog) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_DialogShown(swigCPtr, this, dialog); else SWIG_gameJNI.StatisticsListener_DialogShownSwigExplicitStatisticsListener(swigCPtr, this, dialog);
  }

  public void FbPermissionsGranted() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_FbPermissionsGranted(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_FbPermissionsGrantedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void FinishLoading() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_FinishLoading(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_FinishLoadingSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void FirstLoadingFinish() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_FirstLoadingFinish(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_FirstLoadingFinishSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void FirstLoadingStart() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_FirstLoadingStart(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_FirstLoadingStartSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void GameLoadingState(String state) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_GameLoadingState(swigCPtr, this, state); else SWIG_gameJNI.StatisticsListener_GameLoadingStateSwigExplicitStatisticsListener(swigCPtr, this, state);
  }

  /**
   * Each of the three TimeSpan arguments travels as an address plus its wrapper. stats travels as
   * a bare address with no wrapper, so the caller must keep that object alive until the call
   * returns.
   */
  public void GameLoadingStats(TimeSpan time_total, TimeSpan time_internal_init, TimeSpan time_assets_parsing, SWIGTYPE_p_DownloadStats stats) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_GameLoadingStats(swigCPtr, this, TimeSpan.getCPtr(time_total), time_total, TimeSpan.getCPtr(time_internal_init), time_internal_init, TimeSpan.getCPtr(time_assets_parsing), time_assets_parsing, SWIGTYPE_p_DownloadStats.getCPtr(stats)); else SWIG_gameJNI.StatisticsListener_GameLoadingStatsSwigExplicitStatisticsListener(swigCPtr, this, TimeSpan.getCPtr(time_total), time_total, TimeSpan.getCPtr(time_internal_init), time_internal_init, TimeSpan.getCPtr(time_assets_parsing), time_assets_parsing, SWIGTYPE_p_DownloadStats.getCPtr(stats));
  }

  public void GameStarted() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_GameStarted(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_GameStartedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  /**
   * GameStatePreEnter, GameStateEnter and GameStateLeave share this signature. total_game_time is
   * passed by native address, so a null TimeSpan arrives as 0.
   */
  public void GameStateEnter(String state_name, TimeSpan total_game_time) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_GameStateEnter(swigCPtr, this, state_name, TimeSpan.getCPtr(total_game_time), total_game_time); else SWIG_gameJNI.StatisticsListener_GameStateEnterSwigExplicitStatisticsListener(swigCPtr, this, state_name, TimeSpan.getCPtr(total_game_time), total_game_time);
  }

  public void GameStateLeave(String state_name, TimeSpan total_game_time) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_GameStateLeave(swigCPtr, this, state_name, TimeSpan.getCPtr(total_game_time), total_game_time); else SWIG_gameJNI.StatisticsListener_GameStateLeaveSwigExplicitStatisticsListener(swigCPtr, this, state_name, TimeSpan.getCPtr(total_game_time), total_game_time);
  }

  public void GameStateLeaving(String state, TimeSpan time_from_start) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_GameStateLeaving(swigCPtr, this, state, TimeSpan.getCPtr(time_from_start), time_from_start); else SWIG_gameJNI.StatisticsListener_GameStateLeavingSwigExplicitStatisticsListener(swigCPtr, this, state, TimeSpan.getCPtr(time_from_start), time_from_start);
  }

  public void GameStatePreEnter(String state_name, TimeSpan total_game_time) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_GameStatePreEnter(swigCPtr, this, state_name, TimeSpan.getCPtr(total_game_time), total_game_time); else SWIG_gameJNI.StatisticsListener_GameStatePreEnterSwigExplicitStatisticsListener(swigCPtr, this, state_name, TimeSpan.getCPtr(total_game_time), total_game_time);
  }

  public void GamepayMade(String id_hash, String currency, String order_id, int units_purchased) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_GamepayMade(swigCPtr, this, id_hash, currency, order_id, units_purchased); else SWIG_gameJNI.StatisticsListener_GamepayMadeSwigExplicitStatisticsListener(swigCPtr, this, id_hash, currency, order_id, units_purchased);
  }

  public void IapDialogClosed(String itemType, float timeSecondsVisible) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_IapDialogClosed(swigCPtr, this, itemType, timeSecondsVisible); else SWIG_gameJNI.StatisticsListener_IapDialogClosedSwigExplicitStatisticsListener(swigCPtr, this, itemType, timeSecondsVisible);
  }

  /**
   * request and item are each unwrapped with their own getCPtr, so either one can be null and
   * reach native code as 0 on its own.
   */
  public void IapPurchaseMade(PurchaseRequest request, IapProduct item) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_IapPurchaseMade(swigCPtr, this, PurchaseRequest.getCPtr(request), request, IapProduct.getCPtr(item), item); else SWIG_gameJNI.StatisticsListener_IapPurchaseMadeSwigExplicitStatisticsListener(swigCPtr, this, PurchaseRequest.getCPtr(request), request, IapProduct.getCPtr(item), item);
  }

  public void IntroCompleted() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_IntroCompleted(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_IntroCompletedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void IntroMessageSkipped(String message) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_IntroMessageSkipped(swigCPtr, this, message); else SWIG_gameJNI.StatisticsListener_IntroMessageSkippedSwigExplicitStatisticsListener(swigCPtr, this, message);
  }

  public void IntroSkipped() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_IntroSkipped(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_IntroSkippedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void IntroStarted() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_IntroStarted(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_IntroStartedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void LackOfResourcesDialogClosed(ResourcesLackInfo info) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_LackOfResourcesDialogClosed(swigCPtr, this, ResourcesLackInfo.getCPtr(info), info); else SWIG_gameJNI.StatisticsListener_LackOfResourcesDialogClosedSwigExplicitStatisticsListener(swigCPtr, this, ResourcesLackInfo.getCPtr(info), info);
  }

  public void NotificationsPermitted() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_NotificationsPermitted(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_NotificationsPermittedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void PaymentValidated(String orderId, String itemType, float price, String currency) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_PaymentValidated(swigCPtr, this, orderId, itemType, price, currency); else SWIG_gameJNI.StatisticsListener_PaymentValidatedSwigExplicitStatisticsListener(swigCPtr, this, orderId, itemType, price, currency);
  }

  public void StartLoading() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_StartLoading(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_StartLoadingSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void TutorialCompleted() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_TutorialCompleted(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_TutorialCompletedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void TutorialStarted() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_TutorialStarted(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_TutorialStartedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  public void TutorialStep(int idx, String name) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_TutorialStep(swigCPtr, this, idx, name); else SWIG_gameJNI.StatisticsListener_TutorialStepSwigExplicitStatisticsListener(swigCPtr, this, idx, name);
  }

  public void UserAuth(String bank_name, boolean success) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_UserAuth(swigCPtr, this, bank_name, success); else SWIG_gameJNI.StatisticsListener_UserAuthSwigExplicitStatisticsListener(swigCPtr, this, bank_name, success);
  }

  public void UserLevelIncreased(int level) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_UserLevelIncreased(swigCPtr, this, level); else SWIG_gameJNI.StatisticsListener_UserLevelIncreasedSwigExplicitStatisticsListener(swigCPtr, this, level);
  }

  public void UserLoaded(User user) {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_UserLoaded(swigCPtr, this, User.getCPtr(user), user); else SWIG_gameJNI.StatisticsListener_UserLoadedSwigExplicitStatisticsListener(swigCPtr, this, User.getCPtr(user), user);
  }

  public void UserUnloaded() {
    if (getClass() == StatisticsListener.class) SWIG_gameJNI.StatisticsListener_UserUnloaded(swigCPtr, this); else SWIG_gameJNI.StatisticsListener_UserUnloadedSwigExplicitStatisticsListener(swigCPtr, this);
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both pass the
   * ownership check and free the same native object. The address is zeroed even when the object is
   * not owned, which detaches this wrapper without freeing anything.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_StatisticsListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Frees an owned native object when the wrapper is garbage collected without an explicit delete.
   * After an explicit delete it does nothing, because the address is already 0.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before delete runs, so this only zeroes the address and leaves the native
   * object in place.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Stops delete from freeing the native object by clearing the flag, and change_ownership with
   * false passes the same switch to the native side.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.StatisticsListener_change_ownership(this, swigCPtr, false);
  }

  /**
   * The reverse of swigReleaseOwnership. Afterwards delete or the finalizer will free the native
   * object, so call it only when nothing else frees it.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.StatisticsListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * Order matters here. The delegated constructor must create the native object and set swigCPtr
   * before director_connect links it to this instance, so that event calls started in native code
   * can reach Java overrides.
   */
  public StatisticsListener() {
    this(SWIG_gameJNI.new_StatisticsListener(), true);
    SWIG_gameJNI.StatisticsListener_director_connect(this, swigCPtr, true, true);
  }

}
