/*
 * Contract for an ads backend: setup through initialize and setEnabled, hooks for connectivity,
 * activity results and new sessions, factories for rewarded and interstitial bidders, and setters
 * for user attributes such as country, install age, purchases and organic status.
 */
package app.ads;

import android.content.Intent;

import com.jalnolix.gsads.interstitial.auctions.AdsInterstitialType;
import com.jalnolix.gsads.rewarded.RewardedBidder;

import requests.AdRequestCallback;

import bidding.AdPlacement;

public interface AdsProvider
{
    void initialize();

    void setEnabled(boolean enabled);

    void OnInternetAvailable();

    void OnActivityResult(int requestCode, int resultCode, Intent data);

    void OnNewSession();

    RewardedBidder createRewarded(AdPlacement adPlacement, String pool);

    void addInterstitialBidders(String adPlacement, AdRequestCallback requestCallback, AdsInterstitialType interstitial);

    String getAppKey();

    void SetUserID(String id);

    void SetUserCountry(String countryID);

    void SetDaysSinceInstall(int days);

    void SetUserIap(boolean hasIap);

    void SetUserOrganic(boolean isOrganic);

    /**
     * Null and the empty string count as blank; whitespace-only text does not.
     */
    default boolean isBlank(String inserted)
    {
        return inserted == null || inserted.isEmpty();
    }
}
