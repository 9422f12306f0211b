// Stand-in for Google Mobile Ads' LoadAdError: the error a failed load would report (the stand-in's loads never fail).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
