/*
 * Holds one bidder's answer in a rewarded auction: the bidder, its placement, a price, opaque data
 * and a status. The auction creates bids as FINISHED, FAILED or TIMEOUT.
 */
package com.jalnolix.gsads.rewarded.auction;

import com.jalnolix.gsads.rewarded.RewardedBidder;

import bidding.AdPlacement;

public class Bid
{
    public RewardedBidder bidder;
    public Object data;
    public int price;
    public BidStatus status;
    public AdPlacement placement;
    public enum BidStatus
    {
        WAITING,
        FINISHED,
        FAILED,
        TIMEOUT,
    }

    public Bid(RewardedBidder _bidder, AdPlacement placement, int _price, Object _data, BidStatus _status)
    {
        this.placement = placement;
        data = _data;
        bidder = _bidder;
        price = _price;
        status = _status;
    }

}
