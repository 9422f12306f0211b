/*
 * Loads and shows one ad through the Google Mobile Ads SDK, with subclasses supplying the ad type
 * and the listener. loadAd builds an AdRequest from queryInfo and adConfig's ad string, stores the
 * caller's callback in callbackHolder, then hands off to the subclass's doLoad. show in the
 * subclasses uses the ad stored by setAd.
 */
package app.ads4;

import android.content.Context;

import app.adapter.AdAdapter;
import app.adapter.AdCallback;
import app.adapter.AdConfig2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;

public abstract class BaseAdLoader<T> implements AdAdapter {
    /**
     * Each subclass constructor assigns this. It must be set before loadAd runs, because loadAd
     * stores the callback in it.
     */
    protected AdCallbackHolder callbackHolder;
    protected QueryInfo queryInfo;
    protected T ad;
    protected AdConfig2 adConfig;
    protected Context context;
    protected c_2 errorHandler;

    public BaseAdLoader(Context context, AdConfig2 adConfig, QueryInfo queryInfo, c_2 errorHandler){
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }
    @Override
    public void loadAd(AdCallback callback) {
        // Without query info no request can be built, so the failure goes to errorHandler with the
        // value b_2.g derives from adConfig, and nothing is loaded.
        if(queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
            callbackHolder.setCallback(callback);
            doLoad(adRequest, callback);
        } else{
            errorHandler.handleError(com.unity3d.scar.adapter.common.b_2.g(adConfig));
        }
    }
    /**
     * The subclasses' show only displays an ad once this has stored a non-null one.
     */
    public void setAd(T ad){
        this.ad = ad;
    }
    protected abstract void doLoad(AdRequest adRequest, AdCallback callback);
}
