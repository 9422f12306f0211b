/*
 * Rewarded-auction bidder for the Facebook integration that bids through an HTTP request with
 * OpenRTB-style fields. bindToRequest must find the FacebookAdProvider first. startBidding then
 * runs a BidRequestTask in the background, and its response handler fills winUrl and lossUrl on
 * this object. The auction later calls notifyWinner or notifyLoser, which send those URLs. A loss
 * that arrives before the response is kept in lossPending and lossReason and replayed by the
 * handler. placeBid turns the winning bid's data into an FbRewardedAd.
 */
package app.ads.facebook;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.ads.AdsProvider;

import app.support.BackgroundTask;
import app.support.HttpCallback;
import app.support.HttpRequest;

import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.rewarded.auction.Bid;
import com.jalnolix.gsads.rewarded.auction.RewardedAuction;
import com.jalnolix.gsservices.utils.GSLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import bidding.AdPlacement;
import bidding.AdsResult;

import ads.settings.AdsSettings;

public class RewardedFbBidder implements RewardedBidder {
  private String projectId;
  /**
   * Package-visible so that BidRequestTask and BidResponseHandler can read it and the URLs below.
   */
  FacebookAdProvider integration;
  String winUrl;
  String lossUrl;
  /**
   * Set, together with lossPending, only by notifyLoser while lossUrl is still null.
   */
  BidFailureReason lossReason;
  boolean lossPending;

  public RewardedFbBidder(String projectId) {
    this.projectId = projectId;
    lossPending = false;
  }

  @Override
  public AdsResult placeBid(Bid bid) {
    // bid.data is cast to String and passed as the payload the ad loads from.
    return new FbRewardedAd(integration, bid.placement, this, (String) bid.data);
  }

  @Override
  public void startBidding(RewardedAuction auction) {
    // This object is passed both as the bidder that builds the request and as the owner reported
    // to the auction.
    new BackgroundTask(new BidRequestTask(this, auction, this));
  }

  @Override
  public void bindToRequest(AdPlacement slot) {
    for (AdsProvider ads : slot.getAds().GetIntegrations()) {
      if (ads instanceof FacebookAdProvider) {
        integration = (FacebookAdProvider) ads;
      }
    }
    if (integration == null) {
      GSLogger.warning("Can't bind fb bidder to slot - no integration registered");
    } else GSLogger.info("FBBidder binded to slot");
  }

  @Override
  public void notifyWinner() {
    GSLogger.info("FB notifying of win");
    // winUrl comes from the parsed bid response.
    new HttpRequest(winUrl).send(false, new HttpCallback() {
      @Override
      public void onSuccess(String response) {
        GSLogger.info("OnWon success: " + response);
      }

      @Override
      public void onError(String error) {
        GSLogger.info("OnWon error: " + error);
      }
    });
  }

  public int lossCode(BidFailureReason reason) {
    // Maps the reason to the number put into the loss URL: NOT_HIGHEST_BID gives 102, and any
    // reason not listed gives 9.
    switch (reason) {
      case BID_TIMEOUT:
        return 2;

      case INVALID_BID:
        return 3;

      case NOT_HIGHEST_BID:
        return 102;

      default:
        return 9;
    }
  }

  @Override
  public void notifyLoser(BidFailureReason reason) {
    GSLogger.info("FB notifying of lost");
    // No loss URL yet: remember the reason and report once the bid response arrives
    if (lossUrl == null) {
      lossPending = true;
      lossReason = reason;
      return;
    }

    int code = lossCode(reason);
    // The macro is replaced in the stored field, so the code from the first call stays in the URL.
    lossUrl = lossUrl.replace("${AUCTION_LOSS}", Integer.toString(code));
    new HttpRequest(lossUrl).send(false, new HttpCallback() {
      @Override
      public void onSuccess(String response) {
        GSLogger.info("OnWon success: " + response);
      }

      @Override
      public void onError(String error) {
        GSLogger.info("OnWon error: " + error);
      }
    });
  }

  @Override
  public String getName() {
    return "FB";
  }

  @Override
  public String getId() {
    return "";
  }

  @Override
  public String toString() {
    return getName();
  }

  /**
   * Returns the JSON request body as text, or an empty string if any step throws, such as the
   * package lookup or the advertising id fetch.
   */
  final String buildBidRequest(Context context, String placement, String app, int maxTime) {
    try {
      String carrierName = null;
      PackageInfo packageInfo = integration.getActivity().getPackageManager().getPackageInfo(context.getPackageName(), 0);
      String ipAddress = null;
      for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress addr : Collections.list(iface.getInetAddresses())) {
          if (addr.isLoopbackAddress()) {
            continue;
          }
          String sAddr = addr.getHostAddress();
          ipAddress = TextUtils.split(sAddr, "%")[0];
        }
      }
      TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
      if (telephonyManager != null) {
        carrierName = telephonyManager.getNetworkOperatorName();
      }
      // A null result gives an empty ifa and a dnt of 1 below.
      AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
      JSONObject bidRequest = new JSONObject();
      // Fields use OpenRTB names. The request holds one video impression sized to the screen, the
      // app bundle and version, device details, the bidder token as buyeruid, and the configured
      // test flag and time limit.
      bidRequest.put("id", AdsSettings.bidderReqId)
        .put("imp", new JSONArray().put(new JSONObject()
          .put("id", AdsSettings.bidderSlotId)
          .put("tagid", placement)
          .put("video", new JSONObject()
            .put("h", context.getResources().getDisplayMetrics().heightPixels)
            .put("w", context.getResources().getDisplayMetrics().widthPixels)
            .put("linearity", 2)
          ))
        )
        .put("app", new JSONObject()
          .put("bundle", packageInfo.packageName)
          .put("ver", packageInfo.versionName)
          .put("publisher", new JSONObject()
            .put("id", app)
          )
        )
        .put("device", new JSONObject()
          .put("ua", System.getProperty("http.agent"))
          .put("make", Build.MANUFACTURER)
          .put("model", Build.MODEL)
          .put("os", "Android")
          .put("osv", Build.VERSION.RELEASE)
          .put("h", context.getResources().getDisplayMetrics().heightPixels)
          .put("w", context.getResources().getDisplayMetrics().widthPixels)
          .put("carrier", carrierName)
          .put("ifa", idInfo == null ? "" : idInfo.getId())
          .put("dnt", (idInfo == null || idInfo.isLimitAdTrackingEnabled()) ? 1 : 0)
        )
        .put("user", new JSONObject().put("buyeruid", integration.getBidderToken()))
        .put("regs", new JSONObject().put("coppa", 0))
        .put("at", 1)
        .put("test", AdsSettings.testMode)
        .put("tmax", maxTime)
        .put("ext", new JSONObject().put("platformid", app))
      ;
      return bidRequest.toString();
    } catch (Exception ex) {
      GSLogger.error("Failed to prepare bid: " + ex.getMessage());
      return "";
    }
  }
}
