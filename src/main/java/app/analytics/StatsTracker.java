/*
 * Fans analytics events and ad, purchase and lifecycle callbacks out to registered senders,
 * passing the current user id and, for most callbacks, the connection state from GSServices.
 * Senders join through withSender or withEarlySender, which the activate methods call. Every
 * broadcast iterates a snapshot taken under the senders lock, so registration can run alongside
 * delivery. Early senders receive the events GSServices has delayed at the moment they register,
 * and sendQueued later skips them. The helper methods build named StatsEvent objects for
 * GSServices.trackEventA and use stored timestamps to emit one-time events once.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnolix.gsconsent.GSConsent;
import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.stats.AdsRequestPersonalizedEnum;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.SettingsCache;

import app.support.AdvertisingInfoListener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class StatsTracker implements AdvertisingInfoListener {
    /**
     * These names are compared against each sender's name by hasSender and by the activate
     * methods.
     */
    public static String AMA_SENDER = "AMA";
    public static String FIREBASE_SENDER = "FIREBASE";
    public static String D2D_SENDER = "D2D";
    public static String FB_SENDER = "FB";
    public static String AF_SENDER = "AF";
    protected GSServices services;
    /**
     * All registered senders; this list is also the lock guarding earlySenders.
     */
    protected List<StatsSender> senders;
    /**
     * A subset of senders holding the same instances, which sendQueued compares by identity.
     */
    protected List<StatsSender> earlySenders;
    protected String userId;
    /**
     * Millisecond timestamps that stay 0 until startLoading or startTutorial sets them.
     */
    protected long startLoadingTime = 0;
    protected long prevLoadingTime = 0;
    protected long tutorialStartTime = 0;

    public StatsTracker(GSServices services) {
        this.services = services;
        userId = "";
        senders = new LinkedList<StatsSender>();
        earlySenders = new LinkedList<StatsSender>();
        // If the advertising id provider is not ready, this tracker registers as its listener.
        // onAdvertisingInfo then runs initSenders.
        if(this.services.getAdvertisingIdProvider() != null && this.services.getAdvertisingIdProvider().isLoaded()) {
            // With no provider at all, neither branch runs, so sender flags are refreshed only
            // when onAdvertisingInfo is called some other way.
            initSenders();
        } else if (this.services.getAdvertisingIdProvider() != null) {
            this.services.getAdvertisingIdProvider().addCallback(this);
		}
    }

    private void sendEvent(StatsEvent event, boolean needPrefix) {
        dispatchEvent(event, needPrefix, copySenders());
    }

    /**
     * Sends to the list it is given rather than a fresh snapshot, which lets withEarlySender
     * target a single sender. A missing prefix only triggers an alert; the event is still
     * delivered.
     */
    private void dispatchEvent(StatsEvent event, boolean needPrefix, List<StatsSender> senders) {
        GSLogger.info("--- Sending custom event " + (needPrefix ? "" : "(legacy, no prefix check)") + ": " + event.name + ", senders amount: " + (senders != null ? senders.size() : "null"));
        if (needPrefix && event.prefix.isEmpty()) {
            services.showAlert("Stats.SendEvent() is called directly without event's prefix", "stats_send_event_prefix");
        }
        for (StatsSender s : senders) {
            s.sendEvent(userId, event);
        }
    }

    /**
     * Senders are notified first with the raw price string, and the Purchase event, first-buy
     * check and GSServices purchase flags follow. The eventName and country reach only the
     * senders, while extra appears only in the Purchase event.
     */
    private void sendPurchase(String eventName, String country, String price, String currency, String sku, int amount,
                              boolean isRecurring, String extra, boolean isRestored)
    {
        GSLogger.info("--- Sending purchase event");
        for (StatsSender s : copySenders()) {
            s.onPurchase(userId, eventName, country, price, currency, sku, amount, isRecurring, isRestored);
        }

        double priceAsDouble = 0;
        try {
            // An unparsable price is logged and counted as 0 for the event and the big-purchase
            // check.
            priceAsDouble = Double.parseDouble(price);
        } catch (Exception e) {
            GSLogger.error("EventPurchaseValidated: Failed to get parse price string ('" + price + "'): " + e.getMessage());
        }
        services.trackEventA(new StatsEvent("Purchase")
            .addDoubleMetric("price", priceAsDouble)
            .addAttribute("currency", currency)
            .addAttribute("sku", sku)
            .addIntMetric("amount", amount)
            .addBooleanAttribute("validated", isRecurring)
            .addAttribute("name", extra)
            .addBooleanAttribute("sandbox", isRestored)
        );
        // The first purchase recorded in the preferences file also sends af_firstbuy.
        if (isFirstOccurrence("purchase")) {
            sendFirstBuy();
        }
        services.setIap(true);
        // Example: with the default threshold of 50, a price of "59.99" in USD marks a big
        // purchase, while "50" does not because the comparison is strictly greater.
        if (priceAsDouble > services.getConfig().getSettingInt("min_price_for_big_iap", 50) && currency.equals("USD")) {
            services.setBigIap(true);
        }
        services.setDaysSincePayment(0);
        services.updateSessionClock();
    }

    /**
     * Only senders registered at the moment it runs are refreshed; senders added later are not
     * touched here.
     */
    private void initSenders() {
        for (StatsSender sender : copySenders()) {
            sender.refreshDebugMirrorFlag();
        }
    }

    /**
     * Like the other on* forwarders here, this logs the call and passes it to each sender in a
     * snapshot. The userId is the value last given to setUserId and is empty before that.
     */
    public void onImpressionConfirm(String mediator, String source, String name, String currency, int value) {
        GSLogger.info("--- OnImpressionConfirm: " + mediator + " / " + source + " / " + name + " / " + currency + " / " + value);
        for (StatsSender s : copySenders()) {
            s.onImpressionConfirm(userId, services.getConnectionState(), mediator, source, name, currency, value);
        }
    }

    public void onInit() {
        GSLogger.info("--- OnInit");
        for (StatsSender s : copySenders()) {
            // The afid comes from server settings, not from a value passed to setAfId.
            s.onInit(userId, services.getServerSettings().getAfid(), services.getConnectionState(), services.getSdkVersion());
        }
    }

    public void onInitAds(String status) {
        GSLogger.info("--- OnInitAds: " + status);
        for (StatsSender s : copySenders()) {
            s.onInitAds(services.getConnectionState(), status);
        }
    }

    public void onIncentiveShown(String eventId, String parameters) {
        GSLogger.info("--- OnInsentiveShown: " + eventId + " / " + parameters);
        for (StatsSender s : copySenders()) {
            s.onIncentiveShown(userId, services.getConnectionState(), eventId, parameters);
        }
    }

    public void onItemUsed(String eventId) {
        GSLogger.info("--- OnItemUsed: " + eventId);
        for (StatsSender s : copySenders()) {
            s.onItemUsed(userId, services.getConnectionState(), eventId);
        }
    }

    public void onLogGIResult(int status, int attempts, int items, int sessions, int paidSessions, int offers) {
        GSLogger.info("--- OnLogGIResult: " + status + " / " + attempts + " / " + items + " / " + sessions + " / " + paidSessions + " / " + offers);
        for (StatsSender s : copySenders()) {
            s.onLogGIResult(services.getConnectionState(), status, attempts, items, sessions, paidSessions, offers);
        }
    }

    public void onPause() {
        GSLogger.info("--- OnPause");
        for (StatsSender s : copySenders()) {
            s.onPause(services.getConnectionState());
        }
    }

    public void onPrerollPlayed(String eventId) {
        GSLogger.info("--- OnPrerollPlayed: " + eventId);
        for (StatsSender s : copySenders()) {
            s.onPrerollPlayed(userId, services.getConnectionState(), eventId);
        }
    }

    public void onRequestVideo(String prepareId, String placement, AdsRequestPersonalizedEnum personalized) {
        GSLogger.info("--- OnRequestVideo: " + prepareId + " / " + placement + ", personalized = " + personalized);
        for (StatsSender s : copySenders()) {
            s.onRequestVideo(userId, services.getConnectionState(), prepareId, placement, personalized);
        }
    }

    public void onRequestVideoCompleted(String prepareId, String placement, String vendor, String vendorAdId, AdsRequestPersonalizedEnum personalized) {
        GSLogger.info("--- OnRequestVideoCompleted: " + prepareId + " / " + placement + " / " + vendor + " / " + vendorAdId + ", personalized = " + personalized);
        for (StatsSender s : copySenders()) {
            s.onRequestVideoCompleted(userId, services.getConnectionState(), prepareId, placement, vendor, vendorAdId, personalized);
        }
    }

    public void onRequestVideoFailed(String prepareId, String eventId, String vendor, String vendorAdId, String errorText, AdsRequestPersonalizedEnum personalized) {
        GSLogger.info("--- OnRequestVideoFailed: " + prepareId + " / " + eventId + " / " + vendorAdId + " / " + errorText + ", personalized = " + personalized);
        for (StatsSender s : copySenders()) {
            s.onRequestVideoFailed(userId, services.getConnectionState(), prepareId, eventId, vendor, vendorAdId, errorText, personalized);
        }
    }

    public void onResume() {
        GSLogger.info("--- OnResume");
        for (StatsSender s : copySenders()) {
            s.onResume(services.getConnectionState());
        }
    }

    public void onSettingsUpdated() {
        for (StatsSender s : copySenders()) {
            s.onSettingsUpdated();
        }
    }

    public void onSlotOnScreen(String type, String source, String placement, boolean webViewExists, boolean consentRequired, boolean loadFromCache) {
        GSLogger.info("--- OnSlotOnScreen: " + type + " / " + source + " / " + placement + " / " + webViewExists + " / " + consentRequired);
        for (StatsSender s : copySenders()) {
            s.onSlotOnScreen(userId, services.getConnectionState(), type, source, placement, webViewExists, consentRequired, loadFromCache);
        }
    }

    public void onVideoFinished(String s, String eventId, String fromOnResume, boolean status, boolean videoLoadedOnResume,
                                String vendor, String prepareId, String placement1, String placement2) {
        GSLogger.info("--- OnVideoFinished: " + eventId + " / " + fromOnResume + " / " + status + " / " + videoLoadedOnResume + " / " + vendor + " / " + prepareId + " / " + placement1 + " / " + placement2);
        for (StatsSender s2 : copySenders()) {
            s2.onVideoFinished(userId, services.getConnectionState(), s, eventId, fromOnResume, status, videoLoadedOnResume, vendor, prepareId, placement1, placement2);
        }
    }

    public void onVideoStarted(String s, String eventId, String fromOnResume, String vendor, String videoId, String prepareId) {
        GSLogger.info("--- OnVideoStarted: " + eventId + " / " + fromOnResume + " / " + vendor + " / " + videoId + " / " + prepareId);
        for (StatsSender s2 : copySenders()) {
            s2.onVideoStarted(userId, services.getConnectionState(), s, eventId, fromOnResume, vendor, videoId, prepareId);
        }
    }

    /**
     * Expects a prefix on the event; trackLegacy sends the same way without the prefix alert.
     */
    public void track(StatsEvent event) {
        sendEvent(event, true /*needPrefix*/);
    }

    public void trackLegacy(StatsEvent event) {
        sendEvent(event, false /*needPrefix*/);
    }

    /**
     * Reaches only senders whose names appear in sendersList and calls each sender's dispatchEvent
     * instead of sendEvent. No prefix alert is raised.
     */
    public void sendUnfiltered(StatsEvent event, String[] sendersList) {
        GSLogger.info("--- Sending unfiltered event: " + event.name + " to " + Arrays.toString(sendersList));
        for (StatsSender s : copySenders()) {
            if (containsString(sendersList, s.getSenderName())) {
                s.dispatchEvent(userId, event);
            }
        }
    }

    /**
     * Example: with senders A, B and C where B was registered early, A and C receive the event and
     * B does not.
     */
    public void sendQueued(StatsEvent event) {
        GSLogger.info("--- Sending queued event: " + event.name);
        List<StatsSender> sendersList = copySenders();
        List<StatsSender> earlySenders = copyEarlySenders();
        for (StatsSender s : sendersList) {
            boolean alreadySend = false;
            for (StatsSender es : earlySenders) {
                if (s == es) {
                    alreadySend = true;
                    GSLogger.info("Consider event '" + event.name + "' already send for early sender: " + es.senderName);
                    break;
                }
            }
            if (!alreadySend) {
                s.sendEvent(userId, event);
            }
        }
    }

    /**
     * Senders receive the server settings user id here, not this tracker's userId.
     */
    public void setAfId(String afID) {
        GSLogger.info("Stats.SetAFID: " + afID);
        for (StatsSender s : copySenders()) {
            s.onAfIdSet(services.getServerSettings().getUserId(), afID);
        }
    }

    public void setUserId(String id) {
        // Stored before notifying, so this and every later broadcast carries the new id.
        userId = id;
        GSLogger.info("Stats.SetUserID: " + userId);
        for (StatsSender s : copySenders()) {
            s.onUserIdSet(userId, services.getServerSettings().getAfid());
        }
    }

    /**
     * Calls the static GSConsent.ShouldShowBanner through reflection. Any failure, including a
     * missing method or a null result that cannot be unboxed, is logged and returns false.
     */
    public boolean shouldSendSplashShown() {
        boolean result = false;
        try {
            int defaultCode = GSConsent.DEFAULT_CODE;
            Method method = GSConsent.class.getMethod("ShouldShowBanner");
            result = (Boolean) method.invoke(null);
        } catch (Exception e) {
            GSLogger.warning("ShouldSendEventSplashShown: exception: " + e.toString() + " (" + e.getMessage() + ")");
        }
        return result;
    }

    /**
     * Adds the sender to both lists under one lock. Then, outside the lock, it replays GSServices'
     * delayed events to this sender alone with the prefix check on.
     */
    public StatsTracker withEarlySender(StatsSender sender) {
        synchronized (senders) {
            GSLogger.info("Stats: WithEarlySender (events won't be delayed until settings): " + sender.senderName);
            senders.add(sender);
            earlySenders.add(sender);
        }
        List<StatsEvent> delayedEvents = services.getDelayedEvents();
        if (!delayedEvents.isEmpty()) {
            GSLogger.info("Stats: WithEarlySender: sending " + delayedEvents.size() + " delayed events to early sender: " + sender.getSenderName());
            List<StatsSender> sendersList = new LinkedList<StatsSender>();
            sendersList.add(sender);
            for (StatsEvent event : delayedEvents) {
                dispatchEvent(event, true, sendersList);
            }
        }
        return this;
    }

    /**
     * A regular sender gets no replay of delayed events and is not skipped by sendQueued.
     */
    public StatsTracker withSender(StatsSender sender) {
        synchronized (senders) {
            GSLogger.info("Stats: WithSender: " + sender.senderName);
            senders.add(sender);
        }
        return this;
    }

    protected void sendAppLaunch() {
        services.trackEventA(new StatsEvent("App_launch"));
    }

    /**
     * Runs initSenders whatever the advertising lookup returned.
     */
    @Override
    public void onAdvertisingInfo(boolean success, boolean limitAdTracking, String adId) {
        initSenders();
    }

    /**
     * Synchronized on this tracker, so activation calls run one at a time and each hasSender check
     * is followed by its add. The duplicate check looks for a sender named AMA_SENDER. A missing
     * activity is logged as an error, but activation still goes ahead, and any exception is logged
     * and swallowed.
     */
    public synchronized void activateAwsSender(Context context, String privateKey, String publicKey, boolean early) {
        try {
            if (services.getActivity() == null) {
                GSLogger.error("Stats.ActivateAWSSender() is called before GSServices.Init() which may be called even if local notification received and through this break KPI metrics");
            }
            GSLogger.info("Activating AWS Sender: " + privateKey + " / " + publicKey + ", early: " + early);
            if (!hasSender(AMA_SENDER)) {
                // The sender receives the application context rather than the caller's context.
                AwsStatsSender sender = new AwsStatsSender(services, context.getApplicationContext(), privateKey, publicKey);
                if (early) {
                    withEarlySender(sender);
                } else {
                    withSender(sender);
                }
            } else {
                GSLogger.info("It's already activated!");
            }
        } catch (Exception e) {
            GSLogger.error("Can't activate AWS Sender: " + e.getMessage());
        }
    }

    public synchronized void activateFirebaseSender(boolean early) {
        try {
            GSLogger.info("Activating Firebase Sender: " + "early: " + early);
            // The duplicate check here looks for a sender named FIREBASE_SENDER.
            if (!hasSender(FIREBASE_SENDER)) {
                FirebaseStatsSender sender = new FirebaseStatsSender(services);
                if (early) {
                    withEarlySender(sender);
                } else {
                    withSender(sender);
                }
            } else {
                GSLogger.info("It's already activated!");
            }
        } catch (Exception e) {
            GSLogger.error("Can't activate Firebase Sender: " + e.getMessage());
        }
    }

    /**
     * Returns true only the first time a key is seen. A stored 0 means unseen, and the current
     * time is then written with apply, which updates memory at once and saves to disk
     * asynchronously. The keys install, purchase, startloading and endloading share the file
     * SettingsCache.trafFile.
     */
    public boolean isFirstOccurrence(String event) {
        long existingOccurrence = services.getContext().getSharedPreferences(SettingsCache.trafFile, Context.MODE_PRIVATE).getLong(event, 0);
        if (existingOccurrence == 0) {
            SharedPreferences.Editor preferencesEditor = services.getContext().getSharedPreferences(SettingsCache.trafFile, Context.MODE_PRIVATE).edit();
            preferencesEditor.putLong(event, System.currentTimeMillis());
            preferencesEditor.apply();
            return true;
        }
        return false;
    }

    protected void sendFirstLoadingFinish() {
        services.trackEventA(new StatsEvent("First_loading_finish"));
    }

    /**
     * Calls equals on each array element, so an empty array returns false.
     */
    public boolean containsString(String[] array, String value) {
        for (String s : array) {
            if (s.equals(value)) {
                return true;
            }
        }
        return false;
    }

    protected void sendFirstLoadingStart() {
        services.trackEventA(new StatsEvent("First_loading_start"));
    }

    /**
     * The parameters map to attributes as assetName to type, stage to assets_type and
     * errorDescription to connection; sendAssetsDownloadStart uses the same mapping.
     */
    public void sendAssetsDownloadFinish(String assetName, int assetSize, int timeSeconds, String stage, String errorDescription) {
        services.trackEventA(new StatsEvent("Assets_download_finish")
                .addAttribute("type", assetName)
                .addAttribute("assets_type", stage)
                .addAttribute("connection", errorDescription)
                .addIntMetric("size", assetSize)
                .addIntMetric("time_spent", timeSeconds)
        );
    }

    protected void sendFirstBuy() {
        services.trackEventA(new StatsEvent("af_firstbuy"));
    }

    public void sendAssetsDownloadStart(String assetName, int assetSize, int timeSeconds, String stage, String errorDescription) {
        services.trackEventA(new StatsEvent("Assets_download_start")
                .addAttribute("type", assetName)
                .addAttribute("assets_type", stage)
                .addAttribute("connection", errorDescription)
                .addIntMetric("size", assetSize)
                .addIntMetric("time_spent", timeSeconds)
        );
    }

    protected void sendInstall() {
        services.trackEventA(new StatsEvent("Install"));
    }

    /**
     * Call startLoading first, or both differences are measured from 0. Example: start at 1000 and
     * finish at 4000 gives 3000 and 3000; a second finish at 6000 gives 5000 and 2000.
     */
    public void sendFinishLoading() {
        if (isFirstOccurrence("endloading")) {
            sendFirstLoadingFinish();
        }
        long time = System.currentTimeMillis();
        services.trackEventA(new StatsEvent("Finish_loading")
            .addDoubleMetric("time_since_start", time - startLoadingTime)
            .addDoubleMetric("time_since_prev", time - prevLoadingTime)
        );
        // Each finish becomes the baseline for the next time_since_prev.
        prevLoadingTime = time;
    }

    public void sendLevelUp(int levelNumber) {
        services.trackEventA(new StatsEvent("Levelup").addIntMetric("level", levelNumber));
    }

    @Deprecated
    public void sendPurchaseLegacy(String eventName, String country, String price, String currency, String sku, int amount,
                                   boolean isRecurring, String extra, boolean isRestored)
    {
        GSLogger.info("Stats: EventPurchase: variant 3, consider it's already validated");
        sendPurchase(eventName, country, price, currency, sku, amount, isRecurring, extra, isRestored);
    }

    public void sendSplashShown() {
        GSLogger.info("Stats: EventSplashShown");
        services.trackEventA(new StatsEvent("Splash_shown"));
    }

    /**
     * Both metrics are sent as 0, and the timestamps are reset only after the event, so this call
     * becomes the baseline for sendFinishLoading.
     */
    public void startLoading() {
        if (isFirstOccurrence("startloading")) {
            sendFirstLoadingStart();
        }
        services.trackEventA(new StatsEvent("Start_loading")
                .addIntMetric("time_since_start", 0)
                .addIntMetric("time_since_prev", 0)
        );
        startLoadingTime = System.currentTimeMillis();
        prevLoadingTime = System.currentTimeMillis();
    }

    public void finishTutorial() {
        services.trackEventA(new StatsEvent("Tutorial_finish")
                .addDoubleMetric("time_since_start", System.currentTimeMillis() - tutorialStartTime));
    }

    public void startTutorial() {
        // Set before the event, so its own metric is about 0. finishTutorial and sendTutorialStep
        // measure from this moment.
        tutorialStartTime = System.currentTimeMillis();
        services.trackEventA(new StatsEvent("Tutorial_start")
                .addDoubleMetric("time_since_start", System.currentTimeMillis() - tutorialStartTime));
    }

    public void sendTutorialStep(String name) {
        services.trackEventA(new StatsEvent("Tutorial_step")
                .addAttribute("step", name)
                .addDoubleMetric("time_since_start", System.currentTimeMillis() - tutorialStartTime));
    }

    /**
     * Returns the first sender with that name, or null when there is none.
     */
    public StatsSender findSender(String senderName) {
        synchronized (senders) {
            for (StatsSender sender : senders) {
                if (sender.senderName.equals(senderName)) {
                    return sender;
                }
            }
        }
        return null;
    }

    /**
     * Callers iterate this copy without holding the lock, so sender callbacks never block
     * registration, and senders added mid-broadcast wait for the next call.
     */
    public List<StatsSender> copySenders() {
        List<StatsSender> result = new LinkedList<StatsSender>();
        synchronized (senders) {
            for (StatsSender sender : senders) {
                result.add(sender);
            }
        }
        return result;
    }

    public List<StatsSender> copyEarlySenders() {
        List<StatsSender> result = new LinkedList<StatsSender>();
        // Locks on senders, the same monitor withEarlySender holds while adding to earlySenders.
        synchronized (senders) {
            for (StatsSender sender : earlySenders) {
                result.add(sender);
            }
        }
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasSender(String senderName) {
        synchronized (senders) {
            for (StatsSender sender : senders) {
                if (sender.getSenderName().equals(senderName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onAuctionCompleted(String prepareId, String placement, String vendor,
                                   String vendorAdId, float price) {
        GSLogger.info("--- OnAuctionCompleted: " + prepareId + " / " + vendor + " / " + vendorAdId + " / " + price);
        for (StatsSender s : copySenders()) {
            s.onAuctionCompleted(userId, services.getConnectionState(), prepareId, placement, vendor, vendorAdId, price);
        }
    }

    public void onAuctionFailed(String prepareId, String placement, String errorText) {
        GSLogger.info("--- OnAuctionFailed: " + prepareId + " / " + errorText);
        for (StatsSender s : copySenders()) {
            s.onAuctionFailed(userId, services.getConnectionState(), prepareId, placement, errorText);
        }
    }

    public void onAuctionStarted(String prepareId, String placement, String lastVendor) {
        GSLogger.info("--- OnAuctionStarted: " + prepareId + " / " + lastVendor);
        for (StatsSender s : copySenders()) {
            s.onAuctionStarted(userId, services.getConnectionState(), prepareId, placement, lastVendor);
        }
    }

    public void onAuctionTimedout(String prepareId, String placement, String lastVendor) {
        GSLogger.info("--- OnAuctionTimedout: " + prepareId + " / " + lastVendor);
        for (StatsSender s : copySenders()) {
            s.onAuctionTimedout(userId, services.getConnectionState(), prepareId, placement, lastVendor);
        }
    }

    public void onBidderFailed(String prepareId, String placement, String vendor) {
        GSLogger.info("--- OnBidderFailed: " + prepareId + " / " + placement + " / " + vendor);
        for (StatsSender s : copySenders()) {
            s.onBidderFailed(userId, services.getConnectionState(), prepareId, placement, vendor);
        }
    }

    /**
     * Install is sent only on the first stored occurrence, and App_launch on every call.
     */
    public void onAppStart() {
        if (isFirstOccurrence("install")) {
            sendInstall();
        }
        sendAppLaunch();
    }
}
