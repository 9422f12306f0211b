/*
 * Wraps a native ads object behind JNI: each instance holds the native address and an ownership
 * flag, and its methods forward that address, usually with the Java object itself, to static
 * entries in SWIG_gameJNI. Callers register placements, request and present interstitials and
 * videos by slot, query availability and add listeners, while the On... methods pass ad events
 * into the native object. Methods a subclass may override choose between two native entries
 * depending on whether the runtime class is exactly this one. The native object lives until delete
 * runs, either explicitly or from finalize, and is freed only while this wrapper owns it.
 */
package com.elravo.tribez3gp.swig;

public class GIAdsImpl {
  /**
   * Address of the native object, or 0 once delete has run; getCPtr hands it to other wrappers
   * that pass this object into native calls.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; the public constructor sets it, the protected one
   * takes it from its caller, and the ownership methods below change it.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address without allocating or connecting anything, so the caller
   * decides through cMemoryOwn whether this wrapper may free it.
   */
  protected GIAdsImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The native side gets both the address and the Java object; a null argument sends address 0
   * with a null reference.
   */
  public static void SetAndroidInstance(GIAdsImpl obj) {
    SWIG_gameJNI.GIAdsImpl_SetAndroidInstance(getCPtr(obj), obj);
  }

  protected static long getCPtr(GIAdsImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An exact GIAdsImpl uses the plain native entry, while a subclass uses the SwigExplicit entry,
   * which runs the native base behaviour directly so that an override calling super is not
   * dispatched back into itself. Every overridable method below repeats this branch.
   */
  public void AddInterstitialListener(SWIGTYPE_p_GIInterstitialEventListener l) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_AddInterstitialListener(swigCPtr, this, SWIGTYPE_p_GIInterstitialEventListener.getCPtr(l)); else SWIG_gameJNI.GIAdsImpl_AddInterstitialListenerSwigExplicitGIAdsImpl(swigCPtr, this, SWIGTYPE_p_GIInterstitialEventListener.getCPtr(l));
  }

  public void AddVideoListener(GIAdvertisingEventListener l) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_AddVideoListener(swigCPtr, this, GIAdvertisingEventListener.getCPtr(l), l); else SWIG_gameJNI.GIAdsImpl_AddVideoListenerSwigExplicitGIAdsImpl(swigCPtr, this, GIAdvertisingEventListener.getCPtr(l), l);
  }

  /**
   * This method and the other single-entry calls, such as PresentVideo and RequestInterstitial,
   * always use the plain native entry whatever the runtime class is.
   */
  public boolean CanShowPlacement(String slot) {
    return SWIG_gameJNI.GIAdsImpl_CanShowPlacement(swigCPtr, this, slot);
  }

  public float GetTimeToNext(String slot) {
    return SWIG_gameJNI.GIAdsImpl_GetTimeToNext(swigCPtr, this, slot);
  }

  public boolean IsConsentSettingsAvailable() {
    return (getClass() == GIAdsImpl.class) ? SWIG_gameJNI.GIAdsImpl_IsConsentSettingsAvailable(swigCPtr, this) : SWIG_gameJNI.GIAdsImpl_IsConsentSettingsAvailableSwigExplicitGIAdsImpl(swigCPtr, this);
  }

  /**
   * The On... methods forward video and interstitial events into the native object, and the
   * failure variants pass the numeric code and message on unchanged.
   */
  public void OnGIAdsVideoDidShow() {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoDidShow(swigCPtr, this); else SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoDidShowSwigExplicitGIAdsImpl(swigCPtr, this);
  }

  public void OnGIAdsVideoReceiveFail(int errCode, String errString) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoReceiveFail(swigCPtr, this, errCode, errString); else SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoReceiveFailSwigExplicitGIAdsImpl(swigCPtr, this, errCode, errString);
  }

  public void OnGIAdsVideoReceived() {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoReceived(swigCPtr, this); else SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoReceivedSwigExplicitGIAdsImpl(swigCPtr, this);
  }

  public void OnGIAdsVideoShowDismiss(int errCode, String errString) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoShowDismiss(swigCPtr, this, errCode, errString); else SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoShowDismissSwigExplicitGIAdsImpl(swigCPtr, this, errCode, errString);
  }

  public void OnGIAdsVideoShowed() {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoShowed(swigCPtr, this); else SWIG_gameJNI.GIAdsImpl_OnGIAdsVideoShowedSwigExplicitGIAdsImpl(swigCPtr, this);
  }

  public void OnInterstitialFail(String slot, int errCode, String errString) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnInterstitialFail(swigCPtr, this, slot, errCode, errString); else SWIG_gameJNI.GIAdsImpl_OnInterstitialFailSwigExplicitGIAdsImpl(swigCPtr, this, slot, errCode, errString);
  }

  public void OnInterstitialFinished(String slot) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnInterstitialFinished(swigCPtr, this, slot); else SWIG_gameJNI.GIAdsImpl_OnInterstitialFinishedSwigExplicitGIAdsImpl(swigCPtr, this, slot);
  }

  public void OnInterstitialReceiveFail(String slot, int errCode, String errString) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnInterstitialReceiveFail(swigCPtr, this, slot, errCode, errString); else SWIG_gameJNI.GIAdsImpl_OnInterstitialReceiveFailSwigExplicitGIAdsImpl(swigCPtr, this, slot, errCode, errString);
  }

  public void OnInterstitialReceived(String slot) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnInterstitialReceived(swigCPtr, this, slot); else SWIG_gameJNI.GIAdsImpl_OnInterstitialReceivedSwigExplicitGIAdsImpl(swigCPtr, this, slot);
  }

  public void OnInterstitialStarted(String slot) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_OnInterstitialStarted(swigCPtr, this, slot); else SWIG_gameJNI.GIAdsImpl_OnInterstitialStartedSwigExplicitGIAdsImpl(swigCPtr, this, slot);
  }

  public void PlacementsRegistered() {
    SWIG_gameJNI.GIAdsImpl_PlacementsRegistered(swigCPtr, this);
  }

  public void PresentInterstitial(String slot) {
    SWIG_gameJNI.GIAdsImpl_PresentInterstitial(swigCPtr, this, slot);
  }

  public void PresentVideo(String slot) {
    SWIG_gameJNI.GIAdsImpl_PresentVideo(swigCPtr, this, slot);
  }

  /**
   * The vector is passed as both address and object, so a null vector reaches native code as
   * address 0.
   */
  public void RegisterPlacement(String placement, TimeSpanVector times) {
    SWIG_gameJNI.GIAdsImpl_RegisterPlacement(swigCPtr, this, placement, TimeSpanVector.getCPtr(times), times);
  }

  public void RemoveInterstitialListener(SWIGTYPE_p_GIInterstitialEventListener l) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_RemoveInterstitialListener(swigCPtr, this, SWIGTYPE_p_GIInterstitialEventListener.getCPtr(l)); else SWIG_gameJNI.GIAdsImpl_RemoveInterstitialListenerSwigExplicitGIAdsImpl(swigCPtr, this, SWIGTYPE_p_GIInterstitialEventListener.getCPtr(l));
  }

  public void RemoveVideoListener(GIAdvertisingEventListener l) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_RemoveVideoListener(swigCPtr, this, GIAdvertisingEventListener.getCPtr(l), l); else SWIG_gameJNI.GIAdsImpl_RemoveVideoListenerSwigExplicitGIAdsImpl(swigCPtr, this, GIAdvertisingEventListener.getCPtr(l), l);
  }

  public void RequestInterstitial(String slot) {
    SWIG_gameJNI.GIAdsImpl_RequestInterstitial(swigCPtr, this, slot);
  }

  public void RequestVideo() {
    SWIG_gameJNI.GIAdsImpl_RequestVideo(swigCPtr, this);
  }

  public void SendSlotShownEvent(String slot) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_SendSlotShownEvent(swigCPtr, this, slot); else SWIG_gameJNI.GIAdsImpl_SendSlotShownEventSwigExplicitGIAdsImpl(swigCPtr, this, slot);
  }

  /**
   * The __SWIG_0 suffix separates this flat-argument form from the overload further down that
   * takes a properties object, and unlike that overload it has no subclass branch.
   */
  public void SetProperties(boolean isDebug, int adsImplCount, int separateWeights, String mergerPrefix, String slotPrefix, int consentOption, int interstitialProviders, int videoProviders) {
    SWIG_gameJNI.GIAdsImpl_SetProperties__SWIG_0(swigCPtr, this, isDebug, adsImplCount, separateWeights, mergerPrefix, slotPrefix, consentOption, interstitialProviders, videoProviders);
  }

  public boolean ShouldShowLicenseAgreements() {
    return (getClass() == GIAdsImpl.class) ? SWIG_gameJNI.GIAdsImpl_ShouldShowLicenseAgreements(swigCPtr, this) : SWIG_gameJNI.GIAdsImpl_ShouldShowLicenseAgreementsSwigExplicitGIAdsImpl(swigCPtr, this);
  }

  public void ShowConsentSettings() {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_ShowConsentSettings(swigCPtr, this); else SWIG_gameJNI.GIAdsImpl_ShowConsentSettingsSwigExplicitGIAdsImpl(swigCPtr, this);
  }

  public void ShowLicenseAgreements() {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_ShowLicenseAgreements(swigCPtr, this); else SWIG_gameJNI.GIAdsImpl_ShowLicenseAgreementsSwigExplicitGIAdsImpl(swigCPtr, this);
  }

  /**
   * Synchronized and idempotent: the address is zeroed after the first call, so later calls and
   * finalize do nothing. The ownership flag is cleared before the native delete, so the native
   * object is freed at most once, and a wrapper that does not own it only drops its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_GIAdsImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership first makes delete drop the address without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java stops freeing the native object, and change_ownership with false tells the native side
   * the same.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.GIAdsImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.GIAdsImpl_change_ownership(this, swigCPtr, true);
  }

  public void SetProperties(SWIGTYPE_p_GIAdvertisingProperties props) {
    if (getClass() == GIAdsImpl.class) SWIG_gameJNI.GIAdsImpl_SetProperties__SWIG_1(swigCPtr, this, SWIGTYPE_p_GIAdvertisingProperties.getCPtr(props)); else SWIG_gameJNI.GIAdsImpl_SetPropertiesSwigExplicitGIAdsImpl__SWIG_1(swigCPtr, this, SWIGTYPE_p_GIAdvertisingProperties.getCPtr(props));
  }

  /**
   * Allocates and owns a new native object, then connects it to this Java instance; the connect
   * call has to follow this(...) because it reads swigCPtr.
   */
  public GIAdsImpl() {
    this(SWIG_gameJNI.new_GIAdsImpl(), true);
    SWIG_gameJNI.GIAdsImpl_director_connect(this, swigCPtr, true, true);
  }

}
