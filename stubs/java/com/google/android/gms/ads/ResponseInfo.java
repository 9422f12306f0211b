// Stand-in for Google Mobile Ads' ResponseInfo: the stand-in serves AdMob's own network only, so that adapter answers each request.
package com.google.android.gms.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return AdMobAdapter.class.getName();
    }
}
