/*
 * Adapts a Vungle placement to AdsResult so the auction can load and show it. load only checks
 * whether the wrapper can play the placement. show hands playback to VungleSdkWrapper.showAd,
 * which reports the outcome through the BidCallback and GSAds. getCreativeId and getBidValue
 * return empty strings, and isDisplayed always returns false.
 */
package app.vungle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.AdsCallback;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsservices.utils.GSLogger;

import placements.Placement;

import bidding.AdPlacement;
import bidding.AdsResult;
import bidding.BidCallback;

public class VungleDisplayer implements AdsResult {
	private VungleBidder bidder;
	private Placement bid;
	private BidCallback callback;
	private GSAds ads;
	private VungleSdkWrapper integration;
	private AdPlacement slot;

	/**
	 * The bidder must be a VungleBidder, or the cast throws. bid may be null when the wrapper had
	 * nothing loaded.
	 */
	public VungleDisplayer(VungleSdkWrapper integration, AdPlacement slot, RewardedBidder bidder, Placement bid) {
		this.integration = integration;
		this.slot = slot;
		this.bidder = (VungleBidder) bidder;
		this.bid = bid;
	}

	@Override
	public AdPlacement getRequest() {
		return slot;
	}

	@Override
	public String getCreativeId() {
		return "";
	}

	@Override
	public String getAdUnitId() {
		return bid.id;
	}

	@Override
	public RewardedBidder getBidder() {
		return bidder;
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
	public void load(Context context, AdsCallback callback) {

		// With a placement, playability is asked of the Vungle SDK by id. With null, the wrapper's
		// HAS_VIDEO state decides.
		if (integration.canShow(bid)) {
			callback.onComplete();
		}
		else {
			callback.onFailure("Video is not prepared for displayer");
		}
	}

	@Override
	public void show(GSAds ads, Activity activity, BidCallback callback) {
		// callback and ads are stored before showAd so the video callbacks can report to them.
		try {
			bidder.onBeforeShow(activity);
			this.callback = callback;
			this.ads = ads;

			integration.showAd(bid, activity, callback, this);
		} catch (Exception e) {
			// Any exception from onBeforeShow or showAd is reported as a failed, unclicked
			// display. Here `ads` is the parameter, so this works even if the field was never set.
			GSLogger.debug("Failed to show vungle: " + e.getMessage());
			callback.onFailed(e.getMessage());
			ads.DisplayerFinished(VungleDisplayer.this, false, false);
			ads.Failed(integration, "VUNGLE");
		}
	}

	@Override
	public void OnActivityResult(int requestCode, int resultCode, Intent data) {

	}
}
