package app.videoauction;

import com.jalnolix.gsads.rewarded.auction.Bid;
import com.jalnolix.gsads.rewarded.auction.RewardedAuction;

/**
 * Told once when a rewarded auction ends; the winning bid is null when nobody won.
 */
public interface AuctionCallback
{
    void onAuctionFinished(RewardedAuction auction, Bid winningBid);
}
