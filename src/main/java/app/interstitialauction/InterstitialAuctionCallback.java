package app.interstitialauction;

import com.jalnolix.gsads.interstitial.auctions.Auction;
import com.jalnolix.gsads.interstitial.auctions.BidResult;

/**
 * Told once when an interstitial auction ends; the winning bid is null when nobody won.
 */
public interface InterstitialAuctionCallback
{
    void onAuctionFinished(Auction auction, BidResult winningBid);
}
