/*
 * Bids for native slots in an auction. bindToRequest takes the AdmobIntegration from the slot's
 * providers. onAuctionJoin waits in the background for that integration to report a ready native
 * ad, then answers the auction with a fixed bid or a failure. placeBid returns a NativeAuctionAd
 * built on the same integration. Both onAuctionJoin and placeBid dereference integration, so
 * binding must come first.
 */
package app.ads3;

import app.ads.AdsProvider;
import app.support.BackgroundTask;

import ads.settings.AdsSettings;

import com.jalnolix.gsads.interstitial.Bidder;
import com.jalnolix.gsads.interstitial.auctions.Auction;
import com.jalnolix.gsads.interstitial.auctions.BidResult;
import com.jalnolix.gsservices.utils.GSLogger;

import requests.AdRequestCallback;
import interstitial.InterstitialAd2;

public class AdmobNativeBidder implements Bidder {
    public AdmobIntegration integration;
    public AdmobNativeBidder() {
    }
    @Override
    public void onBidFailed(BidFailureReason reason) {
    }

    @Override
    public void bindToRequest(AdRequestCallback slot) {
        // The last AdmobIntegration found among the providers is the one kept.
        for (AdsProvider provider : slot.getAds().GetIntegrations()) {
            if (provider instanceof AdmobIntegration)
                integration = (AdmobIntegration) provider;
        }

        if (integration == null)
            GSLogger.error("Can't bind admob bidder to slot - no integration registered");
        else
            GSLogger.info("AdmobBidderNative binded to slot");
    }

    @Override
    public InterstitialAd2 placeBid(BidResult reason) {
        // bindToRequest must have run first so integration is set.
        return new NativeAuctionAd(integration, reason.request, this);
    }

    @Override
    public void cancelBid() {

    }

    @Override
    public void onAuctionJoin(Auction config) {

        final Auction auction = config;
        new BackgroundTask(new Runnable() {
            @Override
            public void run() {

                // Ten polls of 100 ms each, so the auction waits about one second at most before
                // the bid is decided.
                int max = 10;
                while (!integration.isNativeReady() && max > 0) {
                    try { Thread.sleep(100); } catch (Exception ex) {}
                    max--;
                }

                // Success here means the native ad is ready once polling ends.
                if (!integration.isNativeReady()) {
                    auction.onBidFailed(AdmobNativeBidder.this, "Native is not created");
                } else {
                    // The price is the fixed bidNativeAdmob setting.
                    auction.onBidResult(AdmobNativeBidder.this, AdsSettings.bidNativeAdmob, 1);
                }
            }
        });
    }

    @Override
    public String getBidderId() {
        return "ADMOB-N";
    }
}
