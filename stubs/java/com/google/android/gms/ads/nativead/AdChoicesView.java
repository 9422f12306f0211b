// Stand-in for Google Mobile Ads' AdChoicesView: an empty view where a native ad's choices would show.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
