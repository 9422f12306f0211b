package app.interstitial;

import interstitial.InterstitialAd2;

/**
 * The outcome of GSAds.PrepareInterstitial: a loaded interstitial or native ad, or why there is
 * none.
 */
public interface InterstitialRequestCallback
{
    void onReady(InterstitialAd2 displayer);

    void onFailed(String reason);
}
