// Stand-in for Google Mobile Ads' NativeAd: empty texts, a plain grey image, no video; binding it to a view reports the impression.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image of the ad: a plain grey square, with no address to fetch it from. */
    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(Color.GRAY);
        }

        public Uri getUri() {
            return Uri.EMPTY;
        }
    }

    private final AdListener adListener;

    /** Made by the stand-in's AdLoader, with the listener that the ad's events go to. */
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "";
    }

    public String getStore() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public Image getIcon() {
        return new Image();
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image());
    }

    public MediaContent getMediaContent() {
        return () -> false;
    }

    void reportImpression() {
        new Handler(Looper.getMainLooper()).post(adListener::onAdImpression);
    }
}
