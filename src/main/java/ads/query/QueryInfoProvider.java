/*
 * Requests query info for one ad unit and routes the result into a chain of callbacks. The format
 * comes from the boolean flag and a default AdRequest is built. The outcome reaches an
 * AdQueryInfoCallback, which wraps a CallbackWrapper holding the caller's two callbacks along with
 * the SignalHolder given at construction.
 */
package ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import ads.signals.CallbackWrapper;
import ads.signals.QueryInfoGenerator;
import ads.signals.SignalCallback;
import ads.signals.SignalHolder;

public class QueryInfoProvider extends QueryInfoGenerator {
    private SignalHolder<QueryInfo> listener;

    public QueryInfoProvider(SignalHolder<QueryInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void generateQueryInfo(Context context, String adUnitId, boolean isInterstitial, com.unity3d.scar.adapter.common.a_2 unityAdCallback, SignalCallback signalCallback) {
        AdRequest adRequest = new AdRequest.Builder().build();
        QueryInfo.generate(
                context,
                isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                adRequest,
                new AdQueryInfoCallback(
                        adUnitId,
                        new CallbackWrapper<>(
                                unityAdCallback,
                                this.listener,
                                signalCallback
                        )
                )
        );
    }
}
