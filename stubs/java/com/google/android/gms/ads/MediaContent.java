// Stand-in for Google Mobile Ads' MediaContent: whether a native ad's media is a video.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
