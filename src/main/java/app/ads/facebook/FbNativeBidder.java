package app.ads.facebook;

import app.ads.AdsProvider;

import app.support.BackgroundTask;

import com.jalnolix.gsads.interstitial.Bidder;
import com.jalnolix.gsads.interstitial.auctions.Auction;
import com.jalnolix.gsads.interstitial.auctions.BidResult;
import com.jalnolix.gsservices.utils.GSLogger;

import requests.AdRequestCallback;
import interstitial.InterstitialAd2;

import ads.settings.AdsSettings;

/**
 * Native bidder that bids the fixed AdsSettings.bidNativeFb, but only after the provider reports a
 * native ad as loaded.
 */
public class FbNativeBidder implements Bidder {
    public FacebookAdProvider integration;

    @Override
    public void bindToRequest(final AdRequestCallback slot) {
        for (AdsProvider ads : slot.getAds().GetIntegrations()) {
            if (ads instanceof FacebookAdProvider) {
                integration = (FacebookAdProvider) ads;
            }
        }
        if (integration == null) {
            GSLogger.warning("Can't bind fb bidder to slot - no integration registered");
        } else GSLogger.info("FBBidder binded to slot");
    }

    @Override
    public InterstitialAd2 placeBid(BidResult bid) {
        return new FbNativeAd(integration, bid.request, this);
    }

    @Override
    public void onAuctionJoin(final Auction auction) {
        new BackgroundTask(new Runnable() {
            @Override
            public void run() {
                // Wait up to about a second for the native ad to be created
                int retry = 10;
                // Polls up to 10 times at 100 ms intervals, about one second in all. integration
                // must already be bound by bindToRequest, because it is dereferenced here. An interrupted
                // sleep still counts as a poll.
                while (!integration.isNativeLoaded() && retry > 0) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception ex) {

                    }
                    retry--;
                }
                // Failure is decided by checking isNativeLoaded once more after polling ends.
                if (!integration.isNativeLoaded()) {
                    auction.onBidFailed(FbNativeBidder.this, "Native is not created");
                } else {
                    auction.onBidResult(FbNativeBidder.this, AdsSettings.bidNativeFb, 1);
                }
            }
        });
    }

    /**
     * Nothing to undo, because this bidder keeps no per-auction state.
     */
    @Override
    public void onBidFailed(Bidder.BidFailureReason reason) {

    }

    @Override
    public void cancelBid() {

    }

    @Override
    public String getBidderId() {
        return "FB-N";
    }
}
