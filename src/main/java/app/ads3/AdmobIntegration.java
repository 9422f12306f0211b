/*
 * Connects the app's ad layer to the Google Mobile Ads SDK as one AdsProvider, covering rewarded
 * video, native ads shown in place of interstitials, pooled interstitials and banners. The
 * constructor builds the interstitial pools from config and posts initializeAdmob to the UI
 * thread. That method sets up the SDK, creates the rewarded callbacks and starts the first
 * rewarded and native loads. Rewarded state is shared in rewardedAd, rewardedReady and loadStatus:
 * the load callback fills them, the full-screen callback reports to the pending displayer and
 * resets the load state, and scheduleVideoRequest starts the next load. The larger of the
 * admob_only and admob_only2 settings picks a mode: 1 also sets up mediation, and 2 turns off
 * rewarded loading and rewarded bidding here.
 */
package app.ads3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.ads.AdsProvider;
import app.analytics.StatsEvent;
import banners.AdmobBanner;
import app.support.BackgroundTask;
import ads.settings.AdsSettings;

import requests.AdRequestCallback;
import interstitial.AdShowCallback;
import interstitial.InterstitialAd2;

import lifecycle.ActivityLifecycleListener;

import mediation.AdmobMediation;

import bidding.AdPlacement;
import bidding.BidCallback;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.interstitial.auctions.AdsInterstitialType;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.state.LoadState;
import com.jalnolix.gsservices.utils.GSLogger;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdmobIntegration implements AdsProvider
{
    /**
     * Set by the load callback and kept after display; isRewardedReady needs both this and
     * rewardedReady.
     */
    private RewardedAd rewardedAd;
    private Activity activity;
    private final String adUnitId;
    private final String nativeAdUnitId;
    /**
     * True from a successful load until a load fails or a show with a pending displayer ends.
     */
    private boolean rewardedReady;
    private LoadState loadStatus;                 // current state of the rewarded video load
    private RewardedAdLoadCallback rewardedLoadCallback;
    private FullScreenContentCallback fullScreenCallback;
    private OnUserEarnedRewardListener userEarnedRewardListener;
    private boolean rewardEarned;            // set when the user earned the reward of the shown video
    /**
     * Callback and request of the rewarded show in progress. showRewarded sets both, and they are
     * cleared together when the show ends, fails or cannot start, so events arriving while they
     * are null report nothing.
     */
    private BidCallback displayerCallback;
    private RewardedDisplayer displayerRequest;
    private NativeAd nativeAd;               // the latest native ad prepared for display
    private final String adapterName;        // will be value returned by getAppKey()

    // callback provided when showing native ad
    private AdShowCallback nativeCallback;

    // interstitial item currently shown as native ad
    private InterstitialAd2 interstitialItem;

    // indicates the native ad is prepared and ready to show
    private boolean nativeReady;

    private final String bannerUnitId;
    /**
     * Searched by name in insertion order; the default pool built from initPoolId is always first.
     */
    private final List<AdmobPool> pools;

    /**
     * Not final because showInterstitialFromPool replaces it with the instance it is given.
     */
    private GSAds gsAds;

    /**
     * Every field is assigned before initializeAdmob is posted, because that code and the loads it
     * starts read them on the UI thread.
     */
    public AdmobIntegration(GSAds gsAds, Activity activity, String adapterName, String adUnitId, String nativeAdUnit, String initPoolId, String bannerUnitId)
    {
        this.activity=activity;
        this.adapterName=adapterName;
        loadStatus = LoadState.NONE;
        rewardedReady = false;
        nativeReady = false;
        this.gsAds = gsAds;
        this.adUnitId=adUnitId;
        this.nativeAdUnitId=nativeAdUnit;
        interstitialItem = null;
        rewardEarned = false;

        pools=new LinkedList<>();
        pools.add(new AdmobPool(AdsSettings.defaultTag, this.gsAds, initPoolId));
        JSONArray poolIds;
        JSONObject obj;

        // Expects admob_pool as {"ids":[{"pool":name,"id":unit},...]}, and each entry adds one
        // pool after the default; with no such setting only the default pool exists.
        JSONObject configObj = gsAds.GetServices().getConfig().getSettingJSON("admob_pool");

        this.bannerUnitId=bannerUnitId;

        if(configObj!=null)
        {
            try
            {
                poolIds = configObj.getJSONArray("ids");
                for(int i=0;i<poolIds.length();i++)
                {
                    obj=poolIds.getJSONObject(i);
                    pools.add(new AdmobPool(obj.getString("pool"), this.gsAds,obj.getString("id")));
                    GSLogger.info("AdmobIntegration: constructor: Loaded admob "+obj.getString("pool")+" / "+obj.getString("id"));
                }
            }
            catch(Exception e)
            {
                // A malformed entry stops the loop but keeps the pools already added. For example,
                // ids [{"pool":"a","id":"1"},{"pool":"b"}] yields the default pool and "a", then
                // getString("id") throws on the second entry and the error is logged.
                GSLogger.error("AdmobIntegration: constructor: Failed to load admob pools: "+e.getMessage());
            }
        }

        activity.runOnUiThread(() -> initializeAdmob());
    }

    private void loadRewardedVideo()
    {
        // Passes rewardedLoadCallback, so createRewarded must have run first. requestVideo posts
        // this only outside mode 2, and in mode 2 createRewarded returns before assigning the
        // callback.
        AdRequest adRequest = buildAdRequest();

        // Only logs a mismatch; the request is used unchanged.
        checkTestDevice(adRequest);

        RewardedAd.load(activity, adUnitId, adRequest, rewardedLoadCallback);
    }

    private void showRewardedVideo()
    {
        if(isRewardedReady())
        {
            // The content callback is set before show so every event of this show reaches it, and
            // the earned listener sets rewardEarned, which the dismiss handler reads.
            rewardedAd.setFullScreenContentCallback(fullScreenCallback);
            rewardedAd.show(activity,userEarnedRewardListener);
        }
        else
        {
            // With no ready ad the show fails at once: GSAds is told the displayer finished
            // without reward, and the pending pair is dropped.
            if (displayerCallback!=null)
                displayerCallback.onFailed("Video is not prepared for displayer");

            gsAds.DisplayerFinished(displayerRequest,false,false);

            displayerCallback=null;
            displayerRequest=null;
        }
    }

    private void initializeAdmob()
    {
        // For example, admob_only=1 and admob_only2=0 give 1, so mediation is set up and rewarded
        // loading stays on. A result of 0, 2 or 3 skips this step.
        if (Math.max(gsAds.GetServices().getConfig().getSettingInt("admob_only",0),gsAds.GetServices().getConfig().getSettingInt("admob_only2",0))==1)
            initMediations(gsAds,activity);

        // The initialization result is only logged; the loads below do not wait for it.
        MobileAds.initialize(activity, initializationStatus -> logInitializationStatus(initializationStatus));

        // The test device override is applied globally before any load below is started.
        if(AdsSettings.testDeviceIdOverride !=null && !AdsSettings.testDeviceIdOverride.isEmpty())
        {
            List<String> testDeviceIds = Collections.singletonList(AdsSettings.testDeviceIdOverride);

            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();

            MobileAds.setRequestConfiguration(configuration);
        }

        // Must precede requestVideo because loadRewardedVideo passes the load callback created
        // here.
        createRewarded();

        requestVideo();
        requestNative();

        createBanners();
    }

    private String getMediationAdapterName(@NonNull RewardedAd rewardedAd)
    {
        return rewardedAd.getResponseInfo().getMediationAdapterClassName();
    }

    public static AdRequest buildAdRequest()
    {
        AdRequest adRequest;
        // When GetConsentPersonalizedAdsAdmob returns false, the request carries the "npa" extra
        // for AdMobAdapter; otherwise it is a plain request. Being static, it needs no instance
        // state.
        if(GSAds.GetConsentPersonalizedAdsAdmob())
        {
            adRequest = new AdRequest.Builder().build();
        }
        else
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        return adRequest;
    }

    private void checkTestDevice(AdRequest request)
    {
        try {
            // Compares whether an override id is configured with whether the SDK reports this
            // request as coming from a test device. For example, an override set while
            // isTestDevice returns false logs a mismatch; any exception is logged too.
            boolean requestTestDevice = false;

            if ((AdsSettings.testDeviceIdOverride != null) && (!AdsSettings.testDeviceIdOverride.isEmpty()))
                requestTestDevice = true;

            boolean isTestDevice = false;
            if ((activity != null) && (request.isTestDevice(activity.getApplicationContext())))
                isTestDevice = true;

            if (requestTestDevice != isTestDevice)
                GSLogger.error("AdmobIntegration: CheckAdRequestIfTest: ad request test status (" + isTestDevice + ") doesn't match requested (test device settled: " + AdsSettings.testDeviceIdOverride + ")");
        }
        catch(Exception e)
        {
            GSLogger.error("AdmobIntegration: CheckAdRequestIfTest: exception arised: "+e.getMessage());
        }
    }

    /**
     * Logs each adapter's state and description, substituting "null" for missing values, and
     * appends the SDK version to each line.
     */
    private static void logInitializationStatus(InitializationStatus initializationStatus)
    {
        GSLogger.info("AdmobIntegration: onInitializationComplete: checking adapter status map..." );
        if(initializationStatus!=null)
        {
            // Get a hashmap of adapter statuses from the initialization status.
            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                AdapterStatus adapterStatus = entry.getValue();
                GSLogger.info("AdmobIntegration: onInitializationComplete: adapter = " + entry.getKey()
                        + ", state = " + ((adapterStatus!=null && adapterStatus.getInitializationState()!=null) ? adapterStatus.getInitializationState().name() : "null")
                        + ", desc = " + (adapterStatus!=null ? adapterStatus.getDescription() : "null") + "version = "+MobileAds.getVersion());
            }
        }
    }

    private void onRewardEarned(RewardItem rewardItem)
    {
        GSLogger.info("AdmobIntegration: CreateRewarded: onUserEarnedReward: " + rewardItem.getAmount() + " of '" + rewardItem.getType() + "'");
        // Only the flag is set here; the reward is reported to the displayer when the ad is
        // dismissed.
        rewardEarned=true;
    }

    /**
     * Returns the first pool whose name matches, so the default pool wins over a configured pool
     * with the same name. A null poolId or no match returns null.
     */
    public AdmobPool findPool(String poolId)
    {
        for(AdmobPool pool:pools)
        {
            if(pool.getName().equals(poolId))
                return pool;
        }

        return null;
    }

    public void createBanners()
    {
        // A null or empty unit id means no banner provider is registered.
        if (bannerUnitId == null || bannerUnitId.equals(""))
        {
            GSLogger.info("AdmobIntegration: CreateBanners: Skipping Admob banners");
            return;
        }

        gsAds.GetBannerManager().addProvider(new AdmobBanner(gsAds.GetBannerManager(), this, bannerUnitId));
    }

    public void createRewarded()
    {
        // In mode 2 all three rewarded callbacks stay null. Nothing uses them then: requestVideo
        // checks the mode, and showRewardedVideo fails early while rewardedAd is null.
        if(isAdmobOnly())
        {
            GSLogger.info("AdmobIntegration: CreateRewarded: Not creating rewarded");
            return;
        }

        // Callback executed by RewardedAd.load() to execute when a rewarded ad has successfully loaded.
        rewardedLoadCallback = new RewardedAdLoadCallback()
        {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad)
            {
                GSLogger.info("AdmobIntegration: CreateRewarded: onRewardedAdLoaded, mediation adapter responsible: " + getMediationAdapterName(ad));
                // Replaces any earlier ad, and the paid-event listener attached below reports
                // revenue for this one.
                rewardedAd = ad;
                rewardedAd.setOnPaidEventListener(new OnPaidEventListener()
                {
                    @Override
                    public void onPaidEvent(AdValue adValue)
                    {
                        // One paid_ad_impression event per paid callback, carrying value in
                        // micros, currency, precision, this unit id and the adapter class name of
                        // the ad held in the field at event time.
                        gsAds.GetServices().trackEventA(new StatsEvent("paid_ad_impression",true)
                                .addAttribute("valuemicros", String.valueOf(adValue.getValueMicros()))
                                .addAttribute("currency", adValue.getCurrencyCode())
                                .addAttribute("precision", String.valueOf(adValue.getPrecisionType()))
                                .addAttribute("adunitid", adUnitId)
                                .addAttribute("network", getMediationAdapterName(rewardedAd))
                        );
                    }
                });

                loadStatus= LoadState.HAS_VIDEO;

                rewardedReady = true;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError)
            {
                GSLogger.info("AdmobIntegration: CreateRewarded: onRewardedAdFailedToLoad: " + adError.toString());

                rewardedReady = false;

                // Both states lead to a new request on initialize, OnInternetAvailable or
                // OnNewSession: NO_FILL directly, and ERROR_LOAD because rewardedReady is now
                // false and the state is not LOADING.
                if (adError.getCode()== AdRequest.ERROR_CODE_NO_FILL)
                {
                    loadStatus= LoadState.NO_FILL;
                }
                else
                {
                    loadStatus= LoadState.ERROR_LOAD;
                }
            }
        };

        // Callback executed when user rewarded.
        userEarnedRewardListener = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                AdmobIntegration.this.onRewardEarned(rewardItem);
            }
        };

        // callback executed when video is played and some event happens (play ends, ends of clicking, etc.)
        fullScreenCallback = new FullScreenContentCallback()
        {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                GSLogger.info("AdmobIntegration: CreateRewarded: onAdDismissedFullScreenContent, mediation adapter responsible: " + getMediationAdapterName(rewardedAd));

                // The outcome comes from rewardedEarned: an earned reward gives onRewarded and
                // DisplayerFinished(...,true,false), otherwise onClosed and (...,false,false).
                // Both happen only when a displayer is pending; without one, rewardedReady and
                // rewardEarned keep their values.
                if (rewardEarned)
                {
                    if (displayerCallback!=null)
                    {
                        rewardedReady=false;
                        displayerCallback.onRewarded();
                        gsAds.DisplayerFinished(displayerRequest,true,false);
                        displayerCallback=null;
                        displayerRequest=null;
                        rewardEarned=false;
                    }
                }
                else
                {
                    if (displayerCallback!=null)
                    {
                        rewardedReady=false;
                        displayerCallback.onClosed();
                        gsAds.DisplayerFinished(displayerRequest,false,false);
                        displayerCallback=null;
                        displayerRequest=null;
                    }
                }

                // Runs whether or not a displayer was pending, so a dismissal always starts the
                // next load.
                loadStatus= LoadState.NONE;

                scheduleVideoRequest();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                GSLogger.info("AdmobIntegration: CreateRewarded: onAdFailedToShowFullScreenContent: " + adError.getMessage());

                // A failed show is reported like a dismissal without reward.
                if (displayerCallback!=null)
                {
                    rewardedReady=false;
                    displayerCallback.onClosed();
                    gsAds.DisplayerFinished(displayerRequest,false,false);
                    displayerCallback=null;
                    displayerRequest=null;
                }

                loadStatus= LoadState.NONE;

                scheduleVideoRequest();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                GSLogger.info("AdmobIntegration: CreateRewarded: onAdShowedFullScreenContent, mediation adapter responsible: " + getMediationAdapterName(rewardedAd));
                // Only onShown is sent here; the final result waits for dismissal.
                if (displayerCallback!=null)
                    displayerCallback.onShown();
            }
        };
    }

    public Activity getActivity()
    {
        return activity;
    }

    public NativeAd getNativeAd()
    {
        return nativeAd;
    }

    @Override
    public void setEnabled(boolean state)
    {
    }

    @Override
    public void initialize()
    {
        // Reload rule, shared with OnInternetAvailable and OnNewSession: request when the last
        // load had no fill, when no ad has ever loaded, or when none is ready and none is loading.
        // For example, LOADING with rewardedAd still null requests again, while a ready HAS_VIDEO
        // ad does nothing.
        if ((loadStatus== LoadState.NO_FILL) || (rewardedAd==null) || (!rewardedReady && loadStatus!= LoadState.LOADING))
            scheduleVideoRequest();
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    @Override
    public void OnInternetAvailable()
    {
        // Same reload rule as initialize.
        if ((loadStatus== LoadState.NO_FILL) ||
                (rewardedAd==null) ||
                (!rewardedReady && loadStatus!= LoadState.LOADING))
            scheduleVideoRequest();
    }

    @Override
    public void SetUserID(String userId)
    {

    }

    @Override
    public void SetUserIap(boolean isIap)
    {

    }

    @Override
    public void SetUserCountry(String countryCode)
    {

    }

    @Override
    public void SetUserOrganic(boolean isOrganic)
    {

    }

    @Override
    public void SetDaysSinceInstall(int daysSinceInstall)
    {

    }

    @Override
    public void OnNewSession()
    {
        // Same reload rule as initialize.
        if ((loadStatus== LoadState.NO_FILL) ||
                (rewardedAd==null) ||
                (!rewardedReady && loadStatus!= LoadState.LOADING))
            scheduleVideoRequest();
    }

    @Override
    public String getAppKey()
    {
        // Returns the adapterName given to the constructor, not a unit id.
        return adapterName;
    }

    public boolean isMediationEnabled()
    {
        // Always true, so isAdmobOnly depends only on the two settings.
        return true;
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public String getNativeAdUnitId()
    {
        return nativeAdUnitId;
    }

    public LoadState getLoadStatus()
    {
        return loadStatus;
    }

    public boolean isNativeReady()
    {
        return nativeReady;
    }

    public boolean isAdmobOnly()
    {
        // For example, admob_only=0 and admob_only2=2 give max 2, so this is true; admob_only=1
        // and admob_only2=2 also give 2.
        return ((Math.max(gsAds.GetServices().getConfig().getSettingInt("admob_only",0),gsAds.GetServices().getConfig().getSettingInt("admob_only2",0))==2) && isMediationEnabled());
    }

    public boolean isRewardedReady()
    {
        // A loaded ad alone is not enough; the ready flag must still be set.
        return (rewardedAd != null) && (rewardedReady);
    }

    public void requestNative()
    {
        GSLogger.info("AdmobIntegration: RegetNative: Admob trying to load native");

        // The unit id is checked here, before the load is posted to the UI thread; each call
        // starts a fresh load whose result replaces nativeAd.
        if (nativeAdUnitId == null || nativeAdUnitId.equals(""))
        {
            GSLogger.info("AdmobIntegration: RegetNative: Admob native key fail");
            return;
        }

        activity.runOnUiThread(() -> loadNativeAd());
    }

    public void scheduleVideoRequest()
    {
        // Marks LOADING at once, so the reload rule sees a load in progress during the pause. In
        // mode 2 the state is left as is, and the later requestVideo does nothing.
        if (!isAdmobOnly())
        {
            GSLogger.info("AdmobIntegration: RegetVideo: admob requesting video");
            loadStatus= LoadState.LOADING;
        }

        // BackgroundTask runs retryVideoRequest, which pauses and then calls requestVideo.
        new BackgroundTask(() -> retryVideoRequest());
    }

    private void retryVideoRequest()
    {
        // short pause before requesting the video again
        try
        {
            // 10 ms pause; an interruption is logged and the request still goes ahead.
            Thread.sleep(10);
        }
        catch(Exception e)
        {
            GSLogger.error("AdmobIntegration: RegetVideo: exception: "+e.getMessage());
        }

        requestVideo();
    }

    private void loadNativeAd()
    {
        AdLoader adLoader = new AdLoader.Builder(activity, nativeAdUnitId)
                .forNativeAd
                (
                        new NativeAd.OnNativeAdLoadedListener()
                        {
                                                     @Override
                                                     public void onNativeAdLoaded(@NonNull NativeAd ad)
                                                     {
                                                         GSLogger.info("AdmobIntegration: RegetNative: AdmobNative: onAppInstallAdLoaded");
                                                         // Marks a native ad as loaded and replaces the
                                                         // previous one; showing it is a separate step.
                                                         nativeReady=true;
                                                         nativeAd=ad;
                                                     }
                                                 }
                )
                .withAdListener(
                        new AdListener()
                        {
                            @Override
                            public void onAdClicked()
                            {
                                GSLogger.info("AdmobIntegration: RegetNative: AdmobNative: onAdClicked");
                            }

                            @Override
                            public void onAdClosed()
                            {
                                GSLogger.info("AdmobIntegration: RegetNative: AdmobNative: onAdClosed");
                                nativeReady=false;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError)
                            {
                                nativeReady=false;

                                GSLogger.info("AdmobIntegration: RegetNative: AdmobNative: onAdFailedToLoad: " + loadAdError.getMessage() + " (" + loadAdError.getCode() + ")");

                                // A pending native show fails here and is reported once. The pair
                                // is then cleared, so a later failure with no show pending reports
                                // nothing.
                                if (nativeCallback!=null)
                                {
                                    nativeCallback.onFailed("Failed to load " + loadAdError.getMessage() + " (" + loadAdError.getCode() + ")");
                                    gsAds.DisplayerInterstitialFinished(interstitialItem,false,false);
                                    nativeCallback=null;
                                    interstitialItem=null;
                                }
                            }

                            @Override
                            public void onAdImpression()
                            {
                                GSLogger.info("AdmobIntegration: RegetNative: AdmobNative: onAdImpression");

                                // fire the callback in case it's not null
                                if (nativeCallback!=null)
                                {
                                    // An impression counts as a complete native interstitial:
                                    // onShown and onClosed fire together and the show finishes
                                    // with success. Only nativeCallback is cleared;
                                    // interstitialItem is kept until the next showNative.
                                    nativeCallback.onShown();
                                    nativeCallback.onClosed();
                                    gsAds.DisplayerInterstitialFinished(interstitialItem,true,false);
                                    nativeCallback=null;
                                }
                            }

                            @Override
                            public void onAdLoaded()
                            {
                                GSLogger.info("AdmobIntegration: RegetNative: AdmobNative: onAdLoaded");
                            }

                            @Override
                            public void onAdOpened()
                            {
                                GSLogger.info("AdmobIntegration: RegetNative: AdmobNative: onAdOpened");
                            }
                        }
                )
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // Uses the same consent-aware request as the rewarded load.
        AdRequest adRequest = buildAdRequest();

        checkTestDevice(adRequest);

        adLoader.loadAd(adRequest);

        GSLogger.info("AdmobIntegration: RegetNative: Admob loading ad");
    }

    public void requestVideo()
    {
        if (!isAdmobOnly())
        {
            GSLogger.info("AdmobIntegration: RequestVideo: admob requesting video");
            // LOADING is set before the post so callers see it immediately, not after the UI
            // thread runs the load.
            loadStatus= LoadState.LOADING;

            activity.runOnUiThread(() -> loadRewardedVideo());
        }
    }

    public void showNative(Activity activity, AdShowCallback callback, NativeAuctionAd item, ViewGroup iconContainer, ViewGroup providerContainer, ViewGroup adContainer, List<View> callToActions)
    {
        // Stored before rendering so the native loader's impression and failure handlers report to
        // them; a second call replaces a pending pair.
        nativeCallback=callback;
        interstitialItem=item;
        GSLogger.info("AdmobIntegration: ShowNative: Showing native ad");
        renderNativeAd(activity,item,iconContainer,providerContainer,adContainer,callToActions);
    }

    public void renderNativeAd(Activity activity, NativeAuctionAd item, ViewGroup iconContainer, ViewGroup providerContainer, ViewGroup adContainer, List<View> callToActions)
    {
        // Builds the view tree from item.nativeAd, not from the nativeAd field. adContainer,
        // providerContainer, a non-empty callToActions and, without video, at least one image are
        // required; iconContainer may be null. For example, an icon plus video gives four views:
        // NativeAdView, icon, MediaView and AdChoicesView.
        item.views=new LinkedList<>();

        NativeAd nativeAd=item.nativeAd;

        NativeAdView nativeAdView=new NativeAdView(activity);
        item.views.add(nativeAdView);

        MediaContent mediaContent=nativeAd.getMediaContent();

        if(iconContainer!=null)
        {
            ImageView icon=new ImageView(activity);
            iconContainer.addView(icon);
            item.views.add(icon);

            nativeAdView.setIconView(icon);

            ((ImageView)nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        boolean hasVideo=false;

        // An exception from hasVideoContent counts as no video, so the image path is taken.
        try
        {
            hasVideo=mediaContent.hasVideoContent();
        }
        catch(Exception e)
        {
            GSLogger.info("AdmobIntegration: ShowNativeAd: exception on getting video content: "+e.getMessage());
        }

        if(hasVideo)
        {
            GSLogger.info("AdmobIntegration: ShowNativeAd: Ad has video content");

            MediaView mediaView=new MediaView(activity);
            item.views.add(mediaView);
            adContainer.addView(mediaView);
            nativeAdView.setMediaView(mediaView);
        }
        else
        {
            GSLogger.info("AdmobIntegration: ShowNativeAd: Ad has no video content");

            ImageView image=new ImageView(activity);
            item.views.add(image);

            // The image goes into adContainer ahead of nativeAdView. The MediaView in the video
            // branch is placed there the same way.
            adContainer.addView(image);

            nativeAdView.setImageView(image);

            image.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        AdChoicesView choicesView=new AdChoicesView(activity);
        item.views.add(choicesView);

        // AdChoices goes into providerContainer, outside adContainer.
        providerContainer.addView(choicesView);

        nativeAdView.setAdChoicesView(choicesView);
        // The NativeAdView is added to adContainer after the media or image view.
        adContainer.addView(nativeAdView);

        // Only the first view in callToActions is registered as the call to action.
        nativeAdView.setCallToActionView(callToActions.get(0));

        // Bound last, after all asset views are set on the NativeAdView.
        nativeAdView.setNativeAd(nativeAd);
    }

    public void showRewarded(Activity activity, BidCallback displayerCallback, RewardedDisplayer displayerRequest)
    {
        // Stored before posting so showRewardedVideo on the UI thread and the later full-screen
        // events see this request; a call made before the previous show ends overwrites it.
        this.displayerCallback=displayerCallback;
        this.displayerRequest=displayerRequest;

        activity.runOnUiThread(() -> showRewardedVideo());
    }

    public void initMediations(GSAds gsAds, Activity activity)
    {
        GSLogger.info("AdmobIntegration: InitMediations: ADMOB initing mediations");

        try
        {
            // Built through its public no-arg constructor and registered only if it implements
            // ActivityLifecycleListener. Any exception returns early and skips both mediation
            // settings below.
            Object object=AdmobMediation.class.getConstructor().newInstance();

            if (object instanceof ActivityLifecycleListener)
                gsAds.AddActivityLifecycleListener((ActivityLifecycleListener) object);
            else
                GSLogger.warning("AdmobIntegrations: InitMediations: Can't settle GSAdmob as lifecycle listener - instance doesn't implement interface");
        }
        catch (Exception e)
        {
            GSLogger.warning("AdmobIntegration: InitMediations: Cannot settle ADMOB's lifecycle listener mediation due to an exception: " + e.getMessage());
            return;
        }

        String vungleId=gsAds.GetServices().getConfig().getSettingString("admob_vungle","");

        if((vungleId!=null) && (!vungleId.isEmpty()))
        {
            // the Vungle mediation setup is looked up by name
            try
            {
                GSLogger.info("AdmobIntegration: InitMediations: ADMOB found inner class");

                Method method = AdmobMediation.class.getMethod("InitVungleMediation", String.class);
                // A null receiver means a static method is called, with the setting value as its
                // argument; a failure is logged and setup continues.
                method.invoke(null,vungleId);

                GSLogger.info("AdmobIntegration: InitMediations: ADMOB inner class run");
            }
            catch (Exception e)
            {
                GSLogger.info("AdmobIntegration: InitMediations: Can't create admob by reflection: " + e.getMessage());
            }
        }

        String mopubId=gsAds.GetServices().getConfig().getSettingString("admob_mopub","");

        if((mopubId!=null) && ((!mopubId.isEmpty())))
        {
            // This setting only raises an alert; no mediation is set up for it.
            gsAds.GetServices().showAlert("AdmobIntegration: InitMediations: attempt init deprecated Mopub mediation, please switch off in settings","admob_integration_mopub");
        }

        GSLogger.info("AdmobIntegration: InitMediations: ADMOB inited mediations");
    }

    public void showInterstitialFromPool(GSAds gsAds, Activity activity, AdShowCallback callback, InterstitialAd2 item, AdmobPool pool)
    {
        GSLogger.info("AdmobIntegration: ShowInterstitial: Showing admob interstitial from pool: "+pool.getName());

        // Replaces the gsAds field for later calls. pool must be non-null because its name is
        // logged first.
        this.gsAds = gsAds;

        pool.show(activity,callback,item);
    }

    @Override
    public RewardedBidder createRewarded(AdPlacement placement, String poolId)
    {
        // Mode 2 offers no rewarded bidder. The bidder gets the placement's project id.
        if(isAdmobOnly())
            return null;

        return new AdmobRewardedBidder(placement.getProjectId());
    }

    @Override
    public void addInterstitialBidders(String pool, AdRequestCallback callback, AdsInterstitialType type)
    {
        // ANY can add two bidders. For example, ANY with a native unit set and an active pool
        // found by name adds AdmobNativeBidder and then AdmobInterstitialBidder; an unknown or
        // inactive pool adds only the native one.
        if (type==AdsInterstitialType.NATIVE || type==AdsInterstitialType.ANY)
        {
            if (nativeAdUnitId != null && !nativeAdUnitId.equals(""))
                callback.add(new AdmobNativeBidder());
        }

        if (type==AdsInterstitialType.INTERSTITIAL || type==AdsInterstitialType.ANY)
        {
            AdmobPool locPool = findPool(pool);
            if (locPool != null && locPool.isActive())
            {
                // A load is started first if the pool needs one, and the bidder is added either
                // way.
                if (locPool.needsLoad())
                    locPool.load(activity);

                callback.add(new AdmobInterstitialBidder(locPool));
            }
        }
    }
}
