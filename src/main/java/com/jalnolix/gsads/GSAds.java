/*
 * Connects ad networks for an Android app. It builds network providers from integration settings
 * sent by the server, runs rewarded and interstitial auctions over their bidders, and tracks which
 * ad is on screen. Init must run first, because it creates the lists, cache, hooks, timers,
 * preroll, banner and impression helpers that nearly every other method uses. Prepare calls made
 * before settings load, or while loading is disabled, are queued and later replayed by
 * OnSettingsUpdated or LoadingEnabled, or failed by OnSettingsFailed. The Show methods record the
 * active displayer, and the DisplayerFinished methods report statistics and clear it. Consent
 * flags are static, so they can arrive before Init.
 */
package com.jalnolix.gsads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsCallback;
import app.ads.AdsProvider;
import app.ads.PrerollCallback;
import app.ads.PrerollManager;
import app.ads.ReadyCallback;

import com.facebook.FacebookSdk;
import com.jalnolix.gsads.banners.AdsBannerEnum;
import com.jalnolix.gsads.impressions.ImpressionConfirmer;
import com.jalnolix.gsads.interstitial.Bidder;
import com.jalnolix.gsads.interstitial.auctions.AdsInterstitialType;
import com.jalnolix.gsads.interstitial.auctions.BidResult;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.rewarded.auction.Bid;
import com.jalnolix.gsads.rewarded.auction.RewardedAuction;
import com.jalnolix.gsconsent.GSConsent;
import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.stats.AdsRequestPersonalizedEnum;
import com.jalnolix.gsservices.utils.AdsOrientation;
import com.jalnolix.gsservices.utils.GSDownloadQueue;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.ads.facebook.FacebookAdProvider;
import app.ads.facebook.FbNativeBidder;
import app.ads.facebook.RewardedFbBidder;
import app.ads.timers.AdTimerManager;

import app.ads3.AdmobIntegration;
import app.ads3.AdmobNativeBidder;
import app.ads3.AdmobRewardedBidder;

import ads.settings.AdsSettings;
import app.consent.ConsentManager;
import requests.AdRequestCallback;
import interstitial.AdShowCallback;
import interstitial.InterstitialAd2;
import app.interstitial.InterstitialRequestCallback;
import app.interstitialauction.InterstitialAuctionCallback;
import lifecycle.ActivityLifecycleListener;
import bidding.AdPlacement;
import bidding.BidCallback;
import app.rewarded.VideoAdRequestCallback;
import services.AttributionData;
import services.UserData;
import app.analytics.StatsEvent;
import app.analytics.StatsTracker;
import app.support.Codec;
import app.videoauction.AuctionCallback;
import app.vungle.VungleBidder;
import app.vungle.VungleSdkWrapper;

import app.unity.UnityBidder;
import app.unity.UnityIntegration;

import org.json.JSONException;
import org.json.JSONObject;

import inhouse.InhouseIntegration;
import inhouse.InhouseRewardedAd;

import bidding.AdsResult;

/**
 * Receives the app's user, session, lifecycle, settings and integration events through the
 * AttributionData overrides and passes most of them to every active provider.
 */
public class GSAds implements AttributionData
{
    /**
     * Source of settings, configuration values, analytics, the user id and alert popups; it is the
     * only field set in the constructor besides slotPools.
     */
    private final GSServices services;
    /**
     * Read only when showActiveBanner attaches a banner, so a change made through
     * SetBannerGravityVertical affects only later ShowBanner calls.
     */
    private AdsBannerEnum bannerGravity = AdsBannerEnum.BOTTOM;
    /**
     * Works together with services.isSettingsLoaded() as the gate for all three Prepare methods;
     * when either is false, requests are queued in pendingRequests.
     */
    private boolean loadingEnabled;
    /**
     * Bidder of the last interstitial or rewarded video shown; ShowInterstitial stores the bidder
     * id and ShowVideo stores the bidder name. Init starts it as an empty string.
     */
    private String lastNetwork;

    private Activity activity;
    private Context context;
    private ImpressionConfirmer impressionConfirmer;

    /**
     * Maps a game slot name to a pool name, filled from the "rewarded_gameslot_pools" setting; a
     * slot with a non-empty pool skips the shared rewarded cache and asks providers for that pool.
     */
    private HashMap<String, String> slotPools;
    /**
     * Per game slot rewarded progress: PREPARING while its auction runs and PREPARED once a result
     * has loaded or been reused from cache. The entry is removed on any failure and when ShowVideo
     * consumes the slot.
     */
    private final Map<String, RewardedState> rewardedStates = new HashMap<>();
    private List<AdPlacement> slots;
    /**
     * Prepare requests waiting for settings or for loading to be enabled; every access is
     * synchronized on this list.
     */
    private List<PendingRequest> pendingRequests;
    private List<AdsProvider> integrations;
    /**
     * Providers that reported a failure reason listed in AdsSettings.disableFailedIntegration;
     * PrepareVideo skips them until ClearFailList runs, which OnNewSession does.
     */
    private List<AdsProvider> failedIntegrations;
    /**
     * Game slot of the last shown interstitial, native or video; Init sets it to "" and
     * DisplayerFinished reports it with the finished video.
     */
    private String activeGameSlot;
    private String projectId;
    private app.ads2.AdCache cacheManager;
    private AdTimerManager timers;
    /**
     * Rewarded results loaded in a row; passed to each new RewardedAuction, incremented on a
     * successful load and reset to 0 when an auction has no winner, when a load fails, and on a
     * new session.
     */
    private int consecutiveVideoCount;
    /**
     * Winner id of the last rewarded auction whose result loaded; DisplayerFinished sends it to
     * impressionConfirmer when server callbacks are enabled.
     */
    private String impressionId;
    /**
     * Slot names passed to ShowVideo, kept until the video finishes so they can be confirmed
     * together with impressionId.
     */
    private List<String> pendingSlotNames;
    private HookManager hookManager;
    private PrerollManager prerollManager;
    private app.banner.BannerManager bannerManager;
    /**
     * Bidder class chosen through SetWinner or SetWinnerForTest, exposed by GetWinnerForTest; null
     * until one is chosen.
     */
    private Class winnerForTest;

    /**
     * The rewarded result on screen; only a DisplayerFinished call with this same object clears
     * it, and OnActivityResult forwards to it.
     */
    private AdsResult activeVideoDisplayer;
    private app.banner.BannerInstance activeBanner;
    private InterstitialAd2 activeInterstitialDisplayer;
    private List<ActivityLifecycleListener> lifecycleListeners;

    public static final int NONE = 0;

    /**
     * Only stores services and creates slotPools; all other state is built in Init, so
     * IsInitialized stays false until Init receives an activity.
     */
    public GSAds(GSServices services)
    {
        GSLogger.info("Created GSAds");

        this.services = services;

        this.slotPools = new HashMap<>();
    }

    /**
     * Consent values per vendor plus whether each was ever reported; personalizationFromFlags uses
     * the set flags to tell an explicit "no" from an unknown state.
     */
    private static boolean metaPersonalizedAds;
    private static boolean metaPersonalizedSet;
    private static boolean admobPersonalizedAds;
    private static boolean admobPersonalizedSet;

    /**
     * Returns false both when AdMob consent was refused and when it was never reported; Init
     * reports false for any vendor that is still unset.
     */
    public static boolean GetConsentPersonalizedAdsAdmob()
    {
        return admobPersonalizedAds;
    }

    /**
     * Only the two known vendor codes change state; any other code is logged and ignored. Because
     * the flags are static, a call before Init is kept and Init will not overwrite it.
     */
    public static void OnConsentPersonalizedAdsChangedVendor(String vendorCode, boolean isAccepted)
    {
        GSLogger.info("GSConsent [ads]: OnConsentPersonalizedAdsChangedVendor: "
                + vendorCode + ": " + isAccepted);

        // compareTo returning 0 means the strings are equal, so this is an exact, case-sensitive
        // match.
        if (vendorCode.compareTo("PERSONALIZED_ADS_META")
                == 0)
        {
            GSLogger.info("GSConsent [ads]: OnConsentPersonalizedAdsChangedVendor: change Meta flag");

            // Only the Meta branch reaches an SDK directly, turning advertiser ID collection on or
            // off in the Facebook SDK in step with the flag.
            FacebookSdk.setAdvertiserIDCollectionEnabled(isAccepted);
            metaPersonalizedAds = isAccepted;
            metaPersonalizedSet = true;
        }
        else if (vendorCode.compareTo("PERSONALIZED_ADS_ADMOB")
                == 0)
        {
            GSLogger.info("GSConsent [ads]: OnConsentPersonalizedAdsChangedVendor: change Admob flag");

            admobPersonalizedAds = isAccepted;
            admobPersonalizedSet = true;
        }
    }

    public static void SetAllowedOrientations(AdsOrientation orientation)
    {
        AdsSettings.orientation = orientation;
    }

    /**
     * Stores test mode as 1 or 0 together with the device id in the shared AdsSettings statics,
     * which affect every later ad request that reads them.
     */
    public static void SetDebugMode(boolean enabled, String deviceId)
    {
        AdsSettings.testMode = (enabled ? 1 : 0);
        AdsSettings.testDeviceId = deviceId;
    }

    /**
     * Turns an integration name and its JSON parameters into a provider. Deprecated names show an
     * alert and, like unknown names, lead to null. A missing "app" or "key" throws JSONException,
     * which OnIntegrationActive catches and logs.
     */
    private AdsProvider createIntegration(String integrationName, JSONObject params) throws JSONException
    {
        if (integrationName.equals("FB"))
        {
            // The per-format placement ids are optional and stay null when their key is missing;
            // "app" and "key" are required.
            String Finterstitial = null;
            if (params.has("interstitial"))
            {
                Finterstitial = params.getString("interstitial");
            }

            String Fnative = null;
            if (params.has("native"))
            {
                Fnative = params.getString("native");
            }

            String Fbanner = null;
            if (params.has("banner"))
            {
                Fbanner = params.getString("banner");
            }

            return new FacebookAdProvider(this, activity, params.getString("app"), params.getString("key"), Finterstitial, Fnative, Fbanner);
        }
        else if (integrationName.equals("ADC"))
        {
            services.showAlert("GSAds: CreateIntegration: attempt to use deprecated Adcolony integration, please switch off in settings", "ads_check_integration_adcolony");
        }
        else if (integrationName.equals("GI"))
        {
            InhouseIntegration inhouse = new InhouseIntegration(
                    activity,
                    params.getString("app"),
                    this
            );
            // Uses hookManager, which exists only after Init.
            hookManager.setInhouse(inhouse);
            return inhouse;
        }
        else if (integrationName.equals("UNITY"))
        {
            return new UnityIntegration(
                    this,
                    activity,
                    params.getString("app"),
                    params.getString("key")
            );
        }
        else if (integrationName.equals("VUNGLE"))
        {
            return new VungleSdkWrapper(
                    this,
                    activity,
                    params.getString("app"),
                    params.getString("key")
            );
        }
        else if (integrationName.equals("ADMOB"))
        {
            String Anative = null;
            if (params.has("native"))
            {
                Anative = params.getString("native");
            }

            String Ainterstitial = null;
            if (params.has("interstitial"))
            {
                Ainterstitial = params.getString("interstitial");
            }
            String Abanner = null;
            if (params.has("banner"))
            {
                Abanner = params.getString("banner");
            }

            return new AdmobIntegration(
                    this,
                    activity,
                    params.getString("app"),
                    params.getString("key"),
                    Anative,
                    Ainterstitial,
                    Abanner
            );
        }
        else if (integrationName.equals("HYPRMX"))
        {
            services.showAlert("GSAds: CreateIntegration: attempt to use deprecated Hyprmx integration, please switch off in settings", "ads_check_integration_hyprmx");
        }
        else if (integrationName.equals("MOPUB"))
        {
            services.showAlert("GSAds: CreateIntegration: attempt to use deprecated Mopub integration, please switch off in settings", "ads_check_integration_mopub");
        }
        // Deprecated and unknown names reach this point; OnIntegrationActive logs "Can't activate"
        // and adds nothing.
        return null;
    }
    /**
     * Before Init the listener list is null; the resulting NullPointerException is caught and
     * logged, so the listener is dropped rather than stored.
     */
    public void AddActivityLifecycleListener(ActivityLifecycleListener listener)
    {
        try
        {
            GSLogger.info("GSAds: AddActivityLifecycleListener: adding new listener: " + listener.toString());
            lifecycleListeners.add(listener);
            GSLogger.info("GSAds: AddActivityLifecycleListener: now amount is: " + lifecycleListeners.size());
        }
        catch (Exception ex)
        {
            GSLogger.error("GSAds: AddActivityLifecycleListener: something gone wrong during adding: " + ex.getMessage());
        }
    }

    /**
     * Replaces the list rather than clearing it, so providers marked failed earlier become
     * eligible for the next PrepareVideo auction.
     */
    public void ClearFailList()
    {
        failedIntegrations = new LinkedList<AdsProvider>();
    }

    /**
     * Ignores any displayer that is not the active one. For the active one it records the outcome
     * with the bid and creative data, confirms the impression with the ids saved by PrepareVideo
     * and ShowVideo when server callbacks are on, and then clears the slot so a new video can
     * become active.
     */
    public void DisplayerFinished(AdsResult displayer, boolean completed, boolean clicked)
    {
        if (activeVideoDisplayer == displayer)
        {
            if (displayer != null && displayer.getRequest() != null)
            {
                GetStats().onVideoFinished(
                        activeGameSlot,
                        displayer.getRequest().getSlotId(),
                        displayer.getBidder().getName(),
                        completed,
                        clicked,
                        displayer.getAdUnitId(),
                        displayer.getCreativeId(),
                        displayer.getBidValue(),
                        GetServices().getUserId()
                );
            }

            // impressionId comes from the auction winner id stored in PrepareVideo's load
            // callback, and pendingSlotNames from ShowVideo; both describe the video that just
            // finished.
            if (AdsSettings.useServerCallback)
            {
                impressionConfirmer.confirm(impressionId, pendingSlotNames);
            }
            activeVideoDisplayer = null;
        }
        else
        {
            GSLogger.warning("Finished non-active displayer: " + activeVideoDisplayer);
        }
    }

    /**
     * Same bookkeeping as DisplayerFinished for interstitials and natives, but reported with the
     * bidder id and empty creative and bid values, and without any impression confirmation.
     */
    public void DisplayerInterstitialFinished(InterstitialAd2 displayer, boolean completed, boolean clicked)
    {
        if (activeInterstitialDisplayer == displayer)
        {
            GetStats().onVideoFinished(
                    activeGameSlot,
                    displayer.getRequest().getSlotId(),
                    displayer.getBidder().getBidderId(),
                    completed,
                    clicked,
                    displayer.getAdUnitId(),
                    "",
                    "",
                    GetServices().getUserId()
            );
            activeInterstitialDisplayer = null;
        }
        else
        {
            GSLogger.warning("Finished non-active displayer: " + activeInterstitialDisplayer);
        }
    }

    /**
     * A provider is blacklisted only when the reason appears in
     * AdsSettings.disableFailedIntegration; other reasons return at once. For example, a reason
     * absent from that list leaves the provider eligible, and a second matching failure does not
     * add it twice.
     */
    public void Failed(AdsProvider provider, String reason)
    {
        if (!AdsSettings.disableFailedIntegration.contains(reason))
        {
            return;
        }
        if (!IsInFailList(provider))
        {
            failedIntegrations.add(provider);
        }
    }

    public String GetActiveGameSlot()
    {
        return activeGameSlot;
    }

    public AdsBannerEnum GetBannerGravityVertical()
    {
        return bannerGravity;
    }

    public app.banner.BannerManager GetBannerManager()
    {
        return bannerManager;
    }

    /**
     * Chooses one of four configured sizes from orientation and screen height; for example, a
     * landscape device at least bigScreenDp tall gets bannerSizeLandscapeBig.
     */
    public String GetBannerSize()
    {
        if (IsLandscape())
        {
            if (IsBigScreen())
            {
                return AdsSettings.bannerSizeLandscapeBig;
            }
            else
            {
                return AdsSettings.bannerSizeLandscapeSmall;
            }
        }
        else
        {
            if (IsBigScreen())
            {
                return AdsSettings.bannerSizePortraitBig;
            }
            else
            {
                return AdsSettings.bannerSizePortraitSmall;
            }
        }
    }
    public int GetBannerVisibility(app.banner.BannerInstance displayer)
    {
        if (displayer == null)
        {
            GSLogger.error("!!!! Trying to get banner's visibility while passed displayer is null");
            return View.VISIBLE;
        }

        // A banner other than the active one only logs a warning, and its own visibility is still
        // returned.
        if (displayer != activeBanner)
        {
            GSLogger.warning("!!!! Trying to get banner's visibility for non active banner");
        }

        // 1 when shown, 0 when hidden
        return displayer.getVisibility() == View.VISIBLE ? 1 : 0;
    }

    public ConsentManager GetConsentManager()
    {
        services.showAlert(
                "GSAds: GetConsentManager when it's not available yet", "ads_get_consent_manager");
        return null;
    }

    public Context GetContext()
    {
        return context;
    }

    public GSDownloadQueue GetDownloadQueue()
    {
        return services.getDownloadQueue();
    }

    public List<AdsProvider> GetIntegrations()
    {
        return integrations;
    }

    /**
     * push inserts at the head of the list, so the result is [userId, lastNetwork]: the user id
     * first, then the last network.
     */
    public List<String> GetLastNetwork()
    {
        LinkedList<String> list = new LinkedList<>();
        list.push(lastNetwork);
        list.push(services.getUserId());

        return list;
    }

    public String GetPrerollPath()
    {
        return prerollManager.getCachedPath();
    }

    public String GetProjectID()
    {
        return projectId;
    }

    public GSServices GetServices()
    {
        return services;
    }

    public StatsTracker GetStats()
    {
        return services.getAnalytics();
    }

    public AdTimerManager GetTimers()
    {
        return timers;
    }

    public UserData GetUser()
    {
        return services.getServerSettings();
    }

    public Class GetWinnerForTest()
    {
        return winnerForTest;
    }

    /**
     * Hides only the active banner. The destroy and the clearing of activeBanner run later on the
     * UI thread, so activeBanner stays set until that runnable executes.
     */
    public void HideBanner(app.banner.BannerInstance displayer)
    {
        if (displayer == null)
        {
            GSLogger.error("!!!! Trying to hide banner while passed displayer is null");
            return;
        }

        if (displayer != activeBanner)
        {
            GSLogger.error("!!!! Trying to hide non active banner");
            return;
        }

        activity.runOnUiThread(() -> clearActiveBanner());
    }

    @Override
    public void IncomingEvent(StatsEvent event)
    {
        // Passes a statistics event to hookManager, which compares it with the hooks loaded from
        // the "incentives" setting.
        hookManager.triggerHooks(event);
    }

    /**
     * Must run before any Prepare, Show or event method, because it creates every list, helper and
     * manager they dereference. It enables loading by default, and then reports "not personalized"
     * for any vendor whose consent was not reported earlier.
     */
    public void Init(Activity activity, String projectID)
    {
        GSLogger.info("Initializing GSAds");

        // Starting with "" instead of null keeps the statistics calls that report activeGameSlot
        // working even before anything has been shown.
        this.activeGameSlot = "";

        this.activity = activity;
        this.context = activity;
        this.slots = new LinkedList<>();
        this.integrations = new LinkedList<>();
        this.failedIntegrations = new LinkedList<>();
        this.pendingRequests = new LinkedList<>();

        this.projectId = projectID;

        // The cache and the other helpers receive this instance, so they may call back into it;
        // they are created after the lists they may read.
        this.cacheManager = new app.ads2.AdCache(this);
        this.consecutiveVideoCount = 0;
        this.impressionId = "";
        this.prerollManager = new PrerollManager(this, activity);
        this.hookManager = new HookManager(this);
        this.timers = new AdTimerManager(this);
        this.impressionConfirmer = new ImpressionConfirmer(this);
        this.bannerManager = new app.banner.BannerManager(this);
        this.loadingEnabled = true;
        this.lastNetwork = "";

        this.lifecycleListeners = new LinkedList<>();

        // The Meta default also goes through the vendor method, so the Facebook SDK has advertiser
        // ID collection turned off until consent is given.
        if (!metaPersonalizedSet)
        {
            OnConsentPersonalizedAdsChangedVendor("PERSONALIZED_ADS_META", false);
        }
        if (!admobPersonalizedSet)
        {
            OnConsentPersonalizedAdsChangedVendor("PERSONALIZED_ADS_ADMOB", false);
        }

        try
        {
            // Touches the consent module to find out whether it is present
            int consentCode = GSConsent.DEFAULT_CODE;
        }
        catch (Exception | NoClassDefFoundError ex)
        {
            // Nothing, just skip it since consent module wasn't configured
            GSLogger.warning("GSAds: constructor: consent module wasn't found so consider surveys' consent accepted");
        }

    }

    /**
     * Converts the screen height to density-independent pixels and compares it with
     * AdsSettings.bigScreenDp; for example, 1920 px at density 3.0 gives 640 dp.
     */
    public boolean IsBigScreen()
    {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

        float heightDp = (displayMetrics.heightPixels / displayMetrics.density);

        return heightDp >= AdsSettings.bigScreenDp;
    }

    /**
     * Compares by identity, not equals, so a new instance of the same network counts as not
     * failed.
     */
    public boolean IsInFailList(AdsProvider provider)
    {
        for (AdsProvider failed: failedIntegrations)
        {
            if (failed == provider)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean IsInitialized()
    {
        return activity != null;
    }

    /**
     * Uses the current display size, so the answer follows rotation; a square screen counts as
     * portrait because x must be strictly greater than y.
     */
    public boolean IsLandscape()
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        return size.x > size.y;
    }

    public boolean IsPrerollAvailable()
    {
        return prerollManager.isCached();
    }

    /**
     * Both queries return false for null, empty or unknown slot names, since isSlotInState checks
     * those cases before reading the map.
     */
    public boolean IsRewardedVideoPreparedForGameSlotName(String slotName)
    {
        return isSlotInState(slotName, RewardedState.PREPARED);
    }

    public boolean IsRewardedVideoPreparingForGameSlotName(String slotName)
    {
        return isSlotInState(slotName, RewardedState.PREPARING);
    }

    /**
     * Applies the flag to the impression confirmer and to every provider first. If loading is now
     * on and settings are loaded, it replays queued requests; with both conditions true each
     * replay takes the immediate branch of its Prepare method, so nothing is added to the list
     * while it is iterated.
     */
    @Override
    public void LoadingEnabled(boolean isEnabled)
    {
        impressionConfirmer.setLoadingEnabled(isEnabled);
        this.loadingEnabled = isEnabled;

        for (AdsProvider provider: integrations)
        {
            provider.setEnabled(isEnabled);
        }
        if (this.loadingEnabled && services.isSettingsLoaded())
        {
            synchronized (pendingRequests)
            {
                for (PendingRequest request: pendingRequests)
                {
                    if (request.videoCallback != null)
                    {
                        PrepareVideo(request.videoCallback, request.videoSlot);
                    }
                    if (request.interstitialCallback != null)
                    {
                        PrepareInterstitial(request.interstitialSlot, request.interstitialCallback, request.interstitialType);
                    }
                    if (request.bannerCallback != null)
                    {
                        PrepareBanner(request.bannerSlot, request.bannerCallback);
                    }
                }
                // Cleared only after every entry has been replayed; a queued request therefore
                // runs once, even if its auction later fails.
                pendingRequests.clear();
            }
        }
    }

    /**
     * Forwards the result first to the active rewarded video, then to the preroll manager, then to
     * every provider, so each can react to an activity it launched.
     */
    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (activeVideoDisplayer != null)
        {
            activeVideoDisplayer.OnActivityResult(requestCode, resultCode, data);
        }

        prerollManager.handleResult(requestCode, resultCode, data);

        for (AdsProvider provider: integrations)
        {
            provider.OnActivityResult(requestCode, resultCode, data);
        }
    }

    public void OnImpressionConfirm(String impressionId, String slotName, String network, String bidderId, int amount)
    {
        GetStats().onImpressionConfirm(impressionId, slotName, network, bidderId, amount);
    }

    @Override
    public void OnInsentive(JSONObject incentives)
    {
        hookManager.loadHooks(incentives);
    }

    /**
     * Applies the admob_only filter (the larger of two config values, default 0) before building
     * the provider. With 0, ADMOB is skipped; with 1, only ADMOB is kept; any other value, for
     * example 2, lets every integration through.
     */
    @Override
    public void OnIntegrationActive(String integrationName, JSONObject params)
    {
        int admobOnly = Math.max(services.getConfig().getSettingInt("admob_only", 0), services.getConfig().getSettingInt("admob_only2", 0));
        if (admobOnly == 0 && integrationName.equals("ADMOB"))
        {
            GSLogger.info("Skipping ADMOB integration");
            return;
        }
        if (admobOnly == 1 && !integrationName.equals("ADMOB"))
        {
            GSLogger.info("Skipping " + integrationName + " integration");
            return;
        }

        try
        {
            AdsProvider provider = createIntegration(integrationName, params);

            if (provider == null)
            {
                GSLogger.info("Can't activate integration: " + integrationName);
                return;
            }
            GSLogger.info("Activating integration: " + integrationName);

            // The new provider joins the integrations list that every later auction and event
            // broadcast reads; providers added after settings were reported miss the earlier Set
            // calls.
            WithIntegration(provider);
        }
        catch (Exception ex)
        {
            GSLogger.info("Failed to activate: " + integrationName + " as " + ex.getMessage());
        }
    }

    /**
     * Notifies every provider under the integrations lock, then empties the interstitial and
     * rewarded caches that PrepareInterstitial and PrepareVideo consult before starting an
     * auction.
     */
    @Override
    public void OnInternetAvailable()
    {
        synchronized (integrations)
        {
            for (AdsProvider provider : integrations)
            {
                provider.OnInternetAvailable();
            }
        }
        GSLogger.info("Clearing ads cache");
        cacheManager.clearInterstitial();
        cacheManager.clearRewarded();
    }

    public void OnItemUsed(String itemName)
    {
        GetStats().onItemUsed(itemName);
    }

    public void OnLogGIResult(int netId, int matchId, int programId, int layoutId, int maxTries, int iterations)
    {
        GetStats().onLogGIResult(netId, matchId, programId, layoutId, maxTries, iterations);
    }

    /**
     * Resets the consecutive video count and the fail list together, so a new session starts with
     * every provider eligible and the count at 0.
     */
    @Override
    public void OnNewSession()
    {
        consecutiveVideoCount = 0;
        for (AdsProvider provider: integrations)
        {
            provider.OnNewSession();
        }
        ClearFailList();
    }

    /**
     * Pauses impression confirmation before notifying listeners. The try encloses the whole loop,
     * so one listener that throws stops the loop and later listeners miss this call.
     */
    @Override
    public void OnPause(Activity activity)
    {
        GSLogger.info("GSAds: OnPause");

        impressionConfirmer.disable();

        try
        {
            GSLogger.info("GSAds: OnPause: loop through " + lifecycleListeners.size() + " lifecycle listeners");
            for (ActivityLifecycleListener listener : lifecycleListeners)
            {
                listener.OnPause(activity);
            }
        }
        catch (Exception ex)
        {
            GSLogger.error("GSAds: OnPause: something gone wrong during loop: " + ex.getMessage());
        }
    }

    @Override
    public void OnPrerollEnabled(String url)
    {
        GSLogger.info("Got video to preroll: " + url);
        prerollManager.setUrl(url);
    }

    /**
     * Mirror of OnPause: enables impression confirmation, then notifies listeners under the same
     * single try.
     */
    @Override
    public void OnResume(Activity activity)
    {
        GSLogger.info("GSAds: OnResume");

        impressionConfirmer.enable();

        try
        {
            GSLogger.info("GSAds: OnResume: loop through " + lifecycleListeners.size() + " lifecycle listeners");
            for (ActivityLifecycleListener listener : lifecycleListeners)
            {
                listener.OnResume(activity);
            }
        }
        catch (Exception ex)
        {
            GSLogger.error("GSAds: OnResume: something gone wrong during loop: " + ex.getMessage());
        }
    }

    /**
     * Fails every queued request with the settings error. Entries are copied and the list is
     * cleared before any callback runs, so a callback that immediately queues a new request adds
     * to the empty list instead of the one being walked.
     */
    @Override
    public void OnSettingsFailed(String reason)
    {
        synchronized (pendingRequests)
        {
            List<PendingRequest> temp = new LinkedList<>();
            try
            {
                for (PendingRequest request : pendingRequests)
                {
                    temp.add(request);
                }
            }
            catch (Exception e)
            {
                // Do nothing
            }
            pendingRequests.clear();

            for (PendingRequest request: temp)
            {
                if (request.videoCallback != null)
                {
                    request.videoCallback.onFailed("Failed to load settings: " + reason);
                }
                if (request.interstitialCallback != null)
                {
                    request.interstitialCallback.onFailed("Failed to load settings: " + reason);
                }
                if (request.bannerCallback != null)
                {
                    request.bannerCallback.onError("Failed to load settings: " + reason);
                }
            }
        }
    }

    /**
     * Reloads the slot-to-pool map, reports a digest of all provider app keys, replays queued
     * requests when loading is allowed, loads incentive hooks and refreshes timer placements. The
     * pool map is only added to or overwritten here, never pruned.
     */
    @Override
    public void OnSettingsUpdated()
    {
        try
        {
            JSONObject json = services.getConfig().getSettingJSON("rewarded_gameslot_pools");
            if (json != null)
            {
                Iterator<String> keys = json.keys();

                // A pool value that is not a string makes getString throw; the catch below stops
                // loading the remaining pairs, but pairs already stored are kept.
                while (keys.hasNext())
                {
                    String slotName = keys.next();
                    String pool = json.getString(slotName);
                    slotPools.put(slotName, pool);

                    GSLogger.info("GSAds: OnSettingsUpdated: loaded one more slot-pool pair: " + slotName + " = " + pool);
                }
            }
        }
        catch (Exception ex)
        {
            GSLogger.warning("GSAds: OnSettingsUpdated: failed to load gameslot pools: " + ex.getMessage());
        }

        // Keys are joined with a trailing comma; for example, keys "a" and "b" give "a,b,". The
        // digest therefore depends on the order in which integrations were added.
        String ALLKEYS = "";
        for (AdsProvider provider: integrations)
        {
            ALLKEYS = ALLKEYS + provider.getAppKey() + ",";
        }

        GSLogger.info("All keys pre-hash: " + ALLKEYS);

        GetStats().onInitAds(Codec.digestHex(ALLKEYS));

        // Same replay as in LoadingEnabled; settings loaded after requests were queued is the
        // usual way those requests finally run.
        if (this.loadingEnabled && services.isSettingsLoaded())
        {
            synchronized (pendingRequests)
            {
                for (PendingRequest request: pendingRequests)
                {
                    if (request.videoCallback != null)
                    {
                        PrepareVideo(request.videoCallback, request.videoSlot);
                    }
                    if (request.interstitialCallback != null)
                    {
                        PrepareInterstitial(request.interstitialSlot, request.interstitialCallback, request.interstitialType);
                    }
                    if (request.bannerCallback != null)
                    {
                        PrepareBanner(request.bannerSlot, request.bannerCallback);
                    }
                }
                pendingRequests.clear();
            }
        }

        OnInsentive(services.getConfig().getSettingJSON("incentives"));

        timers.updatePlacements();
    }

    /**
     * Loads the banner on the UI thread when settings are loaded and loading is enabled. Otherwise
     * it queues the request and asks services to retry settings, so the callback fires only after
     * a later replay or a settings failure.
     */
    public void PrepareBanner(
            final String slotName,
            final app.banner.BannerInstanceListener callback)
    {
        if (services.isSettingsLoaded() && loadingEnabled)
        {
            activity.runOnUiThread(() -> prepareBannerNow(
                    slotName,
                    callback)
            );
        }
        else
        {
            // Settings aren't loaded or loading is disabled, so queue the request and retry later
            synchronized (pendingRequests)
            {
                PendingRequest pending = new PendingRequest();
                pending.projectId = projectId;
                pending.bannerCallback = callback;
                pending.bannerSlot = slotName;
                pendingRequests.add(pending);
            }
            services.retryFailedSettings();
        }
    }

    /**
     * For the default tag it first returns a cached failure or a cached unshown interstitial
     * without an auction. Otherwise every provider adds bidders for the tag and type, and an
     * auction runs. The winner's displayer is loaded, and the result is reported to the callback
     * and stored in the cache.
     */
    public void PrepareInterstitial(String tag, final InterstitialRequestCallback callback, AdsInterstitialType type)
    {
        if (services.isSettingsLoaded() && loadingEnabled)
        {
            // Only the default tag shares the cache; any other tag always starts a fresh auction.
            if (tag.equals(AdsSettings.defaultTag))
            {
                if (cacheManager.isInterstitialFailed())
                {
                    callback.onFailed("Previous result failed, still cached");
                    return;
                }

                InterstitialAd2 oldRequest = cacheManager.getInterstitial();
                if (oldRequest != null)
                {
                    GSLogger.info("Previous diplayer was not shown and is still cached");
                    callback.onReady(oldRequest);
                    return;
                }
            }

            final AdRequestCallback request = new AdRequestCallback(this, projectId);
            GSLogger.info("Preparing interstitial for " + request + " type " + type);

            for (AdsProvider provider: integrations)
            {
                provider.addInterstitialBidders(tag, request, type);
            }

            // An auction with no bidders still runs after the alert; it is expected to finish with
            // no winner and fail the callback.
            if (request.getBidders().isEmpty())
            {
                services.showAlert("GSAds: PrepareInterstitial tries to start auction without bidders for slotID: "
                        + request.getSlotId() + ", and type: " + type, "ads_check_interstitial_auction_bidders");
            }

            InterstitialAuctionCallback internal = new InterstitialAuctionCallback(
                    )
            {
                @Override
                public void onAuctionFinished(com.jalnolix.gsads.interstitial.auctions.Auction auction,
                                BidResult winningBid)
                {
                    if (winningBid == null)
                    {
                        GSLogger.warning("Auction failed with no winner");
                        callback.onFailed("There's no winner in auction");
                        return;
                    }
                    // placeBid turns the winning bid into a displayer; a null result fails the
                    // request without caching a failure.
                    final InterstitialAd2 displayer = winningBid.bidder.placeBid(winningBid);
                    if (displayer == null)
                    {
                        GSLogger.warning("Auction failed with no displayer");
                        callback.onFailed("Bidder didn't provide displayer");
                        return;
                    }
                    GetStats().onRequestVideo(request.getSlotId(), winningBid.bidder.getBidderId(), personalizationFor(winningBid.bidder.getBidderId()));

                    // The winner is copied into a local variable so the inner load callback can
                    // report the same bidder id whichever path reaches it.
                    Bidder finalWinner = winningBid.bidder;
                    displayer.load(context, new AdsCallback()
                    {
                        @Override
                        public void onComplete()
                        {
                            GSLogger.info("Request completed");
                            callback.onReady(displayer);

                            GetStats().onRequestVideoCompleted(request.getSlotId(), finalWinner.getBidderId(),  displayer.getAdUnitId(), "", personalizationFor(finalWinner.getBidderId()));

                            // Caching after onReady means the next default-tag PrepareInterstitial
                            // returns this same displayer until ShowInterstitial or ShowNative
                            // tells the cache it was dismissed.
                            cacheManager.cacheInterstitial(false, displayer);
                        }

                        @Override
                        public void onFailure(String error)
                        {
                            GSLogger.warning("Request failed " + error);
                            callback.onFailed("Displayer failed to prepare video");

                            GetStats().onRequestVideoFailed(request.getSlotId(), finalWinner.getBidderId(), error, displayer.getAdUnitId(), "", personalizationFor(finalWinner.getBidderId()));

                            // Recording the failure makes the next default-tag request fail at
                            // once with "Previous result failed, still cached" instead of running
                            // a new auction.
                            cacheManager.cacheInterstitial(true, null);
                        }
                    });
                }
            };
            com.jalnolix.gsads.interstitial.auctions.Auction auction = new com.jalnolix.gsads.interstitial.auctions.Auction(this, GetStats(), services.getServerSettings(), request, internal);
            auction.runAuction();
        }
        else
        {
            // Settings aren't loaded or loading is disabled, so queue the request and retry later
            synchronized (pendingRequests)
            {
                PendingRequest pending = new PendingRequest();
                pending.projectId = projectId;
                pending.interstitialCallback = callback;
                pending.interstitialType = type;
                pending.interstitialSlot = tag;
                pendingRequests.add(pending);
            }
            services.retryFailedSettings();
        }
    }
    /**
     * Rewarded request with no game slot: no pool applies, so the shared cache is used and no slot
     * state is tracked.
     */
    public void PrepareVideo(final VideoAdRequestCallback callback)
    {
        PrepareVideo(callback, null);
    }
    public void PrerollEnded()
    {
        prerollManager.refresh();
    }
    public void SetBannerGravityVertical(AdsBannerEnum vertical)
    {
        GSLogger.info("GSAds: SetBannerGravityVertical: " + bannerGravity + " -> " + vertical);
        bannerGravity = vertical;
    }
    /**
     * Warns but still applies the change when the banner is not the active one; the change itself
     * runs on the UI thread.
     */
    public void SetBannerVisibility(app.banner.BannerInstance displayer, int visibility)
    {
        if (displayer == null)
        {
            GSLogger.error("!!!! Trying to set banner's visibility while passed displayer is null");
            return;
        }

        if (displayer != activeBanner)
        {
            GSLogger.warning("!!!! Trying to set banner's visibility for non active banner");
        }

        activity.runOnUiThread(() -> setBannerVisibilityNow(visibility, displayer));
    }
    @Override
    public void SetDaysSinceInstall(int days)
    {
        for (AdsProvider provider: integrations)
        {
            provider.SetDaysSinceInstall(days);
        }
    }
    public void SetInsentiveListener(ReadyCallback listener)
    {
        hookManager.setListener(listener);
    }
    @Override
    public void SetUserCountry(String country)
    {
        for (AdsProvider provider: integrations)
        {
            provider.SetUserCountry(country);
        }
    }
    @Override
    public void SetUserID(String id)
    {
        for (AdsProvider provider: integrations)
        {
            provider.SetUserID(id);
        }
    }
    @Override
    public void SetUserIap(boolean isIap)
    {
        for (AdsProvider provider: integrations)
        {
            provider.SetUserIap(isIap);
        }
    }
    @Override
    public void SetUserOrganic(boolean isOrganic)
    {
        for (AdsProvider provider: integrations)
        {
            provider.SetUserOrganic(isOrganic);
        }
    }
    /**
     * Maps an integration name to the bidder class to store as test winner. Deprecated names only
     * show an alert, and unknown names leave the earlier choice unchanged. The names are distinct,
     * so at most one branch matches.
     */
    public void SetWinner(String winner)
    {
        if (winner.equals("FB"))
        {
            SetWinnerForTest(RewardedFbBidder.class);
        }
        if (winner.equals("ADC"))
        {
            services.showAlert("GSAds: SetWinner: attempt to use deprecated Adcolony integration, please switch off in settings", "ads_check_integration_adcolony");
        }
        if (winner.equals("GI"))
        {
            SetWinnerForTest(InhouseRewardedAd.class);
        }
        if (winner.equals("UNITY"))
        {
            SetWinnerForTest(UnityBidder.class);
        }
        if (winner.equals("VUNGLE"))
        {
            SetWinnerForTest(VungleBidder.class);
        }
        if (winner.equals("ADMOB"))
        {
            SetWinnerForTest(AdmobRewardedBidder.class);
        }
        if (winner.equals("HYPRMX"))
        {
            services.showAlert("GSAds: SetWinner: attempt to use deprecated Hyprmx integration, please switch off in settings", "ads_check_integration_hyprmx");
        }
        if (winner.equals("MOPUB"))
        {
            services.showAlert("GSAds: SetWinner: attempt to use deprecated Mopub integration, please switch off in settings", "ads_check_integration_mopub");
        }
        if (winner.equals("FB-N"))
        {
            SetWinnerForTest(FbNativeBidder.class);
        }
        if (winner.equals("ADMOB-N"))
        {
            SetWinnerForTest(AdmobNativeBidder.class);
        }
        if (winner.equals("MOPUB-N"))
        {
            services.showAlert("GSAds: SetWinner: attempt to use deprecated Mopub-n integration, please switch off in settings", "ads_check_integration_mopub_n");

        }
    }

    public void SetWinnerForTest(Class clazz)
    {
        winnerForTest = clazz;
    }

    /**
     * Replaces any active banner reference with the new one; a null displayer fails the listener,
     * if one is given, and leaves activeBanner unchanged.
     */
    public void ShowBanner(app.banner.BannerInstance displayer, app.banner.BannerListener listener)
    {
        if (activeBanner != null)
        {
            GSLogger.warning("ShowBanner: trying to show banner while other displayer already active: " + activeBanner);
        }

        if (displayer == null)
        {
            GSLogger.error("ShowBanner: trying to show banner while passed displayer is null");
            if (listener != null)
            {
                listener.onFailed("Displayer");
            }
            return;
        }

        // activeBanner must be set before the UI runnable, because showActiveBanner reads the
        // field rather than taking the displayer as an argument.
        activeBanner = displayer;
        activity.runOnUiThread(() -> showActiveBanner(listener));
    }

    /**
     * Shown only when AdsSettings.debugLogging is on. The cast holds because Init stores the same
     * Activity as context.
     */
    public void ShowDebugPopup(final String message)
    {
        if (AdsSettings.debugLogging)
        {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(context)
                            .setTitle("Auction finished")
                            .setMessage(message)
                            .setCancelable(true)
                            .show();
                }
            });
        }
    }

    /**
     * Unlike ShowVideo, it does not check for null and does not touch the cache or slot state; it
     * only replaces the active video and reports the shown incentive.
     */
    public void ShowInsentive(final Activity activity, final AdsResult displayer, final BidCallback callback)
    {
        if (activeVideoDisplayer != null)
        {
            GSLogger.warning("Trying to show video while other displayer already active: " + activeVideoDisplayer);
        }

        activeVideoDisplayer = displayer;
        displayer.show(this, activity, callback);

        GetStats().onIncentiveShown(displayer.getAdUnitId(), displayer.getCreativeId());
    }

    /**
     * Checks that a non-native displayer was given, then makes it the active interstitial, records
     * the game slot and bidder id as last network, shows it and reports the start. Native results
     * are rejected here and must go through ShowNative.
     */
    public void ShowInterstitial(String gameSlot, final Activity activity, final InterstitialAd2 displayer, final AdShowCallback callback)
    {
        cacheManager.onInterstitialDismissed();

        if (activeInterstitialDisplayer != null)
        {
            GSLogger.warning("Trying to show ad while other displayer already active: " + activeInterstitialDisplayer);
        }

        if (displayer == null)
        {
            GSLogger.error("!!!! Trying to show interstitial while passed displayer is null");
            callback.onFailed("Displayer");
            return;
        }

        if (displayer.isNative())
        {
            GSLogger.error("!!!! Trying to show interstitial even thou it's a Native Ad");
            callback.onFailed("Native");
            return;
        }

        // These fields are set before show so that a finish callback arriving during show matches
        // activeInterstitialDisplayer.
        activeInterstitialDisplayer = displayer;
        activeGameSlot = gameSlot;
        lastNetwork = displayer.getBidder().getBidderId();

        displayer.show(this, activity, callback);

        GetStats().onVideoStarted(gameSlot, displayer.getRequest().getSlotId(), displayer.getBidder().getBidderId(), displayer.getAdUnitId(), "", displayer.getBidValue());
    }

    /**
     * Native counterpart of ShowInterstitial: rejects non-native results and passes the caller's
     * icon, ad choices, content and clickable views to the displayer; it leaves lastNetwork
     * unchanged.
     */
    public void ShowNative(String gameSlot, final Activity activity, final InterstitialAd2 displayer, final AdShowCallback callback, ViewGroup icon, ViewGroup adChoices, ViewGroup content, List<View> clickableViews)
    {
        cacheManager.onInterstitialDismissed();

        if (activeInterstitialDisplayer != null)
        {
            GSLogger.warning("Trying to show ad while other displayer already active: " + activeInterstitialDisplayer);
        }

        if (displayer == null)
        {
            GSLogger.error("!!!! Trying to show native while passed displayer is null");
            callback.onFailed("Displayer");
            return;
        }

        if (!displayer.isNative())
        {
            GSLogger.error("!!!! Trying to show native even thou it's an interstitial");
            callback.onFailed("Native");
            return;
        }

        activeInterstitialDisplayer = displayer;
        activeGameSlot = gameSlot;

        displayer.showNative(this, activity, callback, icon, adChoices, content, clickableViews);

        GetStats().onVideoStarted(gameSlot, displayer.getRequest().getSlotId(), displayer.getBidder().getBidderId(), displayer.getAdUnitId(), "", displayer.getBidValue());
    }

    public void ShowPreroll(final Activity activity, final PrerollCallback callback)
    {
        prerollManager.showPreroll(activity, callback);
    }

    /**
     * Tells the cache the result is consumed, clears slot state, records the video as active
     * together with its slot names for later impression confirmation, and shows it. A null
     * displayer fails the callback, if one is given, before any state changes.
     */
    public void ShowVideo(String gameSlot, final Activity activity, final AdsResult displayer, final BidCallback callback, List<String> slotNames)
    {
        if (activeVideoDisplayer != null)
        {
            GSLogger.warning("ShowVideo: trying to show video while other displayer already active: " + activeVideoDisplayer);
        }

        if (displayer == null)
        {
            GSLogger.error("ShowVideo: trying to show video while passed displayer is null");
            if (callback != null)
            {
                callback.onFailed("Video is not prepared for displayer");
            }
            return;
        }

        cacheManager.onRewardedDismissed(displayer);

        // After this removal IsRewardedVideoPreparedForGameSlotName returns false for the slot, so
        // the game has to call PrepareVideo again before it can show another video there.
        if (rewardedStates.containsKey(gameSlot))
        {
            rewardedStates.remove(gameSlot);
        }
        // Slots that reused a cached result were recorded in cacheManager.reusedSlots. Clearing them as
        // well means none of them still reports PREPARED for a result that is now being consumed.
        for (String slotName : cacheManager.reusedSlots)
        {
            if (rewardedStates.containsKey(slotName))
            {
                rewardedStates.remove(slotName);
            }
        }

        activeVideoDisplayer = displayer;
        activeGameSlot = gameSlot;
        // Kept until DisplayerFinished sends them to impressionConfirmer with impressionId.
        pendingSlotNames = slotNames;
        lastNetwork = displayer.getBidder().getName();

        displayer.show(this, activity, callback);

        GetStats().onVideoStarted(gameSlot, displayer.getRequest().getSlotId(), displayer.getBidder().getName(), displayer.getAdUnitId(), displayer.getCreativeId(), displayer.getBidValue());
    }

    public void ShownPreroll(String preroll)
    {
        GetStats().onPrerollPlayed(prerollManager.getFileName(preroll));
    }

    /**
     * Reports a slot appearing on screen along with the timer state from canShow and isEligible;
     * without a displayer, the request and bidder fields are sent as empty strings.
     */
    public void ShownSlot(String slotName, final AdsResult displayer, boolean legitActivation)
    {
        boolean timerActivated = timers.canShow(slotName);
        boolean timerMet = timers.isEligible(slotName);

        if (displayer == null)
        {
            GetStats().onSlotOnScreen(slotName, "", "", timerActivated, timerMet, legitActivation);
        }
        else
        {
            GetStats().onSlotOnScreen(slotName, displayer.getRequest().getSlotId(), displayer.getBidder().getName(), timerActivated, timerMet, legitActivation);
        }
    }
    /**
     * Adds under the same lock OnInternetAvailable holds while iterating, and returns this so
     * setup calls can be chained.
     */
    public GSAds WithIntegration(AdsProvider integration)
    {
        synchronized (integrations)
        {
            integrations.add(integration);
        }
        return this;
    }
    public GSAds WithSlot(AdPlacement slot)
    {
        GSLogger.info("With slot: " + slot);
        slots.add(slot);
        return this;
    }
    /**
     * One queued Prepare call; only the fields of its own kind are set, so replay checks each
     * callback for null to know which Prepare method to call again.
     */
    private class PendingRequest
    {
        public VideoAdRequestCallback videoCallback;
        public String videoSlot;
        public InterstitialRequestCallback interstitialCallback;
        public AdsInterstitialType interstitialType;
        public String interstitialSlot;
        public app.banner.BannerInstanceListener bannerCallback;
        public String bannerSlot;
        public String projectId;
    }

    private enum RewardedState
    {
        PREPARING,
        PREPARED
    }

    /**
     * Starts a rewarded request for a game slot. Slots without a pool reuse a cached result or
     * cached failure first; otherwise bidders are gathered from eligible providers and a
     * RewardedAuction runs. The slot's state in rewardedStates moves through PREPARING and
     * PREPARED or is removed on failure.
     */
    public void PrepareVideo(
            final VideoAdRequestCallback callback,
            final String slotName)
    {
        if (services.isSettingsLoaded() && loadingEnabled)
        {
            // A null or unknown slot name gives "", which selects the shared cache path below.
            final String pool = slotPools.containsKey(slotName) ? slotPools.get(slotName) : "";
            if (pool.isEmpty())
            {
                if (cacheManager.isRewardedFailed())
                {
                    callback.onFailed("Previous result failed, still cached");
                    return;
                }

                AdsResult oldRequest = cacheManager.getRewarded();
                if (oldRequest != null)
                {
                    GSLogger.info("Previous displayer was not shown and is still cached");
                    // A null or empty slot gets the cached result without any state being recorded
                    // for it.
                    if (slotName != null && !slotName.isEmpty())
                    {
                        // Recording the slot in cacheManager.reusedSlots lets ShowVideo clear this
                        // slot's state when a video is shown, because the slot now relies on the
                        // shared cached result.
                        cacheManager.reusedSlots.add(slotName);
                        rewardedStates.put(slotName, RewardedState.PREPARED);
                    }

                    callback.onReady(oldRequest);
                    return;
                }
            }

            final AdPlacement request = new AdPlacement(this, projectId);
            if (slotName != null && !slotName.isEmpty())
            {
                // Marked before the auction starts, so IsRewardedVideoPreparingForGameSlotName
                // returns true during bidding.
                rewardedStates.put(slotName, RewardedState.PREPARING);
            }
            GSLogger.info("Preparing video for " + request);
            for (AdsProvider provider: integrations)
            {
                // Providers in the fail list are skipped, and so are those for which isBlank(pool)
                // returns false; a provider that returns no bidder is skipped before initialize is
                // called.
                if (IsInFailList(provider) || !provider.isBlank(pool))
                {
                    continue;
                }
                final RewardedBidder asker = provider.createRewarded(request, pool);
                if (asker == null)
                {
                    continue;
                }
                request.addBidder(asker);
                provider.initialize();
            }

            if (request.getBidders().isEmpty())
            {
                services.showAlert("GSAds: PrepareVideo tries to start auction without bidders for slotID: "
                        + request.getSlotId(), "ads_check_video_auction_bidders");
            }

            // consecutiveVideoCount is read once here, so the auction sees the count from before
            // this request's outcome.
            RewardedAuction auction = new RewardedAuction(
                    this,
                    GetStats(),
                    services.getServerSettings(),
                    request,
                    new AuctionCallback(
                    )
                    {
                        @Override
                        public void onAuctionFinished(RewardedAuction auction,
                                Bid winningBid)
                        {
                            // Every failure path removes the slot's state, so a failed slot
                            // reports neither preparing nor prepared and can be prepared again.
                            if (winningBid == null)
                            {
                                GSLogger.warning("Auction failed with no winner");
                                if (slotName != null && !slotName.isEmpty())
                                {
                                    rewardedStates.remove(slotName);
                                }
                                callback.onFailed("There's no winner in auction");
                                consecutiveVideoCount = 0;
                                return;
                            }
                            final AdsResult displayer = winningBid.bidder.placeBid(winningBid);
                            if (displayer == null)
                            {
                                GSLogger.warning("Auction failed with no displayer");
                                if (slotName != null && !slotName.isEmpty())
                                {
                                    rewardedStates.remove(slotName);
                                }
                                callback.onFailed("Bidder didn't provide displayer");
                                return;
                            }

                            GetStats().onRequestVideo(request.getSlotId(), winningBid.bidder.getName(), personalizationFor(winningBid.bidder.getName()));

                            RewardedBidder finalWinner = winningBid.bidder;
                            final String winnerId = auction.getWinnerId();
                            // With server callbacks on, a result is useless without an impression
                            // id to confirm later, so the request fails before the video loads.
                            if (AdsSettings.useServerCallback && (winnerId == null || winnerId.equals("")))
                            {
                                GSLogger.warning("Auction failed with no impression id");
                                if (slotName != null && !slotName.isEmpty())
                                {
                                    rewardedStates.remove(slotName);
                                }
                                callback.onFailed("Bidder didn't provide displayer");
                                return;
                            }

                            displayer.load(context, new AdsCallback()
                            {
                                @Override
                                public void onComplete()
                                {
                                    GSLogger.info("Request completed");

                                    // Stored only after a successful load, so impressionId always
                                    // belongs to the latest rewarded result that became ready.
                                    impressionId = winnerId;
                                    if (slotName != null && !slotName.isEmpty())
                                    {
                                        rewardedStates.put(slotName, RewardedState.PREPARED);
                                    }
                                    callback.onReady(displayer);
                                    GetStats().onRequestVideoCompleted(request.getSlotId(), finalWinner.getName(), displayer.getAdUnitId(), displayer.getCreativeId(), personalizationFor(finalWinner.getName()));

                                    // The cache keeps the loaded result for later PrepareVideo
                                    // calls on slots without a pool until ShowVideo reports it
                                    // dismissed.
                                    cacheManager.cacheRewarded(false, displayer);
                                    consecutiveVideoCount++;
                                }

                                @Override
                                public void onFailure(String error)
                                {
                                    GSLogger.warning("Request failed " + error);
                                    if (slotName != null && !slotName.isEmpty())
                                    {
                                        rewardedStates.remove(slotName);
                                    }
                                    callback.onFailed("Displayer failed to prepare video");

                                    GetStats().onRequestVideoFailed(request.getSlotId(), finalWinner.getName(), error, displayer.getAdUnitId(), displayer.getCreativeId(), personalizationFor(finalWinner.getName()));

                                    // Caching the failure makes the next request without a pool
                                    // fail at once until the cache is cleared, for example by
                                    // OnInternetAvailable.
                                    cacheManager.cacheRewarded(true, null);
                                    consecutiveVideoCount = 0;
                                }
                            });
                        }
                    },
                    consecutiveVideoCount
            );
            auction.startAuction();
        }
        else
        {
            // Settings aren't loaded or loading is disabled, so queue the request and retry later
            synchronized (pendingRequests)
            {
                PendingRequest pending = new PendingRequest();
                pending.projectId = projectId;
                pending.videoSlot = slotName;
                pending.videoCallback = callback;
                pendingRequests.add(pending);
            }
            services.retryFailedSettings();
        }
    }
    /**
     * Matches the lower-cased bidder name, checking "admob" before "fb"; for example, "FB-N" uses
     * the Meta flags and "UNITY" gives UNKNOWN, as does an empty name.
     */
    private AdsRequestPersonalizedEnum personalizationFor(String bidder)
    {
        if (!bidder.isEmpty())
        {
            if (bidder.toLowerCase().contains("admob"))
            {
                return personalizationFromFlags(admobPersonalizedSet, admobPersonalizedAds);
            }
            else if (bidder.toLowerCase().contains("fb"))
            {
                return personalizationFromFlags(metaPersonalizedSet, metaPersonalizedAds);
            }
        }
        return AdsRequestPersonalizedEnum.UNKNOWN;
    }
    /**
     * Returns UNKNOWN until the vendor has been reported; after that it returns YES or NO from the
     * stored flag.
     */
    private AdsRequestPersonalizedEnum personalizationFromFlags(boolean set, boolean ads)
    {
        if (set)
        {
            return ads ? AdsRequestPersonalizedEnum.YES : AdsRequestPersonalizedEnum.NO;
        }
        else
        {
            return AdsRequestPersonalizedEnum.UNKNOWN;
        }
    }
    private void clearActiveBanner()
    {
        activeBanner.destroy();
        activeBanner = null;
    }
    private static void setBannerVisibilityNow(int visibility, app.banner.BannerInstance bannerInstance)
    {
        bannerInstance.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
    /**
     * The container is taken from the banner manager using the gravity at this moment, then the
     * active banner attaches to it and reports to the callback.
     */
    private void showActiveBanner(app.banner.BannerListener callback)
    {
        ViewGroup container = GetBannerManager().getBannerView(activity, bannerGravity);
        activeBanner.attach(container, callback);
    }
    /**
     * Runs on the UI thread through PrepareBanner. When the manager has no banner, it picks the
     * most specific error: no providers at all, then no selected provider, otherwise "Unknown".
     */
    private void prepareBannerNow(final String slotName, final app.banner.BannerInstanceListener callback)
    {
        final app.banner.BannerManager manager = GetBannerManager();
        final app.banner.BannerInstance displayer = manager.getBanner(activity);
        if (displayer != null)
        {
            displayer.load(
                    slotName,
                    callback
            );
        }
        else
        {
            String error = "Unknown";
            if (!manager.hasProviders())
            {
                error = "No banner provider available (is it configured on server?)";
            }
            else if (!manager.hasSelectedProvider())
            {
                error = "No banner provider was chosen among available (server side configured to use: " + AdsSettings.bannerProvider + ")";
            }
            callback.onError(error);
        }
    }
    /**
     * Checks null, empty and missing names before reading the map, so the lookup never compares a
     * missing entry with the state.
     */
    private boolean isSlotInState(String slotName, RewardedState state)
    {
        return slotName != null
                && !slotName.isEmpty()
                && rewardedStates.containsKey(slotName)
                && rewardedStates.get(slotName) == state;
    }
}
