/*
 * Shows the rewarded video an AdMob bidder won. load succeeds only when the integration reports
 * the video ready. show records the callback and the ads manager, then asks the integration to
 * display the video with this displayer. If showing throws, the failure goes to the callback and
 * the manager is told the displayer finished.
 */
package app.ads3;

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

public class RewardedDisplayer implements AdsResult {
    private BidCallback adapter;
    private AdmobIntegration integration;
    private AdmobRewardedBidder bidder;
    private AdPlacement slot;
    private GSAds ads;

    public RewardedDisplayer(AdmobIntegration integration, AdPlacement slot, RewardedBidder bidder) {
        this.integration = integration;
        this.slot = slot;
        // The cast requires the bidder to be an AdmobRewardedBidder; any other type throws
        // ClassCastException here.
        this.bidder = (AdmobRewardedBidder) bidder;
    }

    @Override
    public AdPlacement getRequest() {
        return slot;
    }

    @Override
    public String getAdUnitId() {
        return "";
    }

    @Override
    public String getCreativeId() {
        // The creative id is the integration's ad unit id, while getAdUnitId and getBidValue
        // return empty strings.
        return integration.getAdUnitId();
    }

    @Override
    public RewardedBidder getBidder() { return bidder; }

    @Override
    public void load(Context context, AdsCallback adapter) {
        if (integration.isRewardedReady()) {
            adapter.onComplete();
        } else {
            adapter.onFailure("Video is not prepared for displayer");
        }
    }

    @Override
    public boolean isDisplayed() {
        return false;
    }

    @Override
    public String getBidValue() {
        return "";
    }

    @Override
    public void OnActivityResult(int request, int result, Intent data) { }

    @Override
    public void show(GSAds ads, Activity context, BidCallback adapter) {
        try {
            bidder.onBeforeShow(context);
            // Assigned before showRewarded, so the content callbacks report through these fields.
            this.adapter = adapter;
            this.ads = ads;

            integration.showRewarded(context, adapter, this);
        } catch (Exception ex) {
            GSLogger.info("Failed to show vungle: " + ex.getMessage());
            adapter.onFailed(ex.getMessage());
            // Ends the display on the manager with both flags false, after the callback has been
            // told of the failure.
            ads.DisplayerFinished(this, false, false);
        }
    }
}
