/*
 * Loads and shows rewarded ads. Its structure matches the interstitial loader: a
 * RewardedAdListener bound to this loader is the callback holder. It supplies the load callback to
 * RewardedAd.load and the reward listener to RewardedAd.show, and a missing ad is reported through
 * errorHandler.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;

import app.adapter.AdCallback;
import app.adapter.AdConfig2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.g_2;

public class RewardedAdLoader extends BaseAdLoader<RewardedAd> {
    public RewardedAdLoader(Context context, QueryInfo queryInfo, AdConfig2 adConfig, c_2 errorHandler, g_2 listenerWrapper) {
        super(context, adConfig, queryInfo, errorHandler);
        // doLoad and show both cast callbackHolder to this type, so it must not be replaced with
        // another holder.
        callbackHolder = new RewardedAdListener(listenerWrapper, this);
    }
    @Override
    protected void doLoad(AdRequest adRequest, AdCallback callback) {
        RewardedAd.load(context, adConfig.getAdUnitId(), adRequest, ((RewardedAdListener) callbackHolder).getLoadCallback());
    }


    @Override
    public void show(Activity el) {
        if(ad != null){
            // The reward listener comes from the same listener object that received the load
            // callback.
            ad.show(el, ((RewardedAdListener) callbackHolder).getRewardListener());
        }else{
            errorHandler.handleError(b_2.a(adConfig));
        }
    }
}
