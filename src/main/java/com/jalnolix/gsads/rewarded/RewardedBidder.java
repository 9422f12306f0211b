package com.jalnolix.gsads.rewarded;

import com.jalnolix.gsads.rewarded.auction.Bid;
import com.jalnolix.gsads.rewarded.auction.RewardedAuction;

import bidding.AdsResult;
import bidding.AdPlacement;

/**
 * Contract between a rewarded auction and each ad source that bids in it.
 */
public interface RewardedBidder
{
    /**
     * Reasons passed to notifyLoser: NO_BID for no bid, a failed bid or price 0; BID_TIMEOUT for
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
    public void startBidding(RewardedAuction auction);

    public AdsResult placeBid(Bid bid);

    /**
     * Invoked when we won the auction
     */
    public void notifyWinner();

    /**
     * Invoked if we failed the auction
     */
    public void notifyLoser(BidFailureReason reason);

    /**
     * Gets the auction ID reported by the bidder
     */
    public String getId();

    /**
     * Gets the name of the bidder's network
     */
    public String getName();

    /**
     * Binds the bidder to the request it bids for
     */
    void bindToRequest(AdPlacement placement);
}
