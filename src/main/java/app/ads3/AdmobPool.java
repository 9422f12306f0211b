/*
 * Keeps one AdMob interstitial for a named ad unit, moving its status through NONE, LOADING, and
 * then HAS_VIDEO or ERROR_LOAD. needsLoad tells a caller whether load may start. load marks
 * LOADING at once and runs InterstitialAd.load on the UI thread, and the load callback stores the
 * ad and its status. show takes the stored ad, resets the pool to NONE, and reports the outcome
 * both to the caller's AdShowCallback and to GSAds through DisplayerInterstitialFinished.
 */
package app.ads3;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.state.LoadState;
import com.jalnolix.gsservices.utils.GSLogger;

import interstitial.AdShowCallback;
import interstitial.InterstitialAd2;

/**
 * One named AdMob interstitial unit: loads one interstitial at a time and shows it once.
 */
public class AdmobPool {
    private final String name;
    private final GSAds gsAds;
    private final String adUnitId;
    private InterstitialAd interstitialAd;
    private LoadState status = LoadState.NONE;

    public AdmobPool(String name, GSAds gsAds, String adUnitId) {
        this.name = name;
        this.gsAds = gsAds;
        this.adUnitId = adUnitId;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return adUnitId;
    }

    /**
     * A pool without an ad unit id never loads.
     */
    public boolean isActive() {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    public boolean needsLoad() {
        // True after a failed load (ERROR_LOAD with no ad), so a failed unit can be loaded again;
        // false while a load is under way or an ad is waiting.
        return interstitialAd == null && status != LoadState.LOADING;
    }

    public boolean isCreated() {
        return interstitialAd != null;
    }

    public boolean isInProgress() {
        return status == LoadState.LOADING;
    }

    public LoadState getStatus() {
        return status;
    }

    public void load(Activity activity) {
        // Set before the load is posted, so needsLoad turns false immediately and a second caller
        // does not start a parallel load.
        status = LoadState.LOADING;
        activity.runOnUiThread(() -> InterstitialAd.load(activity, adUnitId, AdmobIntegration.buildAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                GSLogger.info("AdmobPool " + name + ": interstitial loaded");
                interstitialAd = ad;
                status = LoadState.HAS_VIDEO;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                GSLogger.info("AdmobPool " + name + ": interstitial failed to load: " + error);
                status = LoadState.ERROR_LOAD;
            }
        }));
    }

    /**
     * Shows the loaded interstitial once; the pool then needs a new load.
     */
    public void show(Activity activity, AdShowCallback callback, InterstitialAd2 item) {
        // The ad is taken and the pool reset before the show, so a second show fails with "Not
        // prepared" until a new load finishes.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        status = LoadState.NONE;
        if (ad == null) {
            callback.onFailed("Not prepared");
            // GSAds hears of every failed show as well as the caller does; the second argument is
            // true only on the dismissal path below.
            gsAds.DisplayerInterstitialFinished(item, false, false);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onShown();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onFailed(error.getMessage());
                gsAds.DisplayerInterstitialFinished(item, false, false);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onClosed();
                gsAds.DisplayerInterstitialFinished(item, true, false);
            }
        });
        // The show is posted to the UI thread; the content callback is set beforehand so that no
        // event can be missed.
        activity.runOnUiThread(() -> ad.show(activity));
    }
}
