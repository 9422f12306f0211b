/*
 * Shows the cache's prepared video ad from local files and reports the outcome, with the same
 * result handling as the other in-house displayers. load passes only when the integration's cache
 * is READY. show sends the in-house activity, in mode 0, the mp4, index.html and meta.json paths
 * under the app's cache directory. After launching, it counts the show on every InhouseIntegration
 * registered with GSAds, using this integration's display markup. When the activity returns, the
 * reward and click flags go to the callback and to GSAds, and the cache is reset to load the next
 * ad.
 */
package inhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.AdsCallback;
import app.ads.AdsProvider;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.mediators.gs.GSInhouseActivity;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;

import bidding.AdPlacement;
import bidding.AdsResult;
import bidding.BidCallback;

public class InhouseVideoDisplayer implements AdsResult {
    private BidCallback callback;
    private InhouseIntegration integration;

    private String adId;
    private String htmlUrl;

    private GSAds gsAds;

    private AdPlacement info;

    private RewardedBidder bidder;

    private Context context;

    public InhouseVideoDisplayer(String jAdId, String jHtmlUrl, AdPlacement jInfo, RewardedBidder rewardedBidder, InhouseIntegration jIntegration) {
        adId = jAdId;
        htmlUrl = jHtmlUrl;
        integration = jIntegration;
        info = jInfo;

        bidder = rewardedBidder;
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        // Results meant for other screens, or arriving before show, are ignored.
        if (requestCode != AdsSettings.gsRequestCode) {
            return;
        }

        if (gsAds == null) {
            return;
        }

        boolean shouldGiveReward = false;
        boolean shouldGiveClick = false;

        if (resultCode != Activity.RESULT_OK) {
            GSLogger.debug("Result code is non-ok: " + resultCode + " so video failed");

            // A cancel closes the ad without a reward, and other non-OK codes report a failure.
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onClosed();
            } else {
                callback.onFailed("Failed due to some technical issues");
            }
        } else {
            GSLogger.debug("Result code is OK, getting data");

            // Absent data or extras count as 0, and only the value 1 grants anything: give_reward
            // 1 with give_clicked 0 gives a reward but records no click.
            int giveResult = data != null ? data.getIntExtra("give_reward", 0) : 0;
            int clickResult = data != null ? data.getIntExtra("give_clicked", 0) : 0;

            GSLogger.debug("Give result: " + giveResult);
            GSLogger.debug("Click result: " + clickResult);

            shouldGiveClick = clickResult == 1;
            if (giveResult == 1) {
                shouldGiveReward = true;

                callback.onRewarded();
            } else {
                callback.onClosed();
            }
        }

        gsAds.DisplayerFinished(this, shouldGiveReward, shouldGiveClick);
        // The reset clears the cache's loader and starts preparing the next ad.
        integration.getCache().reset();
    }

    @Override
    public String getAdUnitId() {
        // A null cache url is returned as an empty string.
        return integration.getCache().getCacheUrl() == null ? "" : integration.getCache().getCacheUrl();
    }

    @Override
    public boolean isDisplayed() {
        return false;
    }

    @Override
    public void load(Context context, AdsCallback callback) {
        // This only checks the shared cache and starts no download itself.
        if (integration.getCache().isReady()) {
            callback.onComplete();
        } else {
            callback.onFailure("Video is not prepared for displayer");
        }
    }

    @Override
    public void show(GSAds ads, Activity activity, BidCallback callback) {
        gsAds = ads;

        this.callback = callback;
        context = activity;

        Intent intent = new Intent(context, GSInhouseActivity.class);
        // The file names come from the cache: the video is <cacheDir>/<defaultMarkup>.mp4, and the
        // page and metadata sit in <cacheDir>/<cacheUrl>/.
        intent.putExtra("gs_video_url", context.getCacheDir().getAbsolutePath() + "/" + integration.getCache().getDefaultMarkup() + ".mp4");
        intent.putExtra("gs_final_url", "file://" + context.getCacheDir().getAbsolutePath() + "/" + integration.getCache().getCacheUrl() + "/index.html");
        intent.putExtra("gs_meta_url", context.getCacheDir().getAbsolutePath() + "/" + integration.getCache().getCacheUrl() + "/meta.json");
        intent.putExtra("gs_ad_id", integration.getCache().getDefaultMarkup());
        intent.putExtra("gs_app_id", gsAds.GetProjectID());
        intent.putExtra("gs_ad_mode", 0);

        activity.startActivityForResult(intent, AdsSettings.gsRequestCode);

        // Every InhouseIntegration in the GSAds list gets recordShow, not only the one this
        // displayer holds, and each call increments the counters under the display markup.
        for (AdsProvider provider : ads.GetIntegrations()) {
            if (provider instanceof InhouseIntegration) {
                InhouseIntegration inhouseProvider = (InhouseIntegration)provider;
                inhouseProvider.recordShow(integration.getCache().getDisplayMarkup());
            }
        }

        this.callback.onShown();
    }

    @Override
    public String getBidValue() {
        return "";
    }

    @Override
    public AdPlacement getRequest() {
        return info;
    }

    @Override
    public String getCreativeId() {
        // getMarkup falls back to the loader's video id, and a null from that becomes an empty
        // string.
        return integration.getCache().getMarkup() == null ? "" : integration.getCache().getMarkup();
    }

    @Override
    public RewardedBidder getBidder() {
        return bidder;
    }
}
