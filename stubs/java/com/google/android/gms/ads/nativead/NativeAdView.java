// Stand-in for Google Mobile Ads' NativeAdView: the frame that holds a native ad's views; binding the ad reports its impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    /** The stand-in reports no clicks, so the asset views below need no registering. */
    public void setMediaView(MediaView view) {
    }

    public void setImageView(View view) {
    }

    public void setAdChoicesView(AdChoicesView view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        nativeAd.reportImpression();
    }
}
