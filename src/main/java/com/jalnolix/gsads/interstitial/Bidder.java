/*
 * Contract for one participant in an interstitial auction. Auction calls onAuctionJoin at the
 * start, cancelBid on the winner and onBidFailed with a reason on every other bidder, and uses
 * getBidderId for logs and tracking.
 */
package com.jalnolix.gsads.interstitial;

import com.jalnolix.gsads.interstitial.auctions.Auction;
import com.jalnolix.gsads.interstitial.auctions.BidResult;

import requests.AdRequestCallback;
import interstitial.InterstitialAd2;

public interface Bidder {

    public enum BidFailureReason {
        NO_BID, BID_TIMEOUT, NOT_HIGHEST_BID, INVALID_BID
    }

    public void onAuctionJoin(Auction auction);
    public void onBidFailed(BidFailureReason reason);
    public void bindToRequest(AdRequestCallback request);
    public InterstitialAd2 placeBid(BidResult result);
    public void cancelBid();
    public String getBidderId();
}
