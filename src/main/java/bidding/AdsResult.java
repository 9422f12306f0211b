package bidding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.AdsCallback;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.rewarded.RewardedBidder;

/**
 * The rewarded ad a won bid gives: loaded, then shown, reporting through the BidCallback and
 * GSAds.DisplayerFinished.
 */
public interface AdsResult
{
    AdPlacement getRequest();

    RewardedBidder getBidder();

    String getAdUnitId();

    String getCreativeId();

    String getBidValue();

    boolean isDisplayed();

    void load(Context context, AdsCallback callback);

    void show(GSAds ads, Activity activity, BidCallback callback);

    void OnActivityResult(int requestCode, int resultCode, Intent data);
}
