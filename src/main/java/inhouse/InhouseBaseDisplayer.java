/*
 * Shows an ad whose url and markup are given at construction by launching the in-house activity
 * with that url, then turns the activity's result into reward, close or failure callbacks. show
 * must run before any result is handled, since it stores the GSAds instance and the callback that
 * OnActivityResult uses. After each handled result it reports to GSAds and resets the
 * integration's cache, so the next ad starts loading.
 */
package inhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.AdsCallback;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.mediators.gs.GSInhouseActivity;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;

import bidding.AdPlacement;
import bidding.AdsResult;
import bidding.BidCallback;

public class InhouseBaseDisplayer implements AdsResult {
    protected BidCallback callback;
    protected InhouseIntegration integration;
    protected String url;
    protected String markup;
    protected AdPlacement info;
    protected RewardedBidder bidder;

    protected GSAds gsAds;

    protected Context context;

    public InhouseBaseDisplayer(InhouseIntegration jIntegration, String jUrl, AdPlacement jInfo, RewardedBidder rewardedBidder, String jMarkup) {
        integration = jIntegration;
        url = jUrl;
        info = jInfo;

        bidder = rewardedBidder;
        markup = jMarkup;
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes belong to other screens and are ignored.
        if (requestCode != AdsSettings.gsRequestCode) {
            return;
        }

        // gsAds stays null until show stores it, so no callback exists to notify yet.
        if (gsAds == null) {
            return;
        }

        boolean shouldGiveReward = false;
        boolean shouldGiveClick = false;

        if (resultCode != Activity.RESULT_OK) {
            GSLogger.debug("Result code is non-ok: " + resultCode + " so video failed");

            // A cancel closes the ad without a reward, and any other non-OK code is reported as a
            // failure.
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onClosed();
            } else {
                callback.onFailed("Failed due to some technical issues");
            }
        } else {
            GSLogger.debug("Result code is OK, getting data");

            // Missing intent data or a missing extra reads as 0, so neither a reward nor a click
            // is granted.
            int giveResult = data != null ? data.getIntExtra("give_reward", 0) : 0;
            int clickResult = data != null ? data.getIntExtra("give_clicked", 0) : 0;

            GSLogger.debug("Give result: " + giveResult);
            GSLogger.debug("Click result: " + clickResult);

            shouldGiveClick = clickResult == 1;
            // Only the exact value 1 grants a reward; for example, 0 or 2 closes the ad without
            // one.
            if (giveResult == 1) {
                shouldGiveReward = true;

                callback.onRewarded();
            } else {
                callback.onClosed();
            }
        }

        // Runs for every handled result: GSAds gets the flags, then the reset clears cached files
        // and starts preparing the next ad.
        gsAds.DisplayerFinished(this, shouldGiveReward, shouldGiveClick);
        integration.getCache().reset();
    }

    @Override
    public String getAdUnitId() {
        return "";
    }

    @Override
    public String getCreativeId() {
        // Without markup, the creative id is the url cut to at most 32 characters: a 50-character
        // url gives its first 32, and a 20-character url is kept whole.
        if (markup == null)  {
            if (url.length() <= 32)  {
                return url;
            }

            return url.substring(0, 32);
        }
        if (markup.isEmpty())  {
            if (url.length() <= 32)  {
                return url;
            }

            return url.substring(0, 32);
        }

        return markup;
    }

    @Override
    public boolean isDisplayed() {
        return false;
    }

    @Override
    public AdPlacement getRequest() {
        return info;
    }

    @Override
    public RewardedBidder getBidder() {
        return bidder;
    }

    @Override
    public void load(Context context, AdsCallback callback) {
        // Nothing is preloaded here, so loading always reports success at once.
        callback.onComplete();
    }

    @Override
    public void show(GSAds ads, Activity activity, BidCallback callback) {
        gsAds = ads;

        // Stored before the activity starts because OnActivityResult reports through it.
        this.callback = callback;
        context = activity;

        Intent intent = new Intent(context, GSInhouseActivity.class);
        intent.putExtra("gs_final_url", url);
        intent.putExtra("gs_ad_id", getCreativeId());
        intent.putExtra("gs_app_id", gsAds.GetProjectID());
        // Sends mode 2 with only the final url, while the cached-file displayers send mode 0 with
        // local file paths.
        intent.putExtra("gs_ad_mode", 2);

        activity.startActivityForResult(intent, AdsSettings.gsRequestCode);

        // The show is counted under the markup right after launch, before any result comes back.
        integration.recordShow(markup);

        this.callback.onShown();
    }

    @Override
    public String getBidValue() {
        return "";
    }
}
