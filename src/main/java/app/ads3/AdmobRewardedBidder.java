/*
 * Bids in rewarded-video auctions for AdMob. startBidding either asks a bid server for an eCPM or
 * reuses a price cached for the current day. It then waits for the integration's rewarded video to
 * become ready before calling onBidResult or onBidFailed on the auction. The price cache lives in
 * static fields, so every instance shares it. bindToRequest must supply the integration before
 * startBidding or placeBid, and placeBid hands the win to a RewardedDisplayer that shows through
 * that integration.
 */
package app.ads3;

import app.ads.AdsProvider;
import app.support.BackgroundTask;
import app.support.HttpCallback;
import app.support.HttpRequest;

import ads.settings.AdsSettings;

import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.rewarded.auction.Bid;
import com.jalnolix.gsads.rewarded.auction.RewardedAuction;
import com.jalnolix.gsads.state.LoadState;
import com.jalnolix.gsservices.utils.GSLogger;

import org.json.JSONObject;

import bidding.AdPlacement;
import bidding.AdsResult;
import bidding.BaseBidder;

import java.math.BigDecimal;

public class AdmobRewardedBidder extends BaseBidder {
    private String appId;
    private AdmobIntegration integration;
    /**
     * Bid id returned by getId. It stays empty until a server response carries an id field, and
     * afterwards it keeps the last such id.
     */
    private String bidId;

    /**
     * The last price from the server and the day it was fetched. A lastPrice of 0 means nothing is
     * cached yet.
     */
    private static int lastPrice = 0;
    private static int lastDay = -1;

    public AdmobRewardedBidder(String appId) {
        super("ADMOB");

        this.appId = appId;
        // Set by bindToRequest. startBidding and placeBid dereference it, so binding must come
        // first.
        integration = null;
        bidId = "";
    }

    @Override
    public AdsResult placeBid(Bid bid) {
        return new RewardedDisplayer(integration, bid.placement, this);
    }

    @Override
    public String getId() {
        return bidId;
    }

    @Override
    public void bindToRequest(AdPlacement slot2) {
        for (AdsProvider provider : slot2.getAds().GetIntegrations()) {
            if (provider instanceof AdmobIntegration)
                integration = (AdmobIntegration) provider;
        }

        if (integration == null)
            GSLogger.error("Can't bind admob bidder to slot - no integration registered");
        else
            GSLogger.info("AdmobBidder binded to slot");
    }

    /**
     * Returns true when another bidder already outbids this score, so the wait for the video can
     * stop, unless adsNetworkWait forces the full wait. For example, a highest bid of 300 against
     * a score of 250 skips, while 250 against 250 does not.
     */
    public boolean shouldSkipWait(final RewardedAuction config, int score) {
        if (AdsSettings.adsNetworkWait)
            return false;

        int max = config.getHighestBid();
        if (max > score) {
            GSLogger.info("Skipping Admob wait: " + max + " > " + score);
            return true;
        }

        return false;
    }

    @Override
    public void notifyWinner() {

    }

    @Override
    public void notifyLoser(RewardedBidder.BidFailureReason reason) {

    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public String getName() {
        return "ADMOB";
    }

    @Override
    public void startBidding(final RewardedAuction auction) {
        setActivity(integration.getActivity());

        final String country = auction.getConfig().getCountry();
        GSLogger.info("Requesting Admob for " + country);

        final int today = getCurrentDay();

        // The price cached earlier today is reused unless a fresh request is needed
        if ((lastPrice == 0 || today != lastDay || AdsSettings.useWins || AdsSettings.useServerCallback) && !auction.isSingleBidder()) {
            final AdmobRewardedBidder bidder = this;
            String url = AdsSettings.admobBidUrl + "app=" + appId + "&country=" + country + "&user_id=" + auction.getConfig().getUserId() + "&wins=" + getWins();

            GSLogger.info("ADMOB URL: " + url);

            new HttpRequest(url).send(true, new HttpCallback() {

                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject json = new JSONObject(content);

                        // The eCPM string is scaled by 100 and truncated, so "2.5" becomes 250 and
                        // "1.234" becomes 123.
                        int result = new BigDecimal(json.getString("ecpm")).movePointRight(2).intValue();

                        // Waits at most admobMaxWait plus the auction timeout in seconds, in
                        // prepareOneWait steps. For example, 2000 ms plus 3 s at 500 ms per step
                        // gives 10 polls.
                        final int max = (AdsSettings.admobMaxWait + auction.getTimeout() * 1000) / AdsSettings.prepareOneWait;

                        if (json.has("id"))
                            bidId = json.getString("id");

                        lastPrice = result;
                        lastDay = getCurrentDay();

                        int cycles = max;
                        while (!integration.isRewardedReady() && cycles > 0) {
                            try { Thread.sleep(AdsSettings.prepareOneWait); } catch (Exception ex) {}
                            cycles--;

                            // No fill means the video will not arrive, so polling stops at once
                            // and the bid fails below.
                            if (integration.getLoadStatus() == LoadState.NO_FILL)
                                break;

                            if (shouldSkipWait(auction, result))
                                break;
                        }

                        if (integration.isRewardedReady())
                            auction.onBidResult(bidder, result, "");
                        else
                            auction.onBidFailed(bidder, "Has bid but video not prepared / " + integration.getLoadStatus());

                    } catch (Exception ex) {
                        // Any parse error, such as a missing ecpm field or a non-numeric value,
                        // fails the bid with the exception message.
                        auction.onBidFailed(bidder, ex.getMessage());
                    }

                }

                @Override
                public void onError(String message) {
                    auction.onBidFailed(bidder, message);
                }
            });
        } else {
            int price = lastPrice;
            if (auction.isSingleBidder()) {
                GSLogger.info("Running fast rewarded auction");
                // Bids 1 for this auction only; the shared cached price is kept.
                price = 1;
            }
            final int bidPrice = price;

            final AdmobRewardedBidder bidder = this;
            GSLogger.info("Return cached value: " + bidPrice + " for date " + today);
            // Uses the same readiness wait and stop conditions as the request branch, but runs on
            // a BackgroundTask with the cached or single-bidder price.
            new BackgroundTask(new Runnable() {
                @Override
                public void run() {
                    int max = (AdsSettings.admobMaxWait + auction.getTimeout() * 1000) / AdsSettings.prepareOneWait;

                    while (!integration.isRewardedReady() && max > 0) {
                        try { Thread.sleep(AdsSettings.prepareOneWait); } catch (Exception ex) {}
                        max--;

                        if (integration.getLoadStatus() == LoadState.NO_FILL)
                            break;

                        if (shouldSkipWait(auction, bidPrice))
                            break;
                    }

                    if (integration.isRewardedReady())
                        auction.onBidResult(bidder, bidPrice, "");
                    else
                        auction.onBidFailed(bidder, "Has bid but video not prepared / " + integration.getLoadStatus());
                }
            });
        }
    }
}
