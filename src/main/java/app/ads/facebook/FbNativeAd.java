/*
 * Represents one native ad won by the Facebook native bidder. Loading and native display go
 * through the FacebookAdProvider with this object as the target. The public fields hold the
 * Facebook SDK native ad and its views, so code outside this class can fill and read them. show is
 * empty because a native ad is displayed only through showNative with the host views.
 */
package app.ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsCallback;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.interstitial.Bidder;

import requests.AdRequestCallback;
import interstitial.AdShowCallback;
import interstitial.InterstitialAd2;
import interstitial.NativeAdData;

import java.util.List;

public class FbNativeAd implements InterstitialAd2 {
    private AdRequestCallback slot;
    private FacebookAdProvider integration;
    private Bidder bidder;
    private NativeAdData viewBinder;
    public NativeAd nativeAd;
    public MediaView mediaViewIcon;
    public MediaView mediaViewVideo;
    public AdOptionsView adOptionsView;

    public FbNativeAd(FacebookAdProvider fb, AdRequestCallback loc, Bidder b) {
        integration = fb;
        slot = loc;
        bidder = b;
        // There is no binder until setViewBinder is called.
        viewBinder = null;
    }

    @Override
    public AdRequestCallback getRequest() {
        return slot;
    }

    @Override
    public String getBidValue() {
        return slot.getAdUnitId();
    }

    @Override
    public boolean isDisplayed() {
        return false;
    }

    @Override
    public String getAdUnitId() {
        return integration.getNativePlacementId();
    }

    @Override
    public boolean isNative() {
        // True tells callers to use showNative rather than show.
        return true;
    }

    @Override
    public Bidder getBidder() {
        return bidder;
    }

    @Override
    public void load(Context context, final AdsCallback callback) {
        integration.loadNativeAd(this, context, callback);
    }

    @Override
    public void show(GSAds gsDisplayer, Activity activity, AdShowCallback callback) {

    }

    @Override
    public void showNative(GSAds gsDisplayer, Activity activity, AdShowCallback callback, ViewGroup icon, ViewGroup adChoices, ViewGroup content, List<View> clickables) {
        // Passes the host view groups and clickable views unchanged to the provider.
        integration.showNativeAd(gsDisplayer, activity, callback, this, icon, adChoices, content, clickables);
    }

    public void setViewBinder(NativeAdData binder) {
        // The binder is only stored; nothing in this class reads it back.
        viewBinder = binder;
    }
}
