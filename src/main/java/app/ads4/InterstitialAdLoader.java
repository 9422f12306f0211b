/*
 * Loads and shows interstitial ads. The constructor makes an InterstitialAdListener bound to this
 * loader and uses it as the callback holder. doLoad passes that listener's load callback to
 * InterstitialAd.load, and show displays the stored ad or reports through errorHandler.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;

import app.adapter.AdCallback;
import app.adapter.AdConfig2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.f_2;

public class InterstitialAdLoader extends BaseAdLoader<InterstitialAd> {
    public InterstitialAdLoader(Context context, QueryInfo queryInfo, AdConfig2 adConfig, c_2 errorHandler, f_2 listenerWrapper) {
        super(context, adConfig, queryInfo, errorHandler);
        // doLoad casts callbackHolder back to this type, so callbackHolder must stay an
        // InterstitialAdListener.
        callbackHolder = new InterstitialAdListener(listenerWrapper, this);
    }
    @Override
    protected void doLoad(AdRequest adRequest, AdCallback callback) {
        // The callback parameter goes unused here. loadAd has already stored it in callbackHolder,
        // and the SDK reports to the listener's load callback.
        InterstitialAd.load(context, adConfig.getAdUnitId(), adRequest, ((InterstitialAdListener) callbackHolder).getLoadCallback());
    }

    @Override
    public void show(Activity el) {
        // With no stored ad, nothing is shown, and errorHandler receives the value b_2.a builds
        // from adConfig.
        if(ad != null){
            ad.show(el);
        }else{
            errorHandler.handleError(b_2.a(adConfig));
        }
    }
}
