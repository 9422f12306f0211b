/*
 * Shows a Unity rewarded video won in an auction and relays its outcome. show stores the auction
 * listener and GSAds, reports the ad as shown, then hands the best loaded placement to the
 * integration. The integration calls back onVideoFinished, onVideoCancelled or onVideoFailed, and
 * each of these informs the listener and ends the display through DisplayerFinished. Callbacks
 * that arrive before show only log.
 */
package app.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.AdsCallback;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsservices.utils.GSLogger;

import bidding.AdPlacement;
import bidding.AdsResult;
import bidding.BidCallback;

public class UnityDisplayer implements AdsResult {
    private UnityIntegration integration;
    private UnityBidder bidder;
    private AdPlacement slot;
    private BidCallback listener;
    private GSAds gsAds;

    public UnityDisplayer(UnityIntegration integration, AdPlacement slot, RewardedBidder bidder) {
        this.integration = integration;
        this.slot = slot;
        // The cast requires the bidder to be a UnityBidder; any other type throws here.
        this.bidder = (UnityBidder) bidder;
    }

    @Override
    public AdPlacement getRequest() {
        return slot;
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public String getCreativeId() { return ""; }

    @Override
    public String getBidValue() {return "";}

    @Override
    public String getAdUnitId() {
        try {
            // getBestPlacement returns null when nothing is loaded; that throws, and the method
            // falls back to the network name.
            return integration.getBestPlacement().id;
        } catch (Exception ex) {
            return "UNITY";
        }
    }

    @Override
    public RewardedBidder getBidder() {
        return bidder;
    }

    @Override
    public boolean isDisplayed() {
        return integration.isShowing();
    }

    @Override
    public void load(Context context, AdsCallback callback) {
        // Nothing is loaded here; success only mirrors whether the integration already has a
        // loaded placement.
        if (integration.isReady()) {
            callback.onComplete();
        }
        else {
            callback.onFailure("Video is not prepared for displayer");
        }
    }


    @Override
    public void show(GSAds ads, Activity activit, BidCallback listener) {
        try {
            bidder.onBeforeShow(activit);

            this.listener = listener;
            this.gsAds = ads;
            // onShown is reported before the video is requested; if anything up to the hand-off
            // throws, the listener then also gets onFailed.
            listener.onShown();

            integration.showVideo(activit, this, integration.getBestPlacement());
        }
        catch (Exception ex) {
            GSLogger.debug("Failed to show unity: " + ex.getMessage());
            listener.onFailed(ex.getMessage());
            ads.DisplayerFinished(this, false, false);
        }
    }


    public void onVideoCancelled() {
        if (listener != null) {
            listener.onClosed();
            gsAds.DisplayerFinished(this, false, false);
        }
        else {
            GSLogger.debug("UnityAds OnVideoCancelled - but no listener");
        }
    }

    public void onVideoFailed(String error) {
        if (listener != null) {
            listener.onFailed(error);
            gsAds.DisplayerFinished(this, false, false);
            // Besides ending the display, a failure is reported to GSAds against this integration.
            gsAds.Failed(integration, "UNITY");
        }
        else {
            GSLogger.debug("UnityAds OnVideoFailed - but no listener");
        }
    }

    public void onVideoFinished(boolean wasClicked) {
        if (listener != null) {
            GSLogger.debug("UnityAds OnVideoFinished listener notified");
            listener.onRewarded();
            // Only a completed video gives a reward; the click flag comes from the integration's
            // show listener.
            gsAds.DisplayerFinished(this, true, wasClicked);
        }
        else {
            GSLogger.debug("UnityAds OnVideoFinished - but no listener");
        }
    }
}
