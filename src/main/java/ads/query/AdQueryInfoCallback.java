/*
 * Adapts the query-generation callback to an AdQueryCallback. Failures pass the error message
 * through, and successes forward the ad unit id captured at construction together with the query
 * string and the full QueryInfo.
 */
package ads.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import ads.signals.AdQueryCallback;

public class AdQueryInfoCallback extends QueryInfoGenerationCallback {
    private String adUnitId;
    private AdQueryCallback callback;

    public AdQueryInfoCallback(String adUnitId, AdQueryCallback callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void onFailure(String errorMessage) {
        this.callback.onFailure(errorMessage);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        this.callback.onSuccess(this.adUnitId, queryInfo.getQuery(), queryInfo);
    }
}
