/*
 * Keeps one in-house ad prepared ahead of time. It asks the bidder for a bid. If the bid's id is
 * an http or https address, the ad is marked ready at once; otherwise the video loader downloads
 * the creative and the cache waits for its result. The state moves from INITED to LOADING to READY
 * or FAILED, and prepareCache will not start while the state is LOADING or READY. Displayers read
 * markup, ids and readiness from here, then call reset after a result, which clears the loader and
 * starts the next load.
 */
package inhouse;

import app.ads.AdsCallback;

import com.jalnolix.gsads.mediators.gs.CacheState;
import com.jalnolix.gsservices.utils.GSLogger;

public class InhouseAdCache {
    private InhouseIntegration integration;
    private InhouseBidder bidder;
    private VideoCache loader;

    /**
     * The bid and download callbacks write this state, and isReady and the displayers' load
     * methods read it.
     */
    private CacheState state;
    private String markup;

    /**
     * When this is false, prepareCache does nothing, but a load that has already started still
     * finishes and can set READY.
     */
    private boolean canLoad;
    /**
     * Starts as an empty string so that isWebviewReady can call startsWith before any bid arrives.
     */
    private String requestUrl;

    public String getMarkup() {
        // A null or empty bid markup falls back to the loader's video id, which the displayers
        // also use as the cached mp4 file name.
        if (markup == null)  return getDefaultMarkup();
        if (markup.isEmpty())  return getDefaultMarkup();
        return markup;
    }

    public InhouseAdCache(InhouseIntegration jIntegration) {
        integration = jIntegration;

        bidder = new InhouseBidder(integration);
        loader = new VideoCache(integration);
        state = CacheState.INITED;
        canLoad = true;
        requestUrl = "";

        // Loading begins inside the constructor, so the integration must already hold the GSAds
        // instance that the bid callback reads.
        prepareCache();
    }

    public void setCanLoad(boolean flag) {
        canLoad = flag;
    }

    public boolean isEnabled() {
        return canLoad;
    }

    public InhouseBidder getBidder() {
        return bidder;
    }

    public String getCacheUrl() {
        return loader.getFinalId();
    }

    public String getDisplayMarkup() {
        // Uses the same null-or-empty rule as getMarkup, but falls back to the loader's request
        // value instead of its video id.
        if (markup == null)  return getFallbackMarkup();
        if (markup.isEmpty())  return getFallbackMarkup();

        return markup;
    }

    public String getFallbackMarkup() {
        return loader.getRequest();
    }

    public String getDefaultMarkup() {
        return loader.getVideoId();
    }

    public boolean isReady() {
        return state == CacheState.READY;
    }

    public boolean isWebviewReady() {
        // If READY was reached through a download, the stored id was not http or https, so this
        // returns false.
        return state == CacheState.READY && (requestUrl.startsWith("http://") || requestUrl.startsWith("https://"));
    }

    public synchronized void prepareCache() {
        if (!canLoad) {
            GSLogger.debug("CACHE: Not preparing as we can't load");
            return;
        }
        // FAILED and INITED both allow a new attempt, so a failed load is retried the next time an
        // integration hook calls this method.
        if (state == CacheState.READY || state == CacheState.LOADING) {
            GSLogger.debug("CACHE: Not preparing cache due to its state: " + state);
            return;
        }
        GSLogger.debug("CACHE: Preparing cache");

        state = CacheState.LOADING;

        // Clears the previous ad's markup, so the getters return loader values until the new bid
        // arrives.
        markup = null;

        bidder.requestBid(new BidCallback() {
            @Override
            public void onBid(int result, String reqId, String extra, String markup) {
                GSLogger.debug("CACHE: BidResult: " + result + " req id: "+ reqId);

                InhouseAdCache.this.markup = markup;
                requestUrl = reqId;

                // An http or https id needs no download, so the cache becomes ready without
                // calling the loader.
                if (reqId.startsWith("http://") || reqId.startsWith("https://")) {
                    GSLogger.debug("CACHE: OnCacheReadyForWebview");

                    state = CacheState.READY;
                    return;
                }

                // Any other id goes to the loader, and the state becomes READY only when the
                // loader reports completion.
                loader.requestVideo(integration.getAds().GetContext(), reqId, new AdsCallback() {
                    @Override
                    public void onFailure(String msg) {
                        GSLogger.debug("CACHE: RequestFailed: " + msg);

                        state = CacheState.FAILED;
                    }

                    @Override
                    public void onComplete() {
                        GSLogger.debug("CACHE: OnRequestCompleted");

                        state = CacheState.READY;
                    }
                });
            }

            @Override
            public void onFail(String reason) {
                GSLogger.debug("CACHE: BidFailed: " + reason);

                state = CacheState.FAILED;
            }
        });
    }

    /**
     * The state is set to INITED before prepareCache, which would otherwise skip the reload while
     * the state was still READY.
     */
    public void reset() {
        loader.clearCache();
        loader.reset();

        state = CacheState.INITED;

        prepareCache();
    }

}
