package app.rewarded;

import bidding.AdsResult;

/**
 * The outcome of GSAds.PrepareVideo: a loaded rewarded ad, or why there is none.
 */
public interface VideoAdRequestCallback
{
    void onReady(AdsResult displayer);

    void onFailed(String reason);
}
