/*
 * Forwards game analytics events from Java to a native statistics singleton. GetInstance wraps
 * that native instance without taking ownership. Each event method passes the held pointer and its
 * arguments to a matching SWIG_gameJNI call: object arguments travel as a pointer plus the Java
 * object, and enum arguments as their integer swigValue. Listeners are attached and detached by
 * pointer. The nested DownloadType and AssetsType classes are enum-like constant sets, and their
 * integer values are what the native side receives.
 */
package com.elravo.tribez3gp.swig;

public class Statistics {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Holds a native pointer and whether this wrapper must free it; GetInstance passes false.
   */
  protected Statistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Statistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  /**
   * Each call builds a new wrapper around the pointer that the native GetInstance returns. None of
   * these wrappers own it, so deleting one does not free the native object.
   */
  public static Statistics GetInstance() {
    return new Statistics(SWIG_gameJNI.Statistics_GetInstance(), false);
  }


  /**
   * These getters read the native connection-type constant strings through JNI on every call;
   * nothing is cached on the Java side.
   */
  public static String getConnectionType_Cellular() { return SWIG_gameJNI.Statistics_ConnectionType_Cellular_get(); }

  public static String getConnectionType_Other() { return SWIG_gameJNI.Statistics_ConnectionType_Other_get(); }

  public static String getConnectionType_WiFi() { return SWIG_gameJNI.Statistics_ConnectionType_WiFi_get(); }

  public void ABTestAttributed(String name, String group) {
    SWIG_gameJNI.Statistics_ABTestAttributed(swigCPtr, this, name, group);
  }

  public void AddListener(StatisticsListener listener) {
    // The listener's pointer is 0 for null. The Java object is passed as well, so it remains
    // reachable during the native call.
    SWIG_gameJNI.Statistics_AddListener(swigCPtr, this, StatisticsListener.getCPtr(listener), listener);
  }

  public void AnotherUserLoaded(User user) {
    SWIG_gameJNI.Statistics_AnotherUserLoaded(swigCPtr, this, User.getCPtr(user), user);
  }

  public void AnotherUserUnloaded(User user) {
    SWIG_gameJNI.Statistics_AnotherUserUnloaded(swigCPtr, this, User.getCPtr(user), user);
  }

  public void AppInstall() {
    SWIG_gameJNI.Statistics_AppInstall(swigCPtr, this);
  }

  public void AppLaunch(int userTime) {
    SWIG_gameJNI.Statistics_AppLaunch(swigCPtr, this, userTime);
  }

  /**
   * Both enums are converted with swigValue(), so a null type or hidden throws
   * NullPointerException before the native call is made.
   */
  public void AssetsDownloadFinished(Statistics.DownloadType type, int downloaded, int time, Statistics.AssetsType hidden, String errorCode) {
    SWIG_gameJNI.Statistics_AssetsDownloadFinished(swigCPtr, this, type.swigValue(), downloaded, time, hidden.swigValue(), errorCode);
  }

  public void AssetsDownloadStarted(Statistics.DownloadType type, int filesCount, Statistics.AssetsType contentType, String threadName) {
    SWIG_gameJNI.Statistics_AssetsDownloadStarted(swigCPtr, this, type.swigValue(), filesCount, contentType.swigValue(), threadName);
  }

  public void BankSessionClosed(String bankId, boolean bankSuccess, String bankReason) {
    SWIG_gameJNI.Statistics_BankSessionClosed(swigCPtr, this, bankId, bankSuccess, bankReason);
  }

  public void DbProfileCreated() {
    SWIG_gameJNI.Statistics_DbProfileCreated(swigCPtr, this);
  }

  public void DialogShown(String dialogName) {
    SWIG_gameJNI.Statistics_DialogShown(swigCPtr, this, dialogName);
  }

  public void FbPermissionsGranted() {
    SWIG_gameJNI.Statistics_FbPermissionsGranted(swigCPtr, this);
  }

  public void FinishLoading() {
    SWIG_gameJNI.Statistics_FinishLoading(swigCPtr, this);
  }

  public void FirstLoadingFinish() {
    SWIG_gameJNI.Statistics_FirstLoadingFinish(swigCPtr, this);
  }

  public void FirstLoadingStart() {
    SWIG_gameJNI.Statistics_FirstLoadingStart(swigCPtr, this);
  }

  public void GameLoadingState(String state) {
    SWIG_gameJNI.Statistics_GameLoadingState(swigCPtr, this, state);
  }

  public void GameLoadingStats(TimeSpan loading, TimeSpan loadingFull, TimeSpan time_check_pc, SWIGTYPE_p_DownloadStats download) {
    // The three TimeSpan values go as pointer plus object, while download goes only as its raw
    // address, or 0 when it is null.
    SWIG_gameJNI.Statistics_GameLoadingStats(swigCPtr, this, TimeSpan.getCPtr(loading), loading, TimeSpan.getCPtr(loadingFull), loadingFull, TimeSpan.getCPtr(time_check_pc), time_check_pc, SWIGTYPE_p_DownloadStats.getCPtr(download));
  }

  public void GameStarted() {
    SWIG_gameJNI.Statistics_GameStarted(swigCPtr, this);
  }

  public void GameStateEnter(String state, TimeSpan time_enter_pc) {
    SWIG_gameJNI.Statistics_GameStateEnter(swigCPtr, this, state, TimeSpan.getCPtr(time_enter_pc), time_enter_pc);
  }

  public void GameStateLeave(String oldState, TimeSpan time_leave_pc) {
    SWIG_gameJNI.Statistics_GameStateLeave(swigCPtr, this, oldState, TimeSpan.getCPtr(time_leave_pc), time_leave_pc);
  }

  public void GameStateLeaving(String oldState, TimeSpan time_leaving) {
    SWIG_gameJNI.Statistics_GameStateLeaving(swigCPtr, this, oldState, TimeSpan.getCPtr(time_leaving), time_leaving);
  }

  public void GameStatePreEnter(String newState, TimeSpan time_pre_enter_pc) {
    SWIG_gameJNI.Statistics_GameStatePreEnter(swigCPtr, this, newState, TimeSpan.getCPtr(time_pre_enter_pc), time_pre_enter_pc);
  }

  public void GamepayMade(String openid, String purchaseId, String currency, int amount_kopecks) {
    SWIG_gameJNI.Statistics_GamepayMade(swigCPtr, this, openid, purchaseId, currency, amount_kopecks);
  }

  public void IapDialogClosed(String dialogName, float openTime) {
    SWIG_gameJNI.Statistics_IapDialogClosed(swigCPtr, this, dialogName, openTime);
  }

  public void IapPurchaseMade(PurchaseRequest pr, IapProduct product) {
    SWIG_gameJNI.Statistics_IapPurchaseMade(swigCPtr, this, PurchaseRequest.getCPtr(pr), pr, IapProduct.getCPtr(product), product);
  }

  public void IntroCompleted() {
    SWIG_gameJNI.Statistics_IntroCompleted(swigCPtr, this);
  }

  public void IntroMessageSkipped(String message_id) {
    SWIG_gameJNI.Statistics_IntroMessageSkipped(swigCPtr, this, message_id);
  }

  public void IntroSkipped() {
    SWIG_gameJNI.Statistics_IntroSkipped(swigCPtr, this);
  }

  public void IntroStarted() {
    SWIG_gameJNI.Statistics_IntroStarted(swigCPtr, this);
  }

  public void NotificationsPermitted() {
    SWIG_gameJNI.Statistics_NotificationsPermitted(swigCPtr, this);
  }

  public void PaymentValidated(String status, String id_order, float id_transaction, String msg) {
    SWIG_gameJNI.Statistics_PaymentValidated(swigCPtr, this, status, id_order, id_transaction, msg);
  }

  public void RemoveListener(StatisticsListener listener) {
    SWIG_gameJNI.Statistics_RemoveListener(swigCPtr, this, StatisticsListener.getCPtr(listener), listener);
  }

  public void SendLackOfResources(ProductsPack price, ProductsPack store) {
    // Both packs travel as pointer plus object; a null pack yields a 0 pointer.
    SWIG_gameJNI.Statistics_SendLackOfResources(swigCPtr, this, ProductsPack.getCPtr(price), price, ProductsPack.getCPtr(store), store);
  }

  public void StartLoading() {
    SWIG_gameJNI.Statistics_StartLoading(swigCPtr, this);
  }

  public void TutorialCompleted() {
    SWIG_gameJNI.Statistics_TutorialCompleted(swigCPtr, this);
  }

  public void TutorialStarted() {
    SWIG_gameJNI.Statistics_TutorialStarted(swigCPtr, this);
  }

  public void TutorialStep(int stepId, String name) {
    SWIG_gameJNI.Statistics_TutorialStep(swigCPtr, this, stepId, name);
  }

  public void UserAuth(String accessToken, boolean fb) {
    SWIG_gameJNI.Statistics_UserAuth(swigCPtr, this, accessToken, fb);
  }

  public void UserLevelIncreased(int level) {
    SWIG_gameJNI.Statistics_UserLevelIncreased(swigCPtr, this, level);
  }

  public void UserLoaded(User user) {
    SWIG_gameJNI.Statistics_UserLoaded(swigCPtr, this, User.getCPtr(user), user);
  }

  public void UserUnloaded() {
    SWIG_gameJNI.Statistics_UserUnloaded(swigCPtr, this);
  }

  /**
   * Repeated calls do nothing. The ownership flag is cleared before the native delete, and the
   * pointer is zeroed afterwards, so later event calls pass 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_Statistics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Runs delete when the wrapper is collected; for a GetInstance wrapper this only drops the
   * pointer.
   */
  protected void finalize() {
    delete();
  }

/**
 * Enum-like class: each constant carries a name for toString and an int value that is sent to
 * native code.
 */
public final static class DownloadType {
  /**
   * Built through the one-argument constructor, which numbers constants from swigNext. The static
   * initializers run in textual order, so Hidden gets 0 and OnDemand gets 1 while swigNext is
   * still at its default.
   */
  public final static Statistics.DownloadType Hidden = new Statistics.DownloadType("Hidden");
  public final static Statistics.DownloadType OnDemand = new Statistics.DownloadType("OnDemand");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Looks up a constant by int. It first tries the value as an array index, which hits when values
   * equal positions. Then it scans all constants, and throws IllegalArgumentException if none
   * match. For example, 1 returns OnDemand from the index check, while 5 or -1 fails both checks
   * and throws.
   */
  public static DownloadType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DownloadType.class + " with value " + swigValue);
  }

  private DownloadType(String swigName) {
    this.swigName = swigName;
    // Takes the next number and advances the counter, so consecutive constants receive consecutive
    // values.
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit value and makes later auto-numbered constants continue from that value plus
   * one; for example, value 10 leads the next constant to get 11.
   */
  private DownloadType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives this constant the same value as another, and numbering continues after that value.
   */
  private DownloadType(String swigName, DownloadType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Ordered to match the values 0 and 1, which lets swigToEnum's index check succeed without
   * scanning.
   */
  private static DownloadType[] swigValues = { Hidden, OnDemand };
  /**
   * This initializer runs after the constants above are built, so it resets the counter to 0 once
   * they already hold their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/**
 * Same scheme as DownloadType: FirstDownload gets 0 and UpdateDownload gets 1 from the counter
 * during static initialization.
 */
public final static class AssetsType {
  public final static Statistics.AssetsType FirstDownload = new Statistics.AssetsType("FirstDownload");
  public final static Statistics.AssetsType UpdateDownload = new Statistics.AssetsType("UpdateDownload");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Index check, then linear scan, as in DownloadType; for example, 0 returns FirstDownload and 2
   * throws IllegalArgumentException.
   */
  public static AssetsType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AssetsType.class + " with value " + swigValue);
  }

  private AssetsType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AssetsType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AssetsType(String swigName, AssetsType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Array order matches the values 0 and 1, so lookups take the direct index path.
   */
  private static AssetsType[] swigValues = { FirstDownload, UpdateDownload };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

}
