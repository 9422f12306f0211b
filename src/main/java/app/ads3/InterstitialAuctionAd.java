/*
 * The interstitial ad returned to the auction after the AdMob bidder wins. It keeps the request,
 * bidder and pool, loads nothing itself, and on show passes itself and the pool to the
 * integration, which displays an ad taken from that pool.
 */
package app.ads3;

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

import java.util.LinkedList;
import java.util.List;

public class InterstitialAuctionAd implements InterstitialAd2 {
    public List<View> views;
    private AdRequestCallback slot;
    private Bidder bidder;
    private AdmobIntegration integration;

    private AdmobPool pool;
    public InterstitialAuctionAd(AdmobIntegration integration, AdRequestCallback slot, Bidder bidder, AdmobPool pool) {
        this.pool = pool;
        this.integration = integration;
        this.slot = slot;
        this.bidder = bidder;
        this.views = new LinkedList<>();
    }

    @Override
    public AdRequestCallback getRequest() {
        return slot;
    }

    @Override
    public String getBidValue() {
        // The bid value reports the request's ad unit id, while getAdUnitId reports the pool's id.
        return slot.getAdUnitId();
    }

    @Override
    public String getAdUnitId() {
        // The ad unit id is the pool's id.
        return pool.getId();
    }

    @Override
    public Bidder getBidder() { return bidder; }

    @Override
    public void load(Context context, AdsCallback adapter) {
        // Completes at once with no loading step; readiness was already checked against the pool
        // when the bidder joined the auction.
        adapter.onComplete();
    }

    @Override
    public void showNative(GSAds manager, Activity activity, final AdShowCallback completed, ViewGroup icon, ViewGroup adChoices, ViewGroup content, List<View> clickableViews) {
        // do nothing
    }

    @Override
    public void show(GSAds manager, Activity act, final AdShowCallback completed) {
        integration.showInterstitialFromPool(manager, act, completed, this, pool);
    }

    @Override
    public boolean isDisplayed() {
        return false;
    }

    @Override
    public boolean isNative() {
        // The ad is not native, so callers use show; showNative above does nothing.
        return false;
    }
}
