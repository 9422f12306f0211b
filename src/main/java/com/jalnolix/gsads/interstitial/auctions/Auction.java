/*
 * Runs one sealed-bid auction among the bidders of an ad request. runAuction moves the state from
 * NONE to RUNNING, lets each bidder join and starts a timeout timer. Bidders then report through
 * onBidResult or onBidFailed, and bids keeps one entry per bidder. When every bidder has reported,
 * or the timer fires and marks the rest as timed out, finishAuction picks the winner, tells the
 * losers why they lost and reports to the callback and tracker. The state only moves forward, so
 * an auction runs once, and synchronized methods keep the timer thread and bidder callbacks from
 * interleaving.
 */
package com.jalnolix.gsads.interstitial.auctions;

import services.UserData;

import app.analytics.StatsTracker;
import app.support.Defaults;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.testing.AdEvents;
import com.jalnolix.gsads.interstitial.Bidder;
import com.jalnolix.gsservices.utils.GSLogger;

import requests.AdRequestCallback;
import app.interstitialauction.InterstitialAuctionCallback;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Auction {

    public static String auctionType = "int";

    public enum AuctionState {
        NONE, RUNNING, FINISHED
    }

    private GSAds ads;
    private AdRequestCallback request;
    private InterstitialAuctionCallback callback;
    private AuctionState state;
    private List<BidResult> bids;
    private UserData listener;
    private int timeoutMs;
    private Timer timeoutTimer;
    private StatsTracker tracker;

    /**
     * The tracker hears of the auction start here, at construction, not when runAuction is called.
     */
    public Auction(GSAds ads_, StatsTracker tracker_, UserData l, AdRequestCallback r, InterstitialAuctionCallback ac){
        GSLogger.info("Created auction for " + r);
        state = AuctionState.NONE;
        ads = ads_;
        listener = l;
        request = r;
        callback = ac;
        bids = new LinkedList<BidResult>();
        timeoutMs = Defaults.timeoutMillis;
        tracker = tracker_;
        tracker.onAuctionStarted(request.getSlotId(), auctionType, request.getAdUnitId());
    }

    /**
     * Bidders are compared by identity. Dropping an earlier entry before adding a new one keeps
     * one entry per bidder, so a second report replaces the first and moves it to the end of the
     * list.
     */
    private void removeBid(Bidder bidder) {
        for (int i=0; i<bids.size(); ++i) {
            if (bids.get(i).bidder == bidder) {
                GSLogger.warning("Bidder already bidded " + bidder);
                bids.remove(i);
                return;
            }
        }
    }

    private synchronized void finishAuction() {
        GSLogger.info("Auction finished");
        if (state != AuctionState.RUNNING) {
            GSLogger.error("Trying to finish auction in wrong state: " + state);
            return;
        }
        if (timeoutTimer!= null) timeoutTimer.cancel();
        timeoutTimer = null;
        state = AuctionState.FINISHED;

        // The first FINISHED bid is taken even at amount 0. A later one replaces it only when
        // strictly higher and above 0, so ties go to the earlier entry. Example: A 5 then B 5
        // gives A, and A 0 then B 3 gives B. Failed and timed-out bids never win.
        BidResult max = null;
        String debug = "";
        for (BidResult r : bids) {
            if (r.status == BidResult.BidStatus.FINISHED) {
                if (max == null) {
                    max = r;
                } else if (max.amount < r.amount && r.amount > 0) max = r;
            }

            debug += r.bidder.getBidderId() + " " + r.status + " " + r.amount + "\n";
        }

        if (max != null) {
            debug += "\nWINNER " + max.bidder.getBidderId();
            ads.ShowDebugPopup(debug);
        }

        if (max != null) {
            GSLogger.info("Auction amount: " + (max.amount) + " winner: " + max.bidder);
            List<Bidder> bidders = request.getBidders();

            // The winner gets cancelBid, and every other bidder gets onBidFailed. A finished bid
            // of 0, a failed entry or no entry means NO_BID; a positive finished bid means
            // NOT_HIGHEST_BID; a timeout means BID_TIMEOUT.
            for (Bidder b : bidders) {
                if (b == max.bidder) {
                    b.cancelBid();
                    continue;
                }

                Bidder.BidFailureReason r = Bidder.BidFailureReason.NO_BID;
                for (BidResult br : bids) {
                    if (br.bidder == b) {
                        if (br.status == BidResult.BidStatus.FINISHED) {
                            if (br.amount == 0) r = Bidder.BidFailureReason.NO_BID;
                            else r = Bidder.BidFailureReason.NOT_HIGHEST_BID;
                        }
                        if (br.status == BidResult.BidStatus.TIMEOUT) r = Bidder.BidFailureReason.BID_TIMEOUT;
                        break;
                    }
                }

                b.onBidFailed(r);
            }


            callback.onAuctionFinished(this, max);
            tracker.onAuctionCompleted(request.getSlotId(), auctionType, request.getAdUnitId(), max.bidder.getBidderId(), 0.0F);
        } else {
            GSLogger.warning("No winner for auction");
            callback.onAuctionFinished(this, null);
            tracker.onAuctionFailed(request.getSlotId(), auctionType, request.getAdUnitId());
        }
    }


    public synchronized void onTimeout() {
        // finishAuction clears timeoutTimer, and cancelling a Timer doesn't stop a run already
        // waiting for this lock. A null timer therefore means the auction has already ended.
        if (timeoutTimer==null) {
            GSLogger.info("Auction timeout was already cancelled, so skipping further routines");
            return;
        }

        GSLogger.info("Auction timeout");
        List<Bidder> bidders = request.getBidders();
        String bidderIds = "";
        for (Bidder b : bidders) {
            boolean found = false;
            for (BidResult r : bids) {
                if (r.bidder == b) {
                    found = true;
                    break;
                }
            }
            // Bidders with no entry get a TIMEOUT entry with amount 0, so finishAuction sees every
            // bidder. Their ids go to the tracker comma-separated, with a trailing comma.
            if (!found) {
                bidderIds += b.getBidderId() + ",";
                //Auto fail for missing bidders
                removeBid(b);
                bids.add(new BidResult(b, request, 0, "", BidResult.BidStatus.TIMEOUT));
            }
        }

        tracker.onAuctionTimedout(request.getSlotId(), auctionType, bidderIds);
        finishAuction();
    }


    public synchronized void onBidResult(Bidder b, int amount, Object data) {

        // In tests checkTestFailure may throw to simulate a timeout. The bid is then dropped as if
        // it never came.
        try {
            AdEvents.checkTestFailure(AdEvents.AdEvent.AUCTION_FAIL_TIMEOUT);
        } catch (Exception e) {
            //We want to ignore the good result (in this case)
            GSLogger.info("Ignoring result due to tests");
            return;
        }
        GSLogger.info("BidResult " + b + " for " + amount);

        if (state != AuctionState.RUNNING) {
            GSLogger.error("Interstitial: Can't parse BidResult - we are not running: " + state);
            return;
        }

        if (b.getClass() == ads.GetWinnerForTest()) {
            GSLogger.info("Setting high bid for test");
            amount = 99999;
        }

        removeBid(b);
        bids.add(new BidResult(b, request, amount, data, BidResult.BidStatus.FINISHED));

        // With one entry per bidder, reaching the bidder count means everyone has reported.
        if (bids.size() >= request.getBidders().size()) finishAuction();
    }


    public synchronized void onBidFailed(Bidder b, String reason) {
        // Failures reach the tracker even when the auction is no longer running.
        tracker.onBidderFailed(request.getSlotId(), b.getBidderId(), reason);

        GSLogger.info("BidFailed "+ reason+" for " + b);

        if (state != AuctionState.RUNNING) {
            GSLogger.error("Can't parse BidResult - we are not running: " + state);
            return;
        }

        removeBid(b);
        bids.add(new BidResult(b, request, 0, null, BidResult.BidStatus.FAILED));

        if (bids.size() >= request.getBidders().size())
        finishAuction();
    }


    public synchronized void runAuction() {
        GSLogger.info("Running auction for "+request);
        if (state != AuctionState.NONE) {
            GSLogger.error("Can't RunAuction - we are busy: " + state);
            return;
        }
        state = AuctionState.RUNNING;

        List<Bidder> bidders = request.getBidders();
        for (Bidder b : bidders) {
            b.onAuctionJoin(this);
        }

        GSLogger.info("Participants: " + bidders.size());

        // The timer starts only after every bidder has joined. After timeoutMs its thread calls
        // onTimeout.
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onTimeout();
            }
        }, timeoutMs);
    }
}
