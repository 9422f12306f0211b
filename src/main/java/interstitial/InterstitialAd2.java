package interstitial;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsCallback;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.interstitial.Bidder;

import java.util.List;

import requests.AdRequestCallback;

/**
 * The interstitial or native ad a won bid gives: loaded, then shown full screen (show) or drawn
 * into the caller's views (showNative).
 */
public interface InterstitialAd2
{
    AdRequestCallback getRequest();

    Bidder getBidder();

    String getAdUnitId();

    String getBidValue();

    boolean isNative();

    boolean isDisplayed();

    void load(Context context, AdsCallback callback);

    void show(GSAds ads, Activity activity, AdShowCallback callback);

    void showNative(GSAds ads, Activity activity, AdShowCallback callback, ViewGroup icon, ViewGroup adChoices, ViewGroup content, List<View> clickableViews);
}
