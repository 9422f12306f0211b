package com.jalnolix.gsads.rewarded;

import com.jalnolix.gsads.rewarded.auction.Bid;
import com.jalnolix.gsads.rewarded.auction.RewardedAuction;

import adunits.AdsResult;
import adunits.AdPlacement;

/**
 * Contract between a rewarded auction and each ad source that bids in it.
 */
public interface RewardedBidder
{
    /**
     * Reasons passed to onAuctionLost: NO_BID for no bid, a failed bid or price 0; BID_TIMEOUT for
     * no answer before the timer; NOT_HIGHEST_BID when outbid.
     */
    public enum BidFailureReason
    {
        NO_BID,
        BID_TIMEOUT,
        NOT_HIGHEST_BID,
        INVALID_BID,
    }

    /**
     * Called when the auction starts running
     */
    public void requestBid(RewardedAuction auction);

    public AdsResult getBidResult(Bid bid);

    /**
     * Invoked when we won the auction
     */
    public void onAuctionWon();

    /**
     * Invoked if we failed the auction
     */
    public void onAuctionLost(BidFailureReason reason);

    /**
     * Gets the auction ID reported by the bidder
     */
    public String getAuctionId();

    /**
     * Gets the ID of the bidder
     */
    public String getId();

    void start(AdPlacement placement);
}
