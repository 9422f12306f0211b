/*
 * Bridges the stats pipeline to the Facebook App Events logger. The constructor optionally turns
 * on SDK debug logging, creates one AppEventsLogger from the application and alerts if the SDK has
 * no application ID. That logger is shared by dispatchEvent, flush and onPurchase, each of which
 * catches and logs any exception instead of passing it to the caller. The remaining hooks are
 * empty.
 */
package analytics.tracker;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.jalnolix.gsservices.stats.AdsRequestPersonalizedEnum;
import com.jalnolix.gsservices.utils.GSLogger;
import com.jalnolix.gstraf.GSTraf;

import ads.settings.SettingsCache;
import app.analytics.StatsEvent;
import app.analytics.StatsSender;
import app.analytics.StatsTracker;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Sends events to Facebook App Events. Only dispatchEvent, flush and onPurchase do any work;
 * the other hooks are no-ops.
 */
public class FacebookSender extends StatsSender {
    /**
     * Created once in the constructor; if it were null, the three methods using it would fall into
     * their catch blocks and only log.
     */
    private AppEventsLogger logger = null;

    public FacebookSender(GSTraf traf) {
        super(StatsTracker.FB_SENDER);

        // Follows the same SettingsCache flag as the other senders' debug logging, adding verbose
        // App Events output.
        if (SettingsCache.loggingEnabled) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
        initialize(traf.GetServices(), "fb_filter");
        logger = AppEventsLogger.newLogger(traf.GetServices().getApplication());
        // The ID comes from the SDK's own configuration, not from a constructor argument; an empty
        // one only raises an alert and the sender is still built.
        String facebookID = FacebookSdk.getApplicationId();
        if (facebookID == null || facebookID.isEmpty()){
            traf.GetServices().showAlert("GSFacebook: ALARM, FacebookID is empty! Please, consider adding com.facebook.sdk.ApplicationId to your manifest", "fb_check_id_error_dialog");
        }
        GSLogger.info("fb sender created, SDK version: "+FacebookSdk.getSdkVersion());
    }

    @Override
    public void onSlotOnScreen(String name, int userLevel, String partner, String campaign, String adset, boolean organic, boolean direct, boolean create) {
    }

    @Override
    public void onVideoFinished(String name, int value, String partner, String campaign, String site, boolean organic, boolean direct, String comparison, String viral, String friends, String smart) {

    }

    @Override
    public void onVideoStarted(String name, int value0, String partner, String campaign, String site, String app, String creative, String additional) {

    }

    @Override
    public void onUserIdSet(String name, String value) {

    }

    @Override
    public void onAfIdSet(String name, String value) {

    }

    @Override
    public void dispatchEvent(String userID, StatsEvent event) {
        GSLogger.info("Sending event " + event.name + " to Facebook");
        try {
            Bundle bundle = new Bundle();

            for (StatsEvent.Attribute attribute : event.attributes) {
                bundle.putString(attribute.name, attribute.value);
            }

            for (StatsEvent.Metric metric : event.metrics) {
                bundle.putDouble(metric.name, metric.value);
            }

            logger.logEvent(event.name, bundle);
        } catch (Exception ex) {
            GSLogger.info("Failed to log event to FB: " + ex.getMessage());
        }
    }

    @Override
    public void onAuctionCompleted(String name, int userLevel, String partner, String campaign, String form, String additional, float value) {

    }

    @Override
    public void onAuctionFailed(String name, int userLevel, String partner, String campaign, String additional) {

    }

    @Override
    public void onAuctionStarted(String name, int userLevel, String partner, String campaign, String additional) {

    }

    @Override
    public void onAuctionTimedout(String name, int userLevel, String partner, String campaign, String additional) {

    }

    @Override
    public void onBidderFailed(String name, int userLevel, String partner, String campaign, String additional) {

    }

    @Override
    public void onImpressionConfirm(String name, int userLevel, String type, String map, String parts, String ext, int level) {

    }

    @Override
    public void onInit(String name, String map, int startTime, String ext) {

    }

    @Override
    public void onInitAds(int level, String header) {

    }

    @Override
    public void onIncentiveShown(String name, int currentLevel, String currency, String realPriceString) {

    }

    @Override
    public void onItemUsed(String name, int currentLevel, String resource) {

    }

    @Override
    public void onLogGIResult(int completedSessions, int gameTimeSec, int completedLevelPlays, int completedStages, int viewedInters, int rewardedInters, int premiumInters) {

    }

    @Override
    public void onPause(int level) {

    }

    @Override
    public void onPrerollPlayed(String name, int userLevel, String partner) {

    }

    @Override
    public void onRequestVideo(String name, int level, String ad, String place, AdsRequestPersonalizedEnum personalizationType) {

    }

    @Override
    public void onRequestVideoCompleted(String name, int level, String ad, String place, String currency, String value, AdsRequestPersonalizedEnum personalizationType) {

    }

    @Override
    public void onRequestVideoFailed(String name, int level, String ad, String place, String skipped, String currency, String value, AdsRequestPersonalizedEnum personalizationType) {

    }

    @Override
    public void onResume(int levelCap) {

    }

    @Override
    public void flush() {
        try {
            logger.flush();
        } catch (Exception ex) {
            GSLogger.info("Failed to flush FB events: " + ex.getMessage());
        }
    }

    @Override
    public void onPurchase(String storeName, String receiptData, String receiptSignature, String price, String priceCurrency, String premiumTitle, int offerStatus, boolean first, boolean last) {
        try{
            // price must parse as a double and priceCurrency must be an ISO 4217 code, e.g. "4.99"
            // and "USD" log 4.99 USD. "4,99", a null price or an unknown code throw, and the
            // purchase is then only logged as failed.
            logger.logPurchase(BigDecimal.valueOf(Double.parseDouble(price)), Currency.getInstance(priceCurrency));
        }catch (Exception e)
        {
            GSLogger.info("Failed to log FB purchase event");
        }
    }

    public boolean isSdkInitialized(){
        // Reports the SDK's own state; nothing in this class calls it or depends on it.
        return FacebookSdk.isInitialized();
    }
}
