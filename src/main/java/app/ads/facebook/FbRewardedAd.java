/*
 * Wraps one Facebook rewarded video that won a rewarded auction and loads it from the bid payload
 * the bidder received. The constructor creates the SDK ad and a listener. load stores the load
 * callback and requests the ad on the UI thread, and show stores the display callback and GSAds
 * and starts playback. The listener turns SDK events into a load result and a display result, and
 * clears each callback once its final result is sent. It also keeps click, completion and
 * impression flags that decide the outcome.
 */
package app.ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.AdsCallback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.ExtraHints;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.Calendar;

import bidding.AdPlacement;
import bidding.AdsResult;
import bidding.BidCallback;

import ads.settings.AdsSettings;

public class FbRewardedAd implements AdsResult {
    private AdPlacement slot;
    private boolean rewardEarned;
    private boolean clicked;
    private FacebookAdProvider integration;
    private RewardedVideoAdListener adListener;
    private RewardedVideoAd rewardedVideoAd;
    private RewardedBidder bidder;
    private BidCallback displayCallback;
    private GSAds gsAds;
    private AdsCallback loadListener;
    private boolean impressionLogged;
    private long createdAt;
    private String bid;

    public FbRewardedAd(FacebookAdProvider fb, AdPlacement loc, RewardedBidder b, String adBid) {
        integration = fb;
        slot = loc;
        bidder = b;
        bid = adBid;
        clicked = false;
        rewardEarned = false;
        // The creation time feeds isDisplayed, which treats the ad as expired after a set age.
        createdAt = Calendar.getInstance().getTimeInMillis();
        try {
            AdSettings.addTestDevice(AdsSettings.testDeviceId);
            rewardedVideoAd = new RewardedVideoAd(integration.getActivity(), fb.getAdPlacementId());
            final FbRewardedAd self = this;
            adListener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    GSLogger.info("onError");
                    // an error after the impression was logged is reported as a successful display
                    if (displayCallback != null) {
                        if (impressionLogged) {
                            GSLogger.info("onError - overriding error with success");
                            if (displayCallback != null)
                                displayCallback.onRewarded();
                            if (gsAds != null)
                                gsAds.DisplayerFinished(self, true, clicked);
                            displayCallback = null;
                        } else {
                            // Before any impression, the failure is reported to the display
                            // callback, to GSAds and to the provider.
                            displayCallback.onFailed(adError.getErrorMessage());
                            if (gsAds != null)
                                gsAds.DisplayerFinished(self, false, clicked);
                            displayCallback = null;
                            gsAds.Failed(integration, "FB");
                        }
                    }
                    // An error while loading reaches the load callback. Clearing the callback
                    // keeps a later error from reporting a second time.
                    if (loadListener != null) {
                        loadListener.onFailure(adError.getErrorMessage());
                    }
                    loadListener = null;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    GSLogger.info("onAdLoaded");
                    if (loadListener != null) {
                        loadListener.onComplete();
                    }
                    // Cleared so that a later load event cannot report again.
                    loadListener = null;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    GSLogger.info("onAdClicked");
                    // Kept for DisplayerFinished, which receives it on close or on error.
                    clicked = true;
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    GSLogger.info("onLoggingImpression");
                    if (displayCallback != null) {
                        displayCallback.onShown();
                    }
                    // Set even when there is no displayCallback, so the error handler can still
                    // see it.
                    impressionLogged = true;
                }

                @Override
                public void onRewardedVideoClosed() {
                    GSLogger.info("onRewardedVideoClosed");
                    if (displayCallback != null) {
                        // rewardEarned is set only by onRewardedVideoCompleted. Closing before the
                        // video ends therefore gives onClosed and reports false to GSAds.
                        if (rewardEarned) {
                            displayCallback.onRewarded();
                        } else {
                            displayCallback.onClosed();
                        }
                    }
                    if (gsAds != null)
                        gsAds.DisplayerFinished(self, rewardEarned, clicked);
                    displayCallback = null;
                }

                @Override
                public void onRewardedVideoCompleted() {
                    GSLogger.info("onRewardedVideoCompleted");
                    rewardEarned = true;
                }
            };
        } catch (Exception adEx) {
            // A failure here is only logged and may leave rewardedVideoAd and adListener unset.
            GSLogger.error("Failed to init fbdisplayer: " + adEx.getMessage());
        }
    }

    @Override
    public AdPlacement getRequest() {
        return slot;
    }

    @Override
    public String getAdUnitId() {
        return integration.getPlacementId();
    }

    @Override
    public String getBidValue() {
        // Empty; the bid payload is kept in bid and used only for loading.
        return "";
    }
    @Override
    public RewardedBidder getBidder() {
        return bidder;
    }

    @Override
    public String getCreativeId() {
        return "";
    }

    @Override
    public boolean isDisplayed() {
        // Compares the age in whole seconds with maxFbCacheTime. With 59,999 ms elapsed the
        // division gives 59, so a limit of 60 is not yet reached.
        return ((Calendar.getInstance().getTimeInMillis() - createdAt) / 1000L) >= AdsSettings.maxFbCacheTime;
    }

    @Override
    public void load(Context context, final AdsCallback callback) {
        // Stored before the UI-thread post so that onAdLoaded or onError can find it.
        loadListener = callback;
        integration.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GSLogger.info("Requesting with: " + bid);
                try {
                    int retention = integration.getGsAds().GetUser().getDay();
                    // Buckets the retention day: day 2 gives 0+, day 5 gives 3+, and day 8 or more
                    // gives 8+.
                    String segment = (retention >= 8 ? "8+" : (retention >= 3 ? "3+" : "0+"));
                    // Built as text with single quotes around keys and values, then passed as the
                    // extra data.
                    String data = "{'iap': '" + (integration.getGsAds().GetUser().isPayer() ? "yes" : "no") + "','segment': '" + (integration.getGsAds().GetUser().isOrganic() ? "organic" : "paid") + "','retention': '" + segment + "'}";
                    GSLogger.info("Setting Extra: " + data);
                    rewardedVideoAd.setExtraHints(new ExtraHints.Builder()
                            .extraData(data)
                            .build());
                } catch (Exception ex) {
                    // A failure to set the hints is logged and loading still goes ahead.
                    GSLogger.error("Failed to set extra hints: " + ex.getMessage());
                }
                try {
                    // Loads from the stored bid payload using the listener built in the
                    // constructor.
                    rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                            .withBid(bid)
                            .withAdListener(adListener)
                            .build());
                } catch (Exception exx) {
                    GSLogger.error("Failed to load ad from bid: " + exx.getMessage());
                }
            }
        });
    }

    @Override
    public void show(GSAds gsDisplayer, Activity activity, BidCallback callback) {
        displayCallback = callback;
        gsAds = gsDisplayer;
        // Reset on each show, so an error counts as success only after this show's impression.
        impressionLogged = false;
        try {
            rewardedVideoAd.show();
        } catch (Exception exx) {
            GSLogger.error("Failed to show ad from bid: " + exx.getMessage());
        }
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
