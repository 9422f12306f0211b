/*
 * Wraps the Unity Ads SDK as an ad provider for rewarded video. The constructor builds the
 * placement list from the network config plus the given placement, filters it by user country,
 * starts the SDK and, once the SDK is ready, loads that placement. Load callbacks mark placements
 * loaded and set a LoadState that bidders poll. Show callbacks forward the result to the
 * UnityDisplayer registered by showVideo, clear the placement's loaded flag and load again, so a
 * new load starts after each show. Placement floors drive both the bidder's price and which loaded
 * placement is shown.
 */
package app.unity;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdsProvider;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.interstitial.auctions.AdsInterstitialType;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.state.LoadState;
import com.jalnolix.gsservices.utils.GSLogger;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.settings.AdsSettings;

import requests.AdRequestCallback;

import placements.Placement;

import java.util.List;

import bidding.AdPlacement;

public class UnityIntegration implements AdsProvider {
    /**
     * Set by showVideo; show callbacks route results to it and only log while it is null.
     */
    private UnityDisplayer displayer;
    private String gameId;
    private Activity activity;
    private List<Placement> placements;
    private String placementName = "rewardedVideo";
    /**
     * Set by the click callback and reset at each showVideo, so it covers only the current show.
     */
    private boolean userClicked;
    /**
     * Written from SDK callbacks and read by UnityBidder's polling loop; starts as INITING.
     */
    private LoadState state;
    private IUnityAdsLoadListener loadListener;
    private IUnityAdsShowListener showListener;

    public UnityIntegration(GSAds gsAds, Activity activity, String _gameId, final String placementName) {
        this.activity = activity;
        this.gameId = _gameId;
        displayer = null;
        userClicked = false;
        state = LoadState.INITING;

        placements = Placement.forNetwork(gsAds.GetServices().getConfig(), "UNITY");
        // The given placement is added to the configured ones before country filtering.
        placements.add(new Placement(0, placementName));
        placements = Placement.forCountry(placements, gsAds.GetUser().getCountry());

        // Assigned before initialize, so the completion callback loads this name rather than the
        // field's default.
        this.placementName = placementName;

        boolean isTestMode = (AdsSettings.testMode == 1);
        GSLogger.debug("UnityAdsIntegration: initing Unity Ads (test mode: " + isTestMode + ")");
        UnityAds.initialize(activity.getApplicationContext(), _gameId, isTestMode, new IUnityAdsInitializationListener() {
            @Override public void onInitializationComplete() {
                GSLogger.debug("UnityAdsIntegration: onInitializationComplete");
                // loadListener is read when this callback fires, not when it is created, so the
                // callback depends on the assignment below having run.
                UnityAds.load(UnityIntegration.this.placementName, loadListener);
           }

            @Override public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                GSLogger.debug("UnityAdsIntegration: onInitializationFailed: " + unityAdsInitializationError.toString() + ", " + s);
                state = LoadState.FAILED_TO_INIT;
            }
        });

        loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                GSLogger.debug("UnityAdsIntegration: onUnityAdsAdLoaded: " + placementId);
                // All placements sharing the reported id are marked loaded. An id that matches
                // none leaves the state at ERROR_LOAD unless another placement is already loaded.
                for (Placement p : placements) {
                    if (p.id.equals(placementId)) p.setLoaded(true);
                }

                if (hasReadyPlacement()) {
                    state = LoadState.HAS_VIDEO;
                }
                else {
                    state = LoadState.ERROR_LOAD;
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError e, String s) {
                GSLogger.debug("UnityAdsIntegration: onUnityAdsFailedToLoad: " + placementId + " / " + s);
                // Only NO_FILL ends UnityBidder's wait early; after other load errors it keeps
                // polling until its budget runs out.
                if (e == UnityAds.UnityAdsLoadError.NO_FILL) {
                    state = LoadState.NO_FILL;
                }
                else {
                    state = LoadState.ERROR_LOAD;
                }
            }
        };

        showListener = new IUnityAdsShowListener() {
            @Override
             public void onUnityAdsShowStart(String placementId) {
                GSLogger.debug("UnityAdsIntegration: onUnityAdsShowStart: " + placementId);
            }

            @Override
             public void onUnityAdsShowClick(String placementId) {
                GSLogger.debug("UnityAdsIntegration: onUnityAdsShowClick: " + placementId);
                userClicked = true;
            }

            @Override
             public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                GSLogger.debug("UnityAdsIntegration: onUnityAdsShowComplete: " + placementId + ", state = " + state);
                if (displayer != null) {
                    // Any completion state other than COMPLETED, such as a skip, is treated as a
                    // cancel and gives no reward.
                    if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                        GSLogger.debug("UnityAdsIntegration: onUnityAdsShowComplete: completed");
                        displayer.onVideoFinished(userClicked);
                    }
                    else {
                        GSLogger.debug("UnityAdsIntegration: onUnityAdsShowComplete: skipped");
                        displayer.onVideoCancelled();
                    }
                }
                else {
                    GSLogger.debug("UnityAdsIntegration: onUnityAdsShowComplete: finished without displayer, do nothing");
                }


                // The shown placement is no longer loaded. A fresh load of the main placement
                // starts whether or not a displayer was set.
                for (Placement p : placements) {
                    if (p.id.equals(placementId)) p.setLoaded(false);
                }
                UnityAds.load(UnityIntegration.this.placementName, loadListener);
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                GSLogger.debug("UnityAdsIntegration: onUnityAdsShowFailure: " + placementId + ", error = " + error.toString() + ", message = " + message);
                if (displayer != null) {
                    displayer.onVideoFailed(message);
                }
                else {
                    GSLogger.debug("UnityAdsIntegration: onUnityAdsShowFailure: finished without displayer, do nothing");
                }

                // A failed show also clears the loaded flag and reloads, so the placement is not
                // offered again until a new load succeeds.
                for (Placement p : placements) {
                    if (p.id.equals(placementId)) p.setLoaded(false);
                }
                UnityAds.load(UnityIntegration.this.placementName, loadListener);
            }
        };
    }

    @Override
    public void SetUserCountry(String userCountry) {
        this.placements = Placement.forCountry(placements, userCountry);
    }

    @Override
    public void SetUserID(String userID) {
    }

    @Override
    public void SetDaysSinceInstall(int daysInstalled) {
    }

    @Override
    public void initialize() {

    }

    @Override
    public void setEnabled(boolean flag) {

    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void SetUserIap(boolean isPayingUser) {
    }

    @Override
    public void SetUserOrganic(boolean isOrganic) {
    }

    @Override
    public void OnInternetAvailable() {
    }

    @Override
    public void OnNewSession() {
    }

    @Override
    public RewardedBidder createRewarded(AdPlacement slot, String pool) {
        // A new bidder on each call, given the slot's project id.
        return new UnityBidder(slot.getProjectId());
    }

    @Override
    public void addInterstitialBidders(String placementName, AdRequestCallback callback, AdsInterstitialType interstitialType) {
    }

    /**
     * Stores the displayer before calling the SDK so that show callbacks reach it. If the SDK call
     * or a null place throws, the displayer is told the show failed and is dropped.
     */
    public void showVideo(Activity activit, UnityDisplayer displayer, Placement place) {
        this.displayer = displayer;
        this.activity = activit;
        userClicked = false;
        try {
            GSLogger.debug("UnityAdsIntegration: ShowVideo: placement = " + place.id);
            UnityAds.show(activit, place.id, showListener);
        }
        catch (Exception ex) {
            this.displayer.onVideoFailed("No placement");
            this.displayer = null;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Highest floor over all placements, loaded or not, and 0 when none is positive; for example,
     * floors 50, 120 and 0 give 120.
     */
    public int getMaxPriority() {
        int priority = 0;
        for (Placement p : placements) {
            if (p.floor > priority) priority = p.floor;
        }

        return priority;
    }

    /**
     * Highest floor among loaded placements only. The strict comparison keeps the earliest
     * placement on ties, and null is returned when none is loaded.
     */
    public Placement getBestPlacement() {
        Placement placement = null;
        for (Placement p : placements) {
            if (!p.isLoaded()) continue;

            if (placement == null || (placement.floor < p.floor)) {
                placement = p;
            }
        }

        return placement;
    }

    public LoadState getState() {
        return state;
    }

    public boolean hasReadyPlacement() {
        for (Placement p : placements) {
            if (p.isLoaded()) {
                return true;
            }
        }

        return false;
    }

    public boolean isShowing() {
        // Always false, so UnityDisplayer.isDisplayed is false too.
        return false;
    }

    public boolean isReady() {
        return hasReadyPlacement();
    }
}
