/*
 * Joins interstitial auctions on behalf of an AdMob pool. bindToRequest picks the AdmobIntegration
 * out of the slot's providers. onAuctionJoin then polls the pool on a BackgroundTask and reports
 * either a fixed bid or a failure to the auction. placeBid wraps the winning request in an
 * InterstitialAuctionAd that shows from the same pool, and it passes the integration along, so
 * binding has to come before placeBid.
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

public class AdmobInterstitialBidder implements Bidder {
    /**
     * Pool given to the constructor. integration is set later by bindToRequest.
     */
    public AdmobPool pool;
    public AdmobIntegration integration;
    public AdmobInterstitialBidder(AdmobPool pool) {
        this.pool = pool;
    }
    @Override
    public void onBidFailed(BidFailureReason reason) {
    }

    @Override
    public void bindToRequest(AdRequestCallback slot) {
        // When several AdmobIntegration providers are registered, the last one in the list is the
        // one kept.
        for (AdsProvider provider : slot.getAds().GetIntegrations()) {
            if (provider instanceof AdmobIntegration)
                integration = (AdmobIntegration) provider;
        }

        if (integration == null)
            GSLogger.error("Can't bind admob bidder to slot - no integration registered");
        else
            GSLogger.info("AdmobBidderInterstitial binded to slot");
    }

    @Override
    public InterstitialAd2 placeBid(BidResult reason) {
        // bindToRequest must have run first so integration is set.
        return new InterstitialAuctionAd(integration, reason.request, this, pool);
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
                // The poll budget uses integer division, so admobMaxWait 3000 with prepareOneWait
                // 500 gives 6 polls. A wait shorter than one step gives 0 polls, and
                // prepareOneWait must not be zero.
                int max = AdsSettings.admobMaxWait / AdsSettings.prepareOneWait;

                while (!pool.isCreated() && max > 0) {
                    try { Thread.sleep(AdsSettings.prepareOneWait); } catch (Exception ex) {}
                    max--;

                    // This is checked after each sleep, so a pool that stops loading without being
                    // created ends the wait early instead of using up the whole budget.
                    if (!pool.isInProgress())
                        break;
                }

                if (!pool.isCreated()) {
                    auction.onBidFailed(AdmobInterstitialBidder.this, "Interstitial is not created (" + pool.getStatus() + ")");
                } else {
                    // The price is the fixed bidInterstitialAdmob setting, not a value returned by
                    // the network.
                    auction.onBidResult(AdmobInterstitialBidder.this, AdsSettings.bidInterstitialAdmob, 1);
                }
            }
        });
    }

    @Override
    public String getBidderId() {
        return "ADMOB-I";
    }
}
