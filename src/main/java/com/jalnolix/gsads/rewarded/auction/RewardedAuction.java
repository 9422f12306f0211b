/*
 * Runs one rewarded-ad auction over the bidders of a placement. startAuction moves the state from
 * NONE to RUNNING, calls startBidding on every bidder inside one HTTP batch, and arms a timer.
 * Bidders answer through onBidResult or onBidFailed, and each answer replaces any earlier bid from
 * the same bidder. finish takes effect once, either when every bidder holds a bid or when
 * onTimeout fills in timeout bids for silent bidders. It picks the winning bid, notifies the
 * winner and the losers, and reports to the callback and analytics. The methods that touch bids
 * and state are synchronized on the auction, so timer-thread and bidder callbacks do not
 * interleave.
 */
package com.jalnolix.gsads.rewarded.auction;

import services.UserData;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.testing.AdEvents;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsservices.utils.GSHTTPBatching;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;
import app.analytics.StatsTracker;
import app.support.Defaults;
import bidding.AdPlacement;
import app.videoauction.AuctionCallback;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RewardedAuction
{
    private AdPlacement placement;
    /**
     * Largest price passed to onBidResult, including the test override; stays 0 unless some price
     * exceeds 0.
     */
    private int highestBid;
    /**
     * Set in finish to the first non-empty ID reported by any bidder, in placement order. This
     * need not be the winning bidder's ID.
     */
    private String winnerId;

    private AuctionCallback callback;
    private UserData config;
    private StatsTracker analytics;
    private long startTime;

    /**
     * Holds at most one bid per bidder, because every add is preceded by removeBid, and keeps them
     * in arrival order.
     */
    private List<Bid> bids;
    private Timer timeoutTimer;
    /**
     * Base timer delay in milliseconds; getTimeout adds seconds on top of it.
     */
    private int defaultTimeout;
    /**
     * Only whether this is 0 matters, and that is read in getTimeout.
     */
    private int consecutiveVideoCount;
    private AuctionState state;
    private GSAds ads;

    /**
     * Ad type label passed with every analytics call.
     */
    public static String adType = "rew";

    public enum AuctionState
    {
        NONE,
        RUNNING,
        FINISHED,
    }

    /**
     * Reports the auction start to analytics at once. startTime is taken here, so the completion
     * time also counts any wait before startAuction.
     */
    public RewardedAuction(GSAds _ads, StatsTracker _analytics, UserData config, AdPlacement placement, AuctionCallback callback, int _consecutiveVideoCount)
    {
        GSLogger.info("Created auction for " + placement);
        state = AuctionState.NONE;
        ads = _ads;
        this.config = config;
        this.placement = placement;
        this.callback = callback;
        bids = new LinkedList<Bid>();
        defaultTimeout = Defaults.timeoutMillis;
        analytics = _analytics;
        consecutiveVideoCount = _consecutiveVideoCount;
        winnerId = "";
        startTime = System.currentTimeMillis();
        highestBid = 0;

        analytics.onAuctionStarted(this.placement.getSlotId(), adType, this.placement.getProjectId());
    }

    /**
     * Drops the bid from this bidder, matched by identity. At most one can exist, so the loop
     * stops at the first match.
     */
    private void removeBid(RewardedBidder bidder)
    {
        for (int i = 0; i < bids.size(); ++i)
        {
            if (bids.get(i).bidder == bidder)
            {
                GSLogger.warning("Bidder already bidded " + bidder);
                bids.remove(i);
                break;
            }
        }
    }

    /**
     * Extra wait in seconds added to the timer; only auctions created with consecutiveVideoCount 0 get it.
     */
    public int getTimeout()
    {
        // The timer delay is defaultTimeout plus this value times 1000. For example, with
        // firstAuctionTimeout 2 a first auction waits 2000 ms longer, while later auctions add
        // nothing.
        if (consecutiveVideoCount == 0)
        {
            return AdsSettings.firstAuctionTimeout;
        }
        return 0;
    }
    /**
     * The state guard makes a second call do nothing, for example when the last bid and the
     * timeout race.
     */
    private synchronized void finish()
    {
        GSLogger.info("Auction finished");
        if (state != AuctionState.RUNNING)
        {
            GSLogger.error("Trying to finish auction in wrong state: " + state);
            return;
        }
        // Cancelling and nulling the timer makes an already-fired onTimeout waiting on the lock
        // see null and return.
        if (timeoutTimer != null)
        {
            timeoutTimer.cancel();
        }
        timeoutTimer = null;
        state = AuctionState.FINISHED;

        Bid winner = null;
        String status = "";
        // Keeps the first non-empty ID. Once winnerId is non-empty, later bidders are not
        // consulted.
        for (RewardedBidder bidder : placement.getBidders())
        {
            if (winnerId.equals("") && !bidder.getId().equals(""))
            {
                String strWinnerId = bidder.getId();
                if (strWinnerId != null && !strWinnerId.equals(""))
                    winnerId = strWinnerId;
            }
        }
        for (Bid b : bids)
        {
            if (winnerId.equals("") && !b.bidder.getId().equals(""))
            {
                String strWinnerId = b.bidder.getId();
                if (strWinnerId != null && !strWinnerId.equals(""))
                    winnerId = strWinnerId;
            }
            // The first FINISHED bid is taken whatever its price, and later ones replace it only
            // if strictly higher and above 0, so ties keep the earlier arrival. For prices 0, 5,
            // 5, the 0 is taken, then the first 5 replaces it, and the second 5 does not. FAILED
            // and TIMEOUT bids never win.
            if (b.status == Bid.BidStatus.FINISHED)
            {
                if (winner != null)
                {

                    if (winner.price < b.price && b.price > 0)
                    {
                        winner = b;
                    }
                }
                else
                {
                    winner = b;
                }
            }
            // Lists every bid for the debug popup, which is shown only when there is a winner.
            status += b.bidder.getName() + " " + b.status + " " + b.price + "\n";
        }
        if (winner != null)
        {
            status += "\nWINNER " + winner.bidder.getName();
            ads.ShowDebugPopup(status);
        }
        if (winner != null)
        {
            GSLogger.info("Auction amount: " + winner.price + " winner: " + winner.bidder  + " id: " + winnerId);
            for (RewardedBidder bidder : placement.getBidders())
            {
                if (bidder == winner.bidder)
                    bidder.notifyWinner();
                else
                {
                    // NO_BID also covers a bidder with no bid entry or with a FAILED bid. A
                    // finished price of 0 gives NO_BID, a positive price gives NOT_HIGHEST_BID,
                    // and TIMEOUT gives BID_TIMEOUT. INVALID_BID is never chosen here.
                    RewardedBidder.BidFailureReason reason = RewardedBidder.BidFailureReason.NO_BID;
                    for (Bid b : bids)
                    {
                        if (b.bidder != bidder)
                        {
                            continue;
                        }
                        if (b.status == Bid.BidStatus.FINISHED)
                        {
                            if (b.price == 0)
                                reason = RewardedBidder.BidFailureReason.NO_BID;
                            else
                                reason = RewardedBidder.BidFailureReason.NOT_HIGHEST_BID;
                        }
                        if (b.status == Bid.BidStatus.TIMEOUT)
                        {
                            reason = RewardedBidder.BidFailureReason.BID_TIMEOUT;
                        }
                        break;
                    }
                    bidder.notifyLoser(reason);
                }
            }
            // The elapsed time is measured from construction, not from startAuction.
            callback.onAuctionFinished(this, winner);
            long time = System.currentTimeMillis() - startTime;
            analytics.onAuctionCompleted(placement.getSlotId(), adType, placement.getProjectId(), winner.bidder.getName(), time);
        }
        else
        {
            // Reached when no bid has status FINISHED; in this branch no bidder is notified.
            GSLogger.warning("No winner for auction");
            callback.onAuctionFinished(this, null);
            analytics.onAuctionFailed(placement.getSlotId(), adType, placement.getProjectId());
        }
    }

    /**
     * Runs on the timer thread. A null timer means finish already ran and cancelled it.
     */
    public synchronized void onTimeout()
    {
        if (timeoutTimer == null)
        {
            GSLogger.info("Auction timeout was already cancelled, so skipping further routines");
            return;
        }
        else
        {
            GSLogger.info("Auction timeout");
            String failedIds = "";
            // Each bidder with no bid gets a TIMEOUT bid at price 0. Their names are collected
            // with a trailing comma, such as "A,B,".
            for (RewardedBidder bidder : placement.getBidders())
            {
                boolean skip = false;
                for (Bid b : bids)
                {
                    if (b.bidder == bidder)
                    {
                        skip = true;
                        break;
                    }
                }
                if (!skip)
                {
                    failedIds += bidder.getName() + ",";
                    removeBid(bidder);
                    bids.add(new Bid(bidder, placement, 0, "", Bid.BidStatus.TIMEOUT));
                }
            }
            analytics.onAuctionTimedout(placement.getSlotId(), adType, failedIds);
            finish();
        }
    }

    /**
     * Only an auction in state NONE can start; a second call is logged and ignored.
     */
    public synchronized void startAuction()
    {
        GSLogger.info("Running auction for " + placement);
        if (state != AuctionState.NONE)
        {
            GSLogger.error("Can't RunAuction - we are busy: " + state);
            return;
        }

        state = AuctionState.RUNNING;
        GSHTTPBatching.beginBatch();
        for (RewardedBidder bidder : placement.getBidders())
        {
            bidder.startBidding(this);
        }
        GSHTTPBatching.endBatch();
        timeoutTimer = new Timer();
        // Armed after all bidders were started. For example, a defaultTimeout of 5000 with
        // getTimeout of 2 fires after 7000 ms.
        timeoutTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                onTimeout();
            }
        }, defaultTimeout + getTimeout() * 1000);
    }

    /**
     * The test hook can discard the result before any state is touched. The state check drops
     * answers that arrive after finish.
     */
    public synchronized void onBidResult(RewardedBidder bidder, int price, Object data)
    {
        try
        {
            AdEvents.checkTestFailure(AdEvents.AdEvent.AUCTION_FAIL_TIMEOUT);
        }
        catch (Exception e)
        {
            GSLogger.info("Ignoring result due to tests");
            return;
        }
        GSLogger.info("BidResult " + bidder + " for " + price);
        if (state != AuctionState.RUNNING)
        {
            GSLogger.error("Can't parse BidResult - we are not running: " + state);
            return;
        }

        //DEBUG
        if (bidder.getClass() == ads.GetWinnerForTest())
        {
            // A bidder whose class matches the test winner gets this price, so it beats any real
            // price below it.
            GSLogger.info("Setting high bid for test");
            price = 99999;
        }

        if (price > highestBid)
            highestBid = price;

        removeBid(bidder);
        bids.add(new Bid(bidder, placement, price, data, Bid.BidStatus.FINISHED));
        // Each bidder holds at most one bid, so reaching the bidder count means every bidder has
        // answered.
        if (bids.size() >= placement.getBidders().size())
        {
            finish();
        }
    }

    public GSAds getAds()
    {
        return ads;
    }

    /**
     * Analytics records the failure even when the auction is not running. The FAILED bid has price
     * 0 and can never win, but it counts toward completion.
     */
    public synchronized void onBidFailed(RewardedBidder bidder, String reason) {
        analytics.onBidderFailed(placement.getSlotId(), bidder.getName(), reason);
        GSLogger.info("BidFailed " + reason + " for " + bidder);
        if (state != AuctionState.RUNNING) {
            GSLogger.error("Rewarded: Can't parse BidResult - we are not running: " + state);
            return;
        }
        removeBid(bidder);
        bids.add(new Bid(bidder, placement, 0, null, Bid.BidStatus.FAILED));
        if (bids.size() >= placement.getBidders().size()) {
            finish();
        }
    }

    /**
     * True only for exactly one bidder while the oneItemAuction setting equals 1.
     */
    public synchronized boolean isSingleBidder()
    {
        return placement.getBidders().size() == 1 && AdsSettings.oneItemAuction == 1;
    }

    /**
     * Stays "" until finish finds a non-empty bidder ID.
     */
    public String getWinnerId()
    {
        return this.winnerId;
    }

    public int getHighestBid()
    {
        return this.highestBid;
    }

    public UserData getConfig()
    {
        return config;
    }
}
