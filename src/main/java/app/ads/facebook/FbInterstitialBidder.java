/*
 * Joins interstitial auctions for the Facebook integration with a fixed bid. bindToRequest must
 * run first to find the FacebookAdProvider among the slot's integrations, because placeBid hands
 * that provider to each new FbInterstitialAd. Joining an auction reports the bid from a background
 * task.
 */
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

public class FbInterstitialBidder implements Bidder {
    public FacebookAdProvider integration;

    @Override
    public void bindToRequest(final AdRequestCallback slot) {
        // If several FacebookAdProvider entries exist, the last one found is kept. If none is
        // found, a value set by an earlier call stays.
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
        return new FbInterstitialAd(integration, bid.request, this);
    }

    @Override
    public void onAuctionJoin(final Auction auction) {
        new BackgroundTask(new Runnable() {
            @Override
            public void run() {
                // The bid is the configured setting, reported without any network call, and the
                // last argument is passed as 1.
                auction.onBidResult(FbInterstitialBidder.this, AdsSettings.bidInterstitialFb, 1);
            }
        });
    }

    @Override
    public void onBidFailed(Bidder.BidFailureReason reason) {

    }

    @Override
    public void cancelBid() {

    }

    @Override
    public String getBidderId() {
        return "FB-I";
    }
}
