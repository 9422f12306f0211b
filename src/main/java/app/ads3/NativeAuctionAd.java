/*
 * Wraps the native ad an AdMob bidder won with. load copies the text and icon assets out of the
 * integration's current native ad and keeps a reference to that ad. showNative then asks the
 * integration to render this ad into the views the caller passes in. The request and bidder come
 * from the auction and are only handed back to callers.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsCallback;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.interstitial.Bidder;
import com.google.android.gms.ads.nativead.NativeAd;

import requests.AdRequestCallback;
import interstitial.AdShowCallback;
import interstitial.InterstitialAd2;
import interstitial.NativeAdData;

import java.util.LinkedList;
import java.util.List;

/**
 * Native ad won in an auction. It is drawn into caller views by showNative, and show does
 * nothing.
 */
public class NativeAuctionAd implements InterstitialAd2 {
    private NativeAdData assets;
    public List<View> views;
    private final AdRequestCallback slot;
    private final Bidder bidder;
    private final AdmobIntegration integration;
    public NativeAd nativeAd;

    public NativeAuctionAd(AdmobIntegration integration, AdRequestCallback slot, Bidder bidder) {
        this.integration = integration;
        this.slot = slot;
        this.bidder = bidder;
        this.assets = null;
        this.views = new LinkedList<>();
    }

    @Override
    public AdRequestCallback getRequest() {
        return slot;
    }

    @Override
    public String getBidValue() {
        // The bid value is the request's ad unit id; getAdUnitId below reports the integration's
        // native ad unit id instead.
        return slot.getAdUnitId();
    }

    @Override
    public String getAdUnitId() {
        return integration.getNativeAdUnitId();
    }

    @Override
    public Bidder getBidder() { return bidder; }

    @Override
    public void load(Context context, AdsCallback adapter) {

        // Reads whatever native ad the integration holds at this moment. If it has none, or the ad
        // has no icon, an exception is thrown before onComplete runs, so the callback is never
        // called.
        NativeAd nativeAd = integration.getNativeAd();

        NativeAdData assets = new NativeAdData();
        assets.headline = nativeAd.getHeadline();
        assets.store = nativeAd.getStore();
        assets.body = nativeAd.getBody();
        assets.callToAction = nativeAd.getCallToAction();
        // The icon is stored as its URI string, not as a drawable.
        assets.iconUrl = nativeAd.getIcon().getUri().toString();
        setAssets(assets);

        // Stored before onComplete, so showNative sees the same ad the assets came from.
        this.nativeAd = nativeAd;
        adapter.onComplete();
    }

    @Override
    public void show(GSAds manager, Activity act, final AdShowCallback completed) {
        // do nothing
    }

    @Override
    public void showNative(GSAds manager, Activity act, final AdShowCallback completed, final ViewGroup icon, final ViewGroup adChoices, ViewGroup content, List<View> clickableViews) {
        // Rendering is left to the integration, which receives this object together with the
        // caller's views.
        integration.showNative(act, completed, this, icon, adChoices, content, clickableViews);
    }

    @Override
    public boolean isDisplayed() {
        return false;
    }

    @Override
    public boolean isNative() {
        // Templated: the caller supplies the views and showNative fills them.
        return true;
    }

    public void setAssets(final NativeAdData assets) {
        this.assets = assets;
    }
}
