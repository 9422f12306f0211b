package app.ads2;

import com.jalnolix.gsads.GSAds;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import ads.settings.AdsSettings;
import interstitial.InterstitialAd2;
import bidding.AdsResult;

/*
    The class is used to manage the cache for rewarded and interstitial ads
 */
public class AdCache
{
    public List<String> events = new LinkedList<String>();

    static final Object interstitialLock = new Object();
    static final Object rewardedLock = new Object();

    private Long rewardedTime;
    private Long interstitialTime;
    private boolean rewardedReady;
    private boolean interstitialReady;
    private InterstitialAd2 rewarded;
    private AdsResult interstitial;
    private GSAds gsAds;

    public AdCache(GSAds parent)
    {
        // save parent
        gsAds = parent;

        // reset cached ads
        clearInterstitial();
        clearRewarded();
    }

    public long getInterstitialAge()
    {
        // are we synced?
        synchronized (interstitialLock) {

            // do we have ad?
            if (interstitialTime == null) return 0;

            // calculate interval in secs
            return (Calendar.getInstance().getTimeInMillis() - interstitialTime) / 1000;
        }
    }

    public void onInterstitialDismissed(AdsResult ad)
    {
        clearInterstitial();
    }

    public void cacheRewarded(boolean success, InterstitialAd2 ad) {

        // remember ad
        rewardedReady = success;
        rewarded = ad;

        // mark timestamp
        synchronized(rewardedLock) { rewardedTime = Calendar.getInstance().getTimeInMillis(); }
    }

    public void cacheInterstitial(boolean success, AdsResult ad) {

        // remember ad
        interstitialReady = success;
        interstitial = ad;

        // mark timestamp
        synchronized(interstitialLock) { interstitialTime = Calendar.getInstance().getTimeInMillis(); }
    }

    public long getRewardedAge() {

        // are we synced?
        synchronized (rewardedLock) {

            // do we have ad?
            if (rewardedTime == null) return 0;

            // calculate interval in secs
            return (Calendar.getInstance().getTimeInMillis() - rewardedTime) / 1000;
        }
    }

    public void clearInterstitial()
    {
        interstitial = null;
        synchronized(interstitialLock) { interstitialTime = null; }
        interstitialReady = false;
    }

    public void clearRewarded()
    {
        rewarded = null;
        synchronized(rewardedLock) { rewardedTime = null; }
        rewardedReady = false;
    }

    public void onRewardedDismissed() {
        // reset cached ads
        clearRewarded();
    }

    public AdsResult getInterstitial() {

        // are we even allowed to even cache?
        if (!AdsSettings.cacheEnabled) return null;

        // do we have ad for a too long time?
        if (getInterstitialAge() > AdsSettings.maxCacheTime) clearInterstitial();

        // in case we have ad and it's already displayed - invalid state
        if (interstitial != null && interstitial.isDisplayed()) clearInterstitial();

        // now return the ad itself
        return interstitial;
    }

    public InterstitialAd2 getRewarded() {

        // rewarded caching is disabled? return no ad
        if (!AdsSettings.autoLoadEnabled) return null;

        // do we have ad for a too long time?
        if (getRewardedAge() > AdsSettings.maxFailedTimeDefault) clearRewarded();

        // in case we have ad and it's already displayed - invalid state
        if (rewarded != null && rewarded.isDisplayed()) clearRewarded();

        // now return
        return rewarded;
    }

    public boolean isInterstitialReady() {

        // are we even allowed to even cache?
        if (!AdsSettings.cacheEnabled) return false;

        // do we have ad for a too long time?
        if (getInterstitialAge() > AdsSettings.maxFailedTime) clearInterstitial();

        // report status
        if (interstitialReady) { return true; }
        else { return false; }
    }

    public boolean isRewardedReady() {
        // rewarded caching is disabled? not ready
        if (!AdsSettings.autoLoadEnabled) return false;

        // do we have ad for a too long time?
        if (getRewardedAge() > AdsSettings.minFailedTime) clearRewarded();

        // report status
        if (rewardedReady) { return true; }
        else { return false; }
    }
}
