// Stand-in for Google Mobile Ads' native MediaView: an empty view where a native ad's video would show.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
