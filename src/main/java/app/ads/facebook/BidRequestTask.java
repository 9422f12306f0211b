/*
 * Runs one rewarded bid request off the main thread. It polls the integration until a bidder token
 * appears or the retries run out, then builds the request body through the bidder and posts it to
 * the configured bidder URL. The reply goes to a BidResponseHandler, which reads the bidder,
 * auction and owner from this task.
 */
package app.ads.facebook;

import app.support.HttpRequest;

import com.jalnolix.gsads.rewarded.auction.RewardedAuction;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;

class BidRequestTask implements Runnable {
  final RewardedFbBidder bidder;
  final RewardedAuction auction;
  final RewardedFbBidder owner;

  BidRequestTask(RewardedFbBidder b, RewardedAuction at, RewardedFbBidder o) {
    bidder = b;
    auction = at;
    owner = o;
  }

  @Override
  public void run() {
    // Wait for the bidder token, giving up after the configured number of retries
    int retries = AdsSettings.maxRequests;
    while (bidder.integration.getBidderToken().isEmpty()) {
      try {
        // If the sleep throws, the decrement is skipped, so that pass does not use up a retry.
        Thread.sleep(AdsSettings.requestsTimeout);
        retries--;
      } catch (Exception ex) {
      }
      if (retries <= 0) break;
    }
    // This line runs both when a token arrived and when the retries ran out, so the request can go
    // out with an empty token.
    String requestData = bidder.buildBidRequest(bidder.integration.getActivity(), bidder.integration.getAdPlacementId(), bidder.integration.getAppId(), AdsSettings.bidderTimeout);
    GSLogger.info("bid request: " + requestData);
    HttpRequest req = new HttpRequest(AdsSettings.bidderUrl);
    req.withBody(requestData);
    req.send(false, new BidResponseHandler(this));
  }
}
