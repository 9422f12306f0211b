/*
 * Bridges the app's stats pipeline to the AppsFlyer SDK. The constructor stores the SDK's UID with
 * the services object and registers a conversion listener that forwards attribution and conversion
 * results back to those services. It then sets the customer user ID if one was given and starts
 * tracking. The hooks rely on the traf and context it stores, so it must finish first. Generic
 * events go through dispatchEvent, which merges metrics and attributes into one map for logEvent.
 * onPurchase either has the SDK validate a receipt or falls back to dispatching an af_purchase
 * event; most other hooks are empty.
 */
package analytics.tracker;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;
import com.jalnolix.gsservices.stats.AdsRequestPersonalizedEnum;
import com.jalnolix.gsservices.utils.GSLogger;
import com.jalnolix.gstraf.GSTraf;

import ads.settings.SettingsCache;
import app.analytics.StatsEvent;
import app.analytics.StatsSender;
import app.analytics.StatsTracker;
import app.pay.EventTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends stats events to AppsFlyer. Only dispatchEvent, onUserIdSet, onAfIdSet and
 * onPurchase do any work; every other hook is intentionally a no-op.
 */
public class AppsFlyerSender extends StatsSender implements EventTracker {
    /**
     * Kept for the hooks that run after construction; every alert, settings lookup and services
     * call in this class goes through it.
     */
    private GSTraf traf;
    /**
     * Application context captured once in the constructor and reused by every later SDK call in
     * dispatchEvent, onAfIdSet's neighbours and onPurchase.
     */
    private Context context;

    public AppsFlyerSender(final GSTraf traf, String appsFlyerID, String customerUserID) {
        super(StatsTracker.AF_SENDER);

        this.traf = traf;
        Application app = traf.GetServices().getApplication();
        context = app.getApplicationContext();
        // The UID is read from the SDK and handed to services before init is called, so services
        // hold the library's own value from the start.
        traf.GetServices().setAfid(AppsFlyerLib.getInstance().getAppsFlyerUID(app));
        initialize(traf.GetServices(), "af_filter");
        // A null or empty ID only raises an alert; construction does not stop, and init and start
        // are still called with that ID.
        validateAppId(appsFlyerID);

        if (SettingsCache.loggingEnabled) {
            AppsFlyerLib.getInstance().setDebugLog(true);
        }

        // IMEI collection is turned off before init, so the setting is already in place when the
        // SDK is set up.
        AppsFlyerLib.getInstance().setCollectIMEI(false);
        // The listener callbacks arrive later from the SDK and only log and forward their results
        // to the services object; nothing in this class keeps them.
        AppsFlyerLib.getInstance().init(appsFlyerID, new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                GSLogger.info("----------------------------------------------------------------");
                GSLogger.info("AF conversion: onAppOpenAttribution");

                for (Map.Entry<String, String> entry : conversionData.entrySet()) {
                    GSLogger.info(entry.getKey() + " = " + entry.getValue());
                }

                GSLogger.info("----------------------------------------------------------------");
                traf.GetServices().onAppOpenAttribution(conversionData);
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                GSLogger.info("AF conversion: onAttributionFailure");
            }

            @Override
            public void onConversionDataFail(String reason) {
                GSLogger.info("AF conversion: onConversionDataFail: " + reason);
                // The failure reason is passed on to services, whereas an attribution failure
                // above is only logged.
                traf.GetServices().setConversionFailed(reason);
            }

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                GSLogger.info("----------------------------------------------------------------");
                GSLogger.info("AF conversion: onConversionDataSuccess");

                Map<String, String> result = new HashMap<String, String>();
                // Every value is turned into a string so services receive a string map; a null
                // value becomes an empty string, e.g. {is_first_launch=true, campaign=null}
                // becomes {is_first_launch="true", campaign=""}.
                for(Map.Entry<String, Object> item : conversionData.entrySet()) {
                    String key = item.getKey();
                    Object val = item.getValue();
                    GSLogger.info(key + " = " + val);

                    String valString = (val != null) ? val.toString() : "";
                    result.put(key, valString);
                }

                GSLogger.info("----------------------------------------------------------------");
                traf.GetServices().setConversion(result);

            }
        }, context);
        // Applied after init and before start, so a non-empty customer ID is set before tracking
        // begins.
        applyCustomerUserId(customerUserID);

        AppsFlyerLib.getInstance().start(traf.GetServices().getActivity(), appsFlyerID);
        // minimum time between sessions, in seconds
        AppsFlyerLib.getInstance().setMinTimeBetweenSessions(10);
        GSLogger.info("Traf inited and tracking started, SDK version: "+AppsFlyerLib.getInstance().getSdkVersion());
    }

    /**
     * Only alerts through services on a null or empty ID; it never throws, so the caller carries
     * on either way.
     */
    private void validateAppId(String appsFlyerID) {
        if (appsFlyerID == null || appsFlyerID.isEmpty()) {
            traf.GetServices().showAlert("Trying to init AF with an empty ID", "af_check_id_error_dialog");
        }
    }

    /**
     * Ignores null or empty IDs, so an earlier customer ID is never overwritten with nothing; used
     * both at start-up and from onUserIdSet.
     */
    private void applyCustomerUserId(String customerUserID) {
        if (customerUserID == null || customerUserID.length() == 0) {
            return;
        }
        AppsFlyerLib.getInstance().setCustomerUserId(customerUserID);
        GSLogger.info("AF SetCustomerUserID: " + customerUserID);
    }

    @Override
    public void onUserIdSet(String name, String value) {
        // The name argument, not value, is what becomes the customer user ID; an empty name leaves
        // the current ID unchanged.
        applyCustomerUserId(name);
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
    public void dispatchEvent(String userID, StatsEvent event) {
        GSLogger.info("Sending event " + event.name + " to Appsflyer");
        Map<String, Object> map = new HashMap();
        for (StatsEvent.Metric metric : event.metrics) {
            map.put(metric.name, metric.value);
        }

        for (StatsEvent.Attribute attribute : event.attributes) {
            map.put(attribute.name, attribute.value);
        }
        AppsFlyerLib.getInstance().logEvent(context, event.name, map);

        // Tutorial_finish is logged a second time under af_tutorial_completion with the same
        // parameter map.
        if(event.name.equals("Tutorial_finish")){
            AppsFlyerLib.getInstance().logEvent(context, "af_tutorial_completion", map);
        }
    }

    @Override
    public void onAuctionCompleted(String name, int progress, String partner, String campaign, String additional0, String additional1, float value) {
    }

    @Override
    public void onAuctionFailed(String name, int progress, String partner, String campaign, String additional) {
    }

    @Override
    public void onAuctionStarted(String name, int progress, String partner, String campaign, String additional) {
    }

    @Override
    public void onAuctionTimedout(String name, int progress, String partner, String campaign, String additional) {
    }

    @Override
    public void onBidderFailed(String name, int progress, String partner, String campaign, String additional) {
    }

    @Override
    public void onImpressionConfirm(String name, int userLevel, String type, String map, String parts, String ext, int progress) {
    }

    @Override
    public void onInit(String name, String map, int startTime, String ext) {
    }

    @Override
    public void onInitAds(int level, String header) {
    }

    @Override
    public void onIncentiveShown(String name, int currentLevel, String currency, String gpAmountString) {
    }

    @Override
    public void onItemUsed(String name, int currentLevel, String resource) {
    }

    @Override
    public void onLogGIResult(int completedSessions, int gameTimeSec, int completedLevels, int completedStages, int gamePlaysCount, int viewedBannersCount, int viewedOffersCount) {
    }

    @Override
    public void onPause(int value) {
    }

    @Override
    public void onPrerollPlayed(String name, int userLevel, String partner) {
    }

    /**
     * True when services report any of the four listed platforms; onPurchase uses it to switch
     * receipt validation off.
     */
    public boolean isAlternateStore() {
        return traf.GetServices().isPlatform("Amazon") ||
                traf.GetServices().isPlatform("Samsung") ||
                traf.GetServices().isPlatform("Huawei") ||
                traf.GetServices().isPlatform("Facebook");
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

    }

    @Override
    public void onAfIdSet(String name, String value){
        // Compares the passed value with the UID the SDK reports now and alerts on a mismatch; any
        // exception, e.g. equals on a null UID, is caught and only logged as a warning.
        try{
            Application app = traf.GetServices().getApplication();
            String currentAFID = AppsFlyerLib.getInstance().getAppsFlyerUID(app);
            if(!currentAFID.equals(value)){
                traf.GetServices().showAlert("GSAppsFlyer: AFID passed doesn't match AFID inside library: " + value + " VS " + currentAFID, "af_check_afid_match_error_dialog");
            }
        }catch (Exception e){
            GSLogger.warning("GSAppsFlyer: OnAFIDSet can't be executed because of exception: " + e.getMessage());
        }
    }

    @Override
    public void onPurchase(String storeName, String receiptData, String receiptSignature, String price, String priceCurrency, String premiumTitle, int offerStatus, boolean first, boolean last) {
        GSLogger.info("AF purchase - data: " + receiptData);
        GSLogger.info("AF purchase - signature: " + receiptSignature);
        GSLogger.info("AF purchase - price: " + price);
        GSLogger.info("AF purchase - currency: " + priceCurrency);
        GSLogger.info("AF purchase - SKU: " + premiumTitle);
        GSLogger.info("AF purchase - amount: " + offerStatus);

        // Validation starts from the traf flag and may be switched off by the two checks below,
        // each showing an alert; once off, the purchase goes out unvalidated as an af_purchase
        // event.
        boolean isValidatePurchase = traf.GetAppsFlyerPurchaseValidation();
        if(isValidatePurchase &&
                isAlternateStore()){
            traf.GetServices().showAlert("GSAppsFlyer: OnPurchase: trying to validate purchase for non Google Play platform", "giappsflyer_validation_non_gp");
            isValidatePurchase = false;
        }

        // the price must be a plain decimal number to be validated
        if(price != null && !price.isEmpty()) {
            // The pattern accepts digits with at most one dot, e.g. "4.99" or ".5", while "4,99"
            // or "$4.99" fail and disable validation; a null or empty price skips this check
            // entirely.
            if(!price.matches("\\d*[.]?\\d*")){
                traf.GetServices().showAlert("GSAppsFlyer: OnPurchase: trying to validate purchase for non Google Play platform", "giappsflyer_validation_non_gp");
                isValidatePurchase = false;
            }
        }

        if(isValidatePurchase){
            String originalSignature = receiptSignature;
            String originalData = receiptData;
            // True only when pendingSettings exists and is empty; a null pendingSettings counts as
            // not empty. An empty key raises an alert but validation still goes ahead.
            boolean isEmptyKey = SettingsCache.pendingSettings != null && SettingsCache.pendingSettings.isEmpty();
            GSLogger.info("AF purchase - will try to validate (GSSettings.PUBLIC_KEY " + (isEmptyKey ? "is empty)" : "is not empty)"));

            if(isEmptyKey){
                traf.GetServices().showAlert("GSAppsFlyer: billing key is empty so purchase event won't be tracked! Please settle up GSSettings.PUBLIC_KEY!", "af_check_billing_key_error_dialog");
            }

            try
            {
                // receiptData may hold a full purchase response; its signature and originalJSON
                // fields replace the incoming values when present. If parsing fails, e.g.
                // receiptData is not JSON, both incoming values are kept.
                JSONObject jsonResponse = new JSONObject(receiptData);
                if(jsonResponse.has("signature")){
                    originalSignature = jsonResponse.getString("signature");
                }else{
                    GSLogger.info("AF purchase - there's no signature field in full response, will use incoming one");
                }

                if(jsonResponse.has("originalJSON")){
                    originalData = jsonResponse.getString("originalJSON");
                }else{
                    GSLogger.info("AF purchase - there's no original JSON field in full response, will use incoming one");
                }
            }
            catch(Exception e)
            {
                GSLogger.error("AF purchase - original signature/data extraction failed, will use incoming ones: " + e.getMessage());
            }

            GSLogger.info("AF purchase - original signature will be used: " + originalSignature);
            GSLogger.info("AF purchase - original data will be used: " + originalData);
            // A fresh listener is registered for each validated purchase, just before the call it
            // reports on; its callbacks only log the outcome.
            AppsFlyerLib.getInstance().registerValidatorListener(context, new AppsFlyerInAppPurchaseValidatorListener()
            {
                @Override
                public void onValidateInApp() {
                    GSLogger.info("AF purchase - validated in-app");
                }

                @Override
                public void onValidateInAppFailure(String error) {
                    GSLogger.error("AF purchase - error validating: " + error);
                }
            });

            // pendingSettings is passed as the public key, and null means no extra parameters are
            // attached.
            AppsFlyerLib.getInstance().validateAndLogInAppPurchase(context,
                    SettingsCache.pendingSettings,
                    originalSignature,
                    originalData,
                    price,priceCurrency,
                    null);
        }else {
            GSLogger.info("AF purchase - sending af_purchase directly with no validation: (revenue: " + price + " " + priceCurrency + ")");
            // Fallback path: offerStatus is sent as the quantity, first as af_validated and last
            // as the sandbox flag, e.g. first=false gives af_validated="false"; the event then
            // takes the same map-building route as any other dispatch.
            this.dispatchEvent(traf.GetServices().getServerSettings().getUserId(),
                    new StatsEvent("af_purchase")
                            .addAttribute("af_currency", priceCurrency)
                            .addAttribute("af_content_id", premiumTitle)
                            .addAttribute("af_revenue", price)
                            .addAttribute("af_quantity", String.valueOf(offerStatus))
                            .addAttribute("af_validated", first ? "true" : "false")
                            .addBooleanAttribute("sandbox", last));
        }

    }
}
