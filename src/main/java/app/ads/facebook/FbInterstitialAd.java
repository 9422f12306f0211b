/*
 * Represents one interstitial won by the Facebook interstitial bidder and hands loading and
 * showing to the FacebookAdProvider. The provider receives this object so it knows which ad is
 * meant. The object carries the request slot, the provider and the bidder that created it.
 */
package app.ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsCallback;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.interstitial.Bidder;

import requests.AdRequestCallback;
import interstitial.AdShowCallback;
import interstitial.InterstitialAd2;

import java.util.List;

public class FbInterstitialAd implements InterstitialAd2 {
    private AdRequestCallback slot;
    private FacebookAdProvider integration;
    private Bidder bidder;

    public FbInterstitialAd(FacebookAdProvider fb, AdRequestCallback loc, Bidder b) {
        integration = fb;
        slot = loc;
        bidder = b;
    }

    @Override
    public AdRequestCallback getRequest() {
        return slot;
    }

    @Override
    public String getBidValue() {
        // Returns the slot's ad unit id, not a price.
        return slot.getAdUnitId();
    }

    @Override
    public boolean isDisplayed() {
        // Always false, whatever has been loaded or shown.
        return false;
    }

    @Override
    public String getAdUnitId() {
        return integration.getInterstitialPlacementId();
    }

    @Override
    public boolean isNative() {
        return false;
    }

    @Override
    public Bidder getBidder() {
        return bidder;
    }

    @Override
    public void load(Context context, final AdsCallback callback) {
        integration.loadInterstitial(this, context, callback);
    }

    @Override
    public void show(GSAds gsDisplayer, Activity activity, AdShowCallback callback) {
        integration.showInterstitial(gsDisplayer, activity, callback, this);
    }

    @Override
    public void showNative(GSAds gsDisplayer, Activity activity, AdShowCallback callback, ViewGroup icon, ViewGroup adChoices, ViewGroup content, List<View> clickables) {
    }
}
