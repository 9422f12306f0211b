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
    public List<String> reusedSlots = new LinkedList<String>();

    static final Object rewardedLock = new Object();
    static final Object interstitialLock = new Object();

    private Long interstitialTime;
    private Long rewardedTime;
    private boolean interstitialFailed;
    private boolean rewardedFailed;
    private InterstitialAd2 interstitial;
    private AdsResult rewarded;
    private GSAds gsAds;

    public AdCache(GSAds parent)
    {
        // save parent
        gsAds = parent;

        // reset cached ads
        clearRewarded();
        clearInterstitial();
    }

    public long getRewardedAge()
    {
        // are we synced?
        synchronized (rewardedLock) {

            // do we have ad?
            if (rewardedTime == null) return 0;

            // calculate interval in secs
            return (Calendar.getInstance().getTimeInMillis() - rewardedTime) / 1000;
        }
    }

    public void onRewardedDismissed(AdsResult ad)
    {
        clearRewarded();
    }

    public void cacheInterstitial(boolean failed, InterstitialAd2 ad) {

        // remember ad
        interstitialFailed = failed;
        interstitial = ad;

        // mark timestamp
        synchronized(interstitialLock) { interstitialTime = Calendar.getInstance().getTimeInMillis(); }
    }

    public void cacheRewarded(boolean failed, AdsResult ad) {

        // remember ad
        rewardedFailed = failed;
        rewarded = ad;

        // mark timestamp
        synchronized(rewardedLock) { rewardedTime = Calendar.getInstance().getTimeInMillis(); }
    }

    public long getInterstitialAge() {

        // are we synced?
        synchronized (interstitialLock) {

            // do we have ad?
            if (interstitialTime == null) return 0;

            // calculate interval in secs
            return (Calendar.getInstance().getTimeInMillis() - interstitialTime) / 1000;
        }
    }

    public void clearRewarded()
    {
        rewarded = null;
        synchronized(rewardedLock) { rewardedTime = null; }
        rewardedFailed = false;
    }

    public void clearInterstitial()
    {
        interstitial = null;
        synchronized(interstitialLock) { interstitialTime = null; }
        interstitialFailed = false;
    }

    public void onInterstitialDismissed() {
        // reset cached ads
        clearInterstitial();
    }

    public AdsResult getRewarded() {

        // are we even allowed to even cache?
        if (!AdsSettings.cacheEnabled) return null;

        // do we have ad for a too long time?
        if (getRewardedAge() > AdsSettings.maxCacheTime) clearRewarded();

        // in case we have ad and it's already displayed - invalid state
        if (rewarded != null && rewarded.isDisplayed()) clearRewarded();

        // now return the ad itself
        return rewarded;
    }

    public InterstitialAd2 getInterstitial() {

        // interstitial caching is disabled? return no ad
        if (!AdsSettings.autoLoadEnabled) return null;

        // do we have ad for a too long time?
        if (getInterstitialAge() > AdsSettings.maxFailedTimeDefault) clearInterstitial();

        // in case we have ad and it's already displayed - invalid state
        if (interstitial != null && interstitial.isDisplayed()) clearInterstitial();

        // now return
        return interstitial;
    }

    public boolean isRewardedFailed() {

        // are we even allowed to even cache?
        if (!AdsSettings.cacheEnabled) return false;

        // do we have ad for a too long time?
        if (getRewardedAge() > AdsSettings.maxFailedTime) clearRewarded();

        // report status
        if (rewardedFailed) { return true; }
        else { return false; }
    }

    public boolean isInterstitialFailed() {
        // interstitial caching is disabled? no cached failure
        if (!AdsSettings.autoLoadEnabled) return false;

        // do we have ad for a too long time?
        if (getInterstitialAge() > AdsSettings.minFailedTime) clearInterstitial();

        // report status
        if (interstitialFailed) { return true; }
        else { return false; }
    }
}
