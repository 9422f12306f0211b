/*
 * Adapts the Facebook ads SDK to the app's AdsProvider interface: it offers interstitial and
 * native bidders to the GSAds auction and registers a banner provider. The constructor stores the
 * placement ids, requests a bidder token on a background task, and prepares each ad kind whose id
 * is non-empty. Loads and shows share callback fields. loadInterstitial and loadNativeAd store an
 * AdsCallback that the SDK listener completes once and then clears. showInterstitial and
 * showNativeAd store an AdShowCallback that the dismissal or impression event consumes, reporting
 * to GSAds with the click flag. Only one pending request of each kind is tracked, because a new
 * call overwrites the stored callback.
 */
package app.ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsCallback;
import app.ads.AdsProvider;
import app.support.BackgroundTask;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.interstitial.auctions.AdsInterstitialType;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.state.LoadState;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.facebook.FacebookBannerProvider;
import ads.settings.AdsSettings;
import requests.AdRequestCallback;
import interstitial.AdShowCallback;
import interstitial.NativeAdData;
import bidding.AdPlacement;

import java.util.List;

public class FacebookAdProvider implements AdsProvider {
    /**
     * Set by either SDK click listener and reset at the start of each show, so interstitial and
     * native ads share it. It is read when a show finishes, to report whether the user clicked.
     */
    boolean interstitialClicked;

    /**
     * Becomes true once NativeAdStarter has created the native ad object on the UI thread, not
     * when an ad has actually been fetched.
     */
    boolean nativeLoaded;
    private String placementId;
    private String interstitialPlacementId;
    /**
     * INITING until the background token request ends, then HAS_VIDEO on success or FAILED_TO_INIT
     * on any exception.
     */
    private LoadState initState;
    private String appId;
    /**
     * Stays empty until the background task stores the token returned by the SDK.
     */
    private String bidderToken;
    private String nativePlacementId;
    /**
     * The request being loaded or shown. It is passed back to GSAds when an interstitial show
     * ends, whether by error or by dismissal.
     */
    private FbInterstitialAd interstitialRequest;
    private String bannerPlacementId;

    private Activity activity;
    GSAds gsAds;

    /**
     * Holder for the current native load. onAdLoaded gives it the loaded NativeAd and text fields,
     * and it is reported to GSAds on impression.
     */
    FbNativeAd nativeHolder;

    /**
     * Pending load callbacks. The matching listener invokes each one at most once and then sets it
     * to null, so SDK events that arrive later find nothing to complete.
     */
    AdsCallback nativeCallback;
    AdsCallback interstitialCallback;

    /**
     * Pending show callback, shared by interstitial and native shows. It is cleared after the
     * finishing event, so GSAds is notified once per show.
     */
    AdShowCallback showCallback;

    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialListener;

    /**
     * Created on the UI thread by NativeAdStarter, so it is null until that runnable has run, and
     * again after a native load error until the ad is recreated.
     */
    NativeAd nativeAd;
    NativeAdListener nativeAdListener;

    public FacebookAdProvider(GSAds gsAds, Activity activity, String appId, String placementId, String interstitialId, String nativeId, String bannerId) {
        this.activity = activity;
        this.appId = appId;
        this.placementId = placementId;
        this.interstitialPlacementId = interstitialId;
        this.bidderToken = "";
        this.gsAds = gsAds;
        this.interstitialClicked = false;
        this.nativeLoaded = false;
        this.bannerPlacementId = bannerId;

        // Registers the configured test device with the SDK before any ad object is built below.
        AdSettings.addTestDevice(AdsSettings.testDeviceId);
        this.initState = LoadState.INITING;
        // The token request runs on a background task, so initState and bidderToken are written
        // from there and keep their starting values until it finishes.
        new BackgroundTask(new Runnable() {
            @Override
            public void run() {
                try {
                    GSLogger.debug("Requesting bidder token");
                    String bidderToken = BidderTokenProvider.getBidderToken(FacebookAdProvider.this.activity);
                    GSLogger.debug("Bidder token got: " + bidderToken);
                    FacebookAdProvider.this.bidderToken = bidderToken;
                    FacebookAdProvider.this.initState = LoadState.HAS_VIDEO;
                } catch (Exception e) {
                    GSLogger.warning("Failed to start fb integration: " + e.getMessage());
                    FacebookAdProvider.this.initState = LoadState.FAILED_TO_INIT;
                }
            }
        });

        // Must be assigned before initNativeAd runs, because that method checks this id.
        this.nativePlacementId = nativeId;

        // Each init method skips its ad kind when the matching id is null or empty; only
        // initBanner logs the skip.
        initInterstitial(activity);
        initNativeAd(activity);
        initBanner();
    }

    public String getAppId() {
        return appId;
    }

    public String getBidderToken() {
        return bidderToken;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getInterstitialPlacementId() {
        return interstitialPlacementId;
    }

    public String getNativePlacementId() {
        return nativePlacementId;
    }

    public String getAdPlacementId() {
        return placementId;
    }

    /**
     * Relies on initInterstitial having built the ad, which happens only for a non-empty
     * interstitial id.
     */
    public boolean isInterstitialLoaded() {
        return interstitialAd.isAdLoaded();
    }

    public boolean isNativeLoaded() {
        return nativeLoaded;
    }

    @Override
    public String getAppKey() {
        // Joins the app id and main placement id with a colon; for example, app "123" and
        // placement "456" give "123:456".
        return appId + ":" + placementId;
    }

    @Override
    public RewardedBidder createRewarded(AdPlacement placement, String pool) {
        return new RewardedFbBidder(placement.getProjectId());
    }

    @Override
    public void initialize() {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void SetUserID(String id) {

    }

    @Override
    public void SetUserCountry(String country) {

    }

    @Override
    public void SetUserIap(boolean userIap) {

    }

    @Override
    public void SetDaysSinceInstall(int days) {

    }

    @Override
    public void SetUserOrganic(boolean organic) {

    }

    @Override
    public void OnNewSession() {

    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void OnInternetAvailable() {

    }

    /**
     * Builds the interstitial ad and its listener. The listener is attached at each load, not
     * here.
     */
    public void initInterstitial(Activity activity) {
        if (interstitialPlacementId != null && !interstitialPlacementId.isEmpty()) {
            interstitialAd = new InterstitialAd(activity, interstitialPlacementId);
            interstitialListener = new InterstitialAdListener() {
                // An error ends whichever stage is pending. A load fails its AdsCallback; a show
                // fails its AdShowCallback and tells GSAds the request finished unshown and
                // unclicked.
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (interstitialCallback != null) {
                        interstitialCallback.onFailure(adError.getErrorMessage());
                        interstitialCallback = null;
                    }
                    if (showCallback != null) {
                        showCallback.onFailed(adError.getErrorMessage());
                        gsAds.DisplayerInterstitialFinished(interstitialRequest, false, false);
                        showCallback = null;
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                // Completes a pending load once. With no pending callback, the ad simply stays
                // ready for isInterstitialLoaded.
                @Override
                public void onAdLoaded(Ad ad) {
                    if (interstitialCallback != null) {
                        interstitialCallback.onComplete();
                        interstitialCallback = null;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    interstitialClicked = true;
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    if (showCallback != null) {
                        showCallback.onShown();
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // showCallback stays set through display so that the dismissal still reaches
                    // the caller. The click flag is read at dismissal, so clicks made while the ad
                    // was displayed are included in the report.
                    if (showCallback != null) {
                        showCallback.onClosed();
                        gsAds.DisplayerInterstitialFinished(interstitialRequest, true, interstitialClicked);
                        showCallback = null;
                    }
                }
            };

        }
    }

    /**
     * Only the default tag yields bidders. With filter ANY, add may be called twice, once
     * per configured format. It may also not be called at all.
     */
    @Override
    public void addInterstitialBidders(String tag, AdRequestCallback callback, AdsInterstitialType filter) {

        // For example, with the default tag, filter NATIVE and both ids set, only FbNativeBidder
        // is added. With filter INTERSTITIAL, only FbInterstitialBidder is added.
        if (tag.equals(AdsSettings.defaultTag)) {
            if (interstitialPlacementId != null && !interstitialPlacementId.equals("") &&
                    (filter == AdsInterstitialType.ANY || filter == AdsInterstitialType.INTERSTITIAL)) {
                callback.add(new FbInterstitialBidder());
            }
        }

        if (tag.equals(AdsSettings.defaultTag)) {

            if (nativePlacementId != null && !nativePlacementId.equals("") &&
                    (filter == AdsInterstitialType.ANY || filter == AdsInterstitialType.NATIVE)) {
                callback.add(new FbNativeBidder());
            }
        }

    }

    public void showInterstitial(GSAds gs, Activity activity, AdShowCallback showCallback, final FbInterstitialAd ad) {
        // A show starts only when an ad is already loaded. Otherwise it fails at once with "Not
        // prepared", and GSAds is not notified.
        if (isInterstitialLoaded()) {
            gsAds = gs;
            this.showCallback = showCallback;
            // Dropping the load callback means a later onError is reported only as a show failure,
            // not also as a load failure.
            this.interstitialCallback = null;
            this.interstitialRequest = ad;
            // Resets the flag so that clicks from a previous show are not counted in this show's
            // report.
            this.interstitialClicked = false;
            GSLogger.debug("Showing interstitial");
            interstitialAd.show();
        } else {
            showCallback.onFailed("Not prepared");
        }
    }

    /**
     * Builds fresh icon, cover and ad-choices views inside the given containers and registers the
     * clickables with the SDK. The show completes later, in onLoggingImpression.
     */
    public void showNativeAd(GSAds gs, Activity activity, AdShowCallback showCallback, FbNativeAd ad, ViewGroup icon, ViewGroup adChoices, ViewGroup image, List<View> clickables) {
        gsAds = gs;
        this.interstitialClicked = false;

        MediaView iconView = new MediaView(activity);
        icon.addView(iconView);

        MediaView coverView = new MediaView(activity);
        image.addView(coverView);

        AdOptionsView adOptionsView = new AdOptionsView(activity, ad.nativeAd, null);
        adChoices.addView(adOptionsView);

        ad.mediaViewVideo = coverView;
        ad.adOptionsView = adOptionsView;
        ad.mediaViewIcon = iconView;

        // The first clickable's parent is used as the ad's root view, so clickables must be
        // non-empty and its first entry must have a View parent.
        ad.nativeAd.registerViewForInteraction((View)clickables.get(0).getParent(), coverView, iconView, clickables);
        // onLoggingImpression uses this callback to report shown, closed and the click flag in one
        // step.
        this.showCallback = showCallback;
    }

    public void loadInterstitial(FbInterstitialAd ad, Context context, AdsCallback callback) {
        // An ad that is already loaded completes at once, without changing interstitialRequest or
        // the stored callback.
        if (isInterstitialLoaded()) {
            callback.onComplete();
        } else {
            interstitialRequest = ad;
            this.interstitialCallback = callback;
            // The SDK load is posted to the UI thread. The listener is attached per load, so its
            // events reach the stored interstitialCallback.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
                }
            });
        }
    }

    public void loadNativeAd(FbNativeAd ad, Context context, AdsCallback callback) {
        // Holder and callback are stored before the UI-thread post, so the listener finds them
        // when it fires.
        nativeHolder = ad;
        nativeCallback = callback;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // If an ad is already loaded, the listener's onAdLoaded is called directly, so the
                // same path fills the holder and completes the callback.
                if (!nativeAd.isAdLoaded()) {
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                } else {
                    nativeAdListener.onAdLoaded(nativeAd);
                }

            }
        });
    }

    public void initNativeAd(Activity activity) {
        if (nativePlacementId != null && !nativePlacementId.equals("")) {
            // Creation is posted to the UI thread, and nativeLoaded turns true only when that
            // runnable runs.
            activity.runOnUiThread(new NativeAdStarter(this, activity));
        }
    }

    public void initBanner() {
        if (bannerPlacementId != null && !bannerPlacementId.equals("")) {
            // Each FacebookAdProvider adds its own banner provider, built with the banner manager,
            // this provider and the banner id.
            gsAds.GetBannerManager().addProvider(new FacebookBannerProvider(gsAds.GetBannerManager(), this, bannerPlacementId));
        } else {
            GSLogger.debug("Skipping FB banners");
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public GSAds getGsAds() {
        return gsAds;
    }

    /**
     * Builds the native ad and its listener on the UI thread. The inner listener reaches provider
     * state through the starter's provider reference.
     */
    class NativeAdStarter implements Runnable {

        final FacebookAdProvider provider;

        final Activity activity;

        NativeAdStarter(FacebookAdProvider provider, Activity activity) {
            this.provider = provider;
            this.activity = activity;
        }

        @Override
        public void run() {
            provider.nativeAd = new NativeAd(activity, provider.nativePlacementId);
            provider.nativeAdListener = new NativeAdCallbacks(this);
            provider.nativeLoaded = true;
        }

        class NativeAdCallbacks implements NativeAdListener {

            final NativeAdStarter starter;

            NativeAdCallbacks(NativeAdStarter starter) {
                this.starter = starter;
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            /**
             * Acts only when a load is pending. It then fails that load and discards the ad and
             * listener.
             */
            @Override
            public void onError(Ad ad, AdError adError) {
                GSLogger.debug("Native onError: " + adError);
                if (starter.provider.nativeCallback != null) {
                    starter.provider.nativeCallback.onFailure(adError.getErrorMessage());
                    starter.provider.nativeCallback = null;
                    starter.provider.nativeAd = null;
                    starter.provider.nativeAdListener = null;
                    // Recreate the native ad so a later load can retry
                    starter.provider.initNativeAd(starter.activity);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                GSLogger.debug("Native onAdLoaded");
                if (starter.provider.nativeCallback != null) {
                    if (starter.provider.nativeAd != null) {
                        // unregisterView detaches views registered by an earlier show before the
                        // ad is handed out again.
                        starter.provider.nativeAd.unregisterView();
                    }

                    NativeAdData nativeAdData = new NativeAdData();
                    nativeAdData.headline = starter.provider.nativeAd.getAdvertiserName();
                    nativeAdData.store = starter.provider.nativeAd.getAdSocialContext();
                    nativeAdData.body = starter.provider.nativeAd.getAdBodyText();
                    nativeAdData.callToAction = starter.provider.nativeAd.getAdCallToAction();
                    // iconUrl is left empty; the icon is drawn by the MediaView that showNativeAd
                    // creates.
                    nativeAdData.iconUrl = "";

                    // The holder receives the loaded NativeAd, which showNativeAd later reads as
                    // ad.nativeAd.
                    starter.provider.nativeHolder.nativeAd = starter.provider.nativeAd;
                    starter.provider.nativeHolder.setViewBinder(nativeAdData);

                    starter.provider.nativeCallback.onComplete();
                    starter.provider.nativeCallback = null;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                GSLogger.debug("Native onAdClicked");
                // Native clicks share the interstitial click flag, which showNativeAd resets.
                starter.provider.interstitialClicked = true;

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                GSLogger.debug("Native onLoggingImpression");
                if (starter.provider.showCallback != null) {
                    starter.provider.showCallback.onShown();
                    starter.provider.showCallback.onClosed();
                    starter.provider.gsAds.DisplayerInterstitialFinished(starter.provider.nativeHolder, true, starter.provider.interstitialClicked);
                    starter.provider.showCallback = null;
                }
            }
        }

    }
}
