/*
 * Bids in a rewarded auction for a Unity integration found on the ad slot. bindToRequest picks the
 * integration. startBidding gets a price either from the bid server or from a per-day cache that
 * every instance shares, then polls the integration until a video is ready, no fill is reported, a
 * better bid makes waiting pointless, or the try budget runs out. A ready video yields
 * onBidResult, priced at the larger of that price and the best loaded placement floor; anything
 * else yields onBidFailed. placeBid then wraps the integration in a UnityDisplayer.
 */
package app.unity;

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

import java.math.BigDecimal;

import org.json.JSONObject;

import bidding.AdPlacement;
import bidding.AdsResult;
import bidding.BaseBidder;

/**
 * Bids for the Unity integration bound to the slot; bindToRequest must find one before startBidding,
 * which dereferences it.
 */
public class UnityBidder extends BaseBidder {
    private UnityIntegration integration;
    private String projectId;
    private String bidId;
    /**
     * Static, so one server price is reused by all bidders; 0 means no price is cached.
     */
    private static int cachedEcpm = 0;
    /**
     * Holds -1 until the first server reply stores the day; the first bid asks the server anyway
     * because cachedEcpm starts at 0.
     */
    private static int cachedDay = -1;

    public UnityBidder(String projectId) {
        super("UNITY");
        this.projectId = projectId;
        integration = null;
        bidId = "";
    }

    @Override
    public AdsResult placeBid(Bid bid) {
        return new UnityDisplayer(integration, bid.placement, this);
    }

    @Override
    public String getId() {
        return bidId;
    }

    @Override
    public void bindToRequest(AdPlacement slot) {
        // Every provider is checked with no break, so if the slot holds several Unity integrations
        // the last one wins.
        for (AdsProvider p : slot.getAds().GetIntegrations()) {
            if (p instanceof UnityIntegration) {
                integration = ((UnityIntegration) p);
            }
        }
        if (integration == null) {
            GSLogger.error("Can't bind unity bidder to slot - no integration registered");
        } else {
            GSLogger.debug("UnityAdsBidder binded to slot");
        }
    }

    /**
     * True when the auction's highest bid beats both this bidder's price and every placement
     * floor, so a Unity video could not win. For example, highest 300 with ecpm 250 and max floor
     * 200 skips, while highest 240 keeps waiting. Always false when adsNetworkWait is set.
     */
    public boolean shouldSkipWait(RewardedAuction auction, int ecpm) {
        if (AdsSettings.adsNetworkWait) return false;

        final int cpm = auction.getHighestBid();
        final int maxPriority = integration.getMaxPriority();

        if (cpm > maxPriority && cpm > ecpm) {
            GSLogger.debug("Skipping Unity wait: " + cpm + " > " + ecpm + " / " + maxPriority);
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public void startBidding(final RewardedAuction auction) {
        setActivity(integration.getActivity());

        String country = auction.getConfig().getCountry();
        GSLogger.debug("Requesting UnityAds for " + country);
        final int today = getCurrentDay();

        final UnityBidder bidder = this;
        // Ask the server when nothing is cached, the day changed, or either setting
        // forces a fresh request.
        if (cachedEcpm == 0 || today != cachedDay || AdsSettings.useWins || AdsSettings.useServerCallback) {
            String requestUrl = AdsSettings.unityBidUrl + "app=" + projectId + "&country=" + country
                + "&user_id=" + auction.getConfig().getUserId() + "&wins=" + getWins();

            GSLogger.debug("Unity URL: " + requestUrl);
            new HttpRequest(requestUrl).send(true, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        double _ecpm = json.getDouble("ecpm");
                        // Moves the decimal point two places and truncates, so 1.234 becomes 123;
                        // prices are compared in these hundredths.
                        int ecpm = BigDecimal.valueOf(_ecpm).movePointRight(2).intValue();
                        // Poll budget: for example, unityMaxWait 2000, timeout 3 and
                        // prepareOneWait 500 give (2000 + 3000) / 500 = 10 polls.
                        final int tries = (AdsSettings.unityMaxWait + auction.getTimeout() * 1000) / AdsSettings.prepareOneWait;

                        // Without an id, the previous bidId is kept; it starts empty.
                        if (json.has("id")) bidId = json.getString("id");

                        // The cache is refreshed before waiting, so later bids on the same day can
                        // skip the request unless a setting forces one.
                        cachedEcpm = ecpm;
                        cachedDay = getCurrentDay();

                        int cnt = tries;
                        while (!integration.isReady() && cnt > 0) {
                            try { Thread.sleep(AdsSettings.prepareOneWait); } catch (Exception ex1) { }
                            cnt --;
                            if (integration.getState() == LoadState.NO_FILL) {
                                break;
                            }

                            if (shouldSkipWait(auction, cachedEcpm)) {
                                break;
                            }
                        }


                        // Readiness means some placement is loaded, so getBestPlacement is
                        // non-null here. The bid is raised to that placement's floor: a price of
                        // 150 with a floor of 200 bids 200.
                        if (integration.isReady()) {
                            int displayEc = integration.getBestPlacement().floor;
                            if (displayEc > ecpm) ecpm = displayEc;

                            auction.onBidResult(bidder, ecpm, "");
                            return;
                        }

                        // Reached after no fill, an early skip or an exhausted budget; a parse
                        // error or a missing ecpm lands in the catch below instead.
                        auction.onBidFailed(bidder, "Has bid but video not prepared / " + (integration.getState()));
                    }
                    catch (Exception ex) {
                        auction.onBidFailed(bidder, ex.getMessage());
                    }
                }

                @Override
                public void onError(String error) {
                    auction.onBidFailed(bidder, error);
                }
            });
        }
        else {
            GSLogger.debug("Return cached value: " + cachedEcpm + " for date " + today);
            // The cached path still polls readiness, but off the calling thread, with the same
            // budget and stop rules as the server path.
            new BackgroundTask(new Runnable() {
                @Override
                public void run() {
                    int cnt = (AdsSettings.unityMaxWait + auction.getTimeout() * 1000) / AdsSettings.prepareOneWait;
                    while (!integration.isReady() && cnt > 0) {
                        try { Thread.sleep(AdsSettings.prepareOneWait); } catch (Exception e) { }
                        cnt --;
                        if (integration.getState() == LoadState.NO_FILL) {
                            break;
                        }

                        if (shouldSkipWait(auction, cachedEcpm)) {
                            break;
                        }
                    }

                    // Starts from the cached price and raises it to the best loaded floor, just as
                    // the server path does.
                    int ecpm = cachedEcpm;
                    if (integration.isReady()) {
                        int displayEc = integration.getBestPlacement().floor;
                        if (displayEc > ecpm) ecpm = displayEc;

                        auction.onBidResult(bidder, ecpm, "");
                    }
                    else {
                        auction.onBidFailed(bidder, "Has bid but video not prepared / " + (integration.getState()));
                    }
                }
            });
        }
    }

    @Override
    public void notifyWinner() {
    }

    @Override
    public void notifyLoser(RewardedBidder.BidFailureReason listener) {
    }

    @Override
    public String getName() {
        return "UNITY";
    }
}
