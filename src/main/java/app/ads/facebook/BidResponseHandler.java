/*
 * Parses the bidder's reply from a BidRequestTask and takes the first bid of the first seatbid. It
 * stores that bid's win and loss URLs on the bidder. It then either reports the price and markup
 * to the auction or, if the auction already rejected this bidder, sends the deferred loss notice.
 * A parse failure and a transport error both reach the auction as a failed bid.
 */
package app.ads.facebook;

import app.support.HttpCallback;

import com.jalnolix.gsservices.utils.GSLogger;

import org.json.JSONObject;

import java.math.BigDecimal;

class BidResponseHandler implements HttpCallback {
  final BidRequestTask requestTask;

  BidResponseHandler(BidRequestTask r) {
    requestTask = r;
  }

  @Override
  public void onSuccess(String response) {
    GSLogger.info("On got response: " + response);
    try {
      JSONObject result = new JSONObject(response);
      JSONObject bid = result.getJSONArray("seatbid")
        .getJSONObject(0)
        .getJSONArray("bid")
        .getJSONObject(0);
      double price = bid.getDouble("price");
      requestTask.bidder.winUrl = bid.getString("nurl");
      requestTask.bidder.lossUrl = bid.getString("lurl");
      String adm = bid.getString("adm");

      GSLogger.info("FB Result: " + price + " adm: " + adm + " urls: " + requestTask.bidder.winUrl + " / " + requestTask.bidder.lossUrl);
      // notifyLoser set lossPending while lossUrl was still null; now that the URL is known, the
      // stored reason is sent instead of a bid.
      if (requestTask.bidder.lossUrl != null && requestTask.bidder.lossPending) {
        requestTask.bidder.notifyLoser(requestTask.bidder.lossReason);
      } else {
        // The price is moved two decimal places and truncated, so 1.239 becomes 123.
        requestTask.auction.onBidResult(requestTask.owner, BigDecimal.valueOf(price).movePointRight(2).intValue(), adm);
      }
    } catch (Exception ex) {
      GSLogger.info("On got error: " + ex.getMessage());
      requestTask.auction.onBidFailed(requestTask.owner, ex.getMessage());
    }
  }

  @Override
  public void onError(String error) {
    GSLogger.info("On got error: " + error);
    requestTask.auction.onBidFailed(requestTask.owner, error);
  }
}
