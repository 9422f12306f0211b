/*
 * Connects the in-house ad source to the ads framework and owns its InhouseAdCache. The framework
 * hooks for initialize, new session, returning internet and enabling all call prepareCache when no
 * ad is ready, so a failed or missing load is retried whenever one of them fires. It also keeps
 * per-id show counters in the app's shared preferences: a daily count that is zeroed when the
 * stored day changes, and a lifetime count that resetDailyShows does not touch. Displayers call
 * recordShow after each show, and the two getters read the counts back.
 */
package inhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ads.AdsProvider;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.state.LoadState;
import com.jalnolix.gsads.interstitial.auctions.AdsInterstitialType;
import com.jalnolix.gsads.rewarded.RewardedBidder;
import com.jalnolix.gsads.timers.AdPlacementStrategy;
import com.jalnolix.gsservices.utils.GSLogger;

import requests.AdRequestCallback;

import java.util.Map;

import ads.settings.AdsSettings;
import ads.settings.SettingsCache;

import bidding.AdPlacement;
import bidding.BaseBidder;

public class InhouseIntegration implements AdsProvider {
    private String placementId;
    private InhouseAdCache cache;

    private LoadState state;
    private Activity activity;

    private GSAds gsAds;

    public InhouseIntegration(Activity jActivity, String jPlacementId, GSAds jGsAds) {
        placementId = jPlacementId;
        activity = jActivity;

        state = LoadState.HAS_VIDEO;

        // Assigned before the cache is built, because the cache starts a bid in its constructor
        // and its callback reads getAds.
        gsAds = jGsAds;

        cache = new InhouseAdCache(this);

        // Registers this source's timer placement with GSAds as soon as the integration exists.
        gsAds.GetTimers().addPlacement(AdsSettings.giTimerName, AdPlacementStrategy.GS_INHOUSE, null);
    }

    @Override
    public void OnInternetAvailable() {
        // Only a cache that is not READY is prepared, and prepareCache itself leaves a cache that
        // is already loading alone.
        if (!cache.isReady()) {
            cache.prepareCache();
        }
    }

    @Override
    public void OnNewSession() {
        if (!cache.isReady()) {
            cache.prepareCache();
        }
    }

    @Override
    public void OnActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public void addInterstitialBidders(String s, AdRequestCallback adRequestCallback, AdsInterstitialType adsInterstitialType) {
    }

    @Override
    public String getAppKey() {
        return placementId;
    }

    @Override
    public RewardedBidder createRewarded(AdPlacement placement, String pool) {
        return new InhouseRewardedAd(placementId);
    }

    public int getGlobalShowCount(String id) {
        // When this settings flag is set, both counts read as 0, although recordShow still stores
        // them.
        if (SettingsCache.trafficFlagI) {
            return 0;
        }

        // The day rollover runs first, so a count left from an earlier day reads as 0.
        resetDailyShows();

        try {
            SharedPreferences prefs = activity.getSharedPreferences(AdsSettings.sharedFile, Context.MODE_PRIVATE);
            return prefs.getInt("global_shows_" + id, 0);
        } catch (Exception ex) {
            GSLogger.error("Failed to load wins: " + ex.getMessage());
            return 0;
        }
    }

    public int getShowCount(String id) {
        if (SettingsCache.trafficFlagI) {
            return 0;
        }

        resetDailyShows();

        try {
            SharedPreferences prefs = activity.getSharedPreferences(AdsSettings.sharedFile, Context.MODE_PRIVATE);
            return prefs.getInt("gi_shows_" + id, 0);
        } catch (Exception ex) {
            GSLogger.error("Failed to load wins: " + ex.getMessage());
            return 0;
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // Disabling only blocks new loads, while enabling also starts one when no ad is ready.
        cache.setCanLoad(isEnabled);

        if (isEnabled && !cache.isReady()) {
            cache.prepareCache();
        }
    }

    @Override
    public void initialize() {
        if (!cache.isReady()) {
            cache.prepareCache();
        }
    }

    @Override
    public void SetDaysSinceInstall(int i) {

    }

    @Override
    public void SetUserCountry(String s) {

    }

    @Override
    public void SetUserID(String s) {

    }

    @Override
    public void SetUserIap(boolean b) {

    }

    @Override
    public void SetUserOrganic(boolean b) {

    }

    /**
     * Compares the stored day with BaseBidder's current day. When they differ, every key starting
     * with gi_shows_ is set to 0 and the new day is saved; for example, stored day 5 and current
     * day 6 zero all daily counts. Keys starting with global_shows_ are kept, and errors are
     * ignored, leaving the counts as they were.
     */
    void resetDailyShows() {
        try {
            SharedPreferences prefs = activity.getSharedPreferences(AdsSettings.sharedFile, Context.MODE_PRIVATE);
            int day = prefs.getInt("gi_show_day", 0);

            int currentDay = BaseBidder.getCurrentDay();
            if (day != currentDay) {
                GSLogger.debug("Should clear view cache");

                SharedPreferences.Editor editor = prefs.edit();

                for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                    if (entry.getKey().startsWith("gi_shows_")) {
                        editor.putInt(entry.getKey(), 0);
                    }
                }

                editor.putInt("gi_show_day", currentDay);
                // commit stores the changes before it returns, so a read right after sees the
                // zeroed counts.
                editor.commit();

                GSLogger.debug("Cleared views");
            }
        } catch (Exception ex) {

        }
    }

    public GSAds getAds() {
        return gsAds;
    }

    public void recordShow(String id) {
        // The rollover runs first, so a show on a new day increments a freshly zeroed daily count.
        resetDailyShows();

        try {
            SharedPreferences prefs = activity.getSharedPreferences(AdsSettings.sharedFile, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Both counters rise by one from their stored value: a daily count of 2 becomes 3, and
            // a missing key starts from 0.
            editor.putInt("gi_shows_" + id, prefs.getInt("gi_shows_" + id, 0) + 1);
            editor.putInt("global_shows_" + id, prefs.getInt("global_shows_" + id, 0) + 1);
            editor.putInt("gi_show_day", BaseBidder.getCurrentDay());
            editor.commit();
        } catch (Exception ex) {
            GSLogger.error("Failed to save wins: " + ex.getMessage());
        }
    }

    public String getAdUnitId() {
        return placementId;
    }

    public InhouseAdCache getCache() {
        return cache;
    }

}
