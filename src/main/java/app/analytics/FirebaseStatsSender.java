/*
 * Forwards selected game and ad events to Firebase Analytics, and periodically pulls Firebase
 * Remote Config to turn its "pred_" and "bonus_" keys into analytics events and bonus callbacks.
 * The constructor sets up analytics and then starts remote config even if that setup threw; remote
 * config setup runs the first throttled fetch, and onResume triggers later fetches through the
 * same throttle. The callbacks that log set the Firebase user id from their first string argument,
 * then log a Bundle of string parameters; many other callbacks are empty. A fetch goes from
 * fetchConfigIfDue to a background task that waits for an activity, then to fetchConfigOnUiThread
 * on that activity's UI thread. lastFetchTime is the only state kept between fetch calls.
 */
package app.analytics;

import android.os.Bundle;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.stats.AdsRequestPersonalizedEnum;
import com.jalnolix.gsservices.utils.GSLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import ads.settings.AdsSettings;
import ads.settings.SettingsCache;
import app.support.BackgroundTask;

import java.util.Map;
import java.util.Set;

class FirebaseStatsSender extends StatsSender {
    /**
     * Stays null if FirebaseAnalytics.getInstance throws in the constructor; every method that
     * uses it does so inside a try block, so such a failure only shows up in the log.
     */
    private FirebaseAnalytics analytics;
    /**
     * Server-time seconds of the last fetch that passed the throttle; it is 0 until then, so the
     * first check compares the raw server time with fetch_min_time.
     */
    private long lastFetchTime = 0;
    /**
     * Set by createRemoteConfig; both fetchConfigIfDue and fetchConfigOnUiThread read it.
     */
    private FirebaseRemoteConfig remoteConfig;

    public FirebaseStatsSender(GSServices base) {
        super(StatsTracker.FIREBASE_SENDER);
        // Analytics setup and initialize share one try, so if getInstance throws, initialize is
        // skipped as well.
        try {
            this.analytics = FirebaseAnalytics.getInstance(base.getContext());
            this.initialize(base, "firebase_filter");
            GSLogger.info("FirebaseStatsSender: Firebase inited");
        } catch (Exception ex) {
            GSLogger.info("FirebaseStatsSender: Firebase failed to init: " + ex.getMessage());
        }

        // Runs outside the try above, so remote config is set up whatever happened to analytics;
        // it also issues the first fetch.
        this.createRemoteConfig();
    }

    @Override
    public void onPurchase(String event, String mediation, String loginType, String arrivalCompanyId, String arrivalEvent, String arrivalCreativeId, int companyTemplateId, boolean enabled, boolean allowsNonEnabled) {
    }

    @Override
    public void onItemUsed(String event, int resourceId, String type) {
        try {
            // The event argument becomes the Firebase user id, just as the first string argument
            // does in the other logging callbacks.
            this.analytics.setUserId(event);
            Bundle bundle = new Bundle();
            bundle.putString("gameslot", type);
            this.analytics.logEvent("item_used", bundle);
            GSLogger.info("Firebase: item_usedt");
        } catch (Exception ex) {
            GSLogger.info("Firebase: failed: " + ex.getMessage());
        }
    }

    @Override
    public void onAfIdSet(String event, String param) {

    }

    @Override
    public void onAuctionCompleted(String event, int resourceId, String type, String needOfferId, String value, String inappType, float count) {

    }

    @Override
    public void onAuctionFailed(String providerId, int errorCode, String adId, String adError, String adTag) {

    }

    @Override
    public void onAuctionStarted(String providerId, int errorCode, String adId, String adError, String adTag) {

    }

    @Override
    public void onAuctionTimedout(String providerId, int errorCode, String adId, String adError, String adTag) {

    }

    @Override
    public void onBidderFailed(String providerId, int errorCode, String adId, String adError, String adTag) {

    }

    @Override
    public void onImpressionConfirm(String providerId, int errorCode, String adId, String adError, String adCloseState, String adTag, int userLevel) {

    }

    @Override
    public void onInit(String varName, String varValue, int time, String section) {

    }

    @Override
    public void onInitAds(int errorCode, String stageId) {

    }

    @Override
    public void onIncentiveShown(String providerId, int errorCode, String adId, String adError) {

    }

    @Override
    public void onLogGIResult(int a, int b, int c, int d, int e, int f, int g) {

    }

    @Override
    public void onRequestVideo(String position, int code, String provider, String adDescription, AdsRequestPersonalizedEnum isPersonalizedByNetwork) {

    }

    @Override
    public void onRequestVideoCompleted(String position, int code, String provider, String placementId, String mediationName, String adDescription, AdsRequestPersonalizedEnum isPersonalizedByNetwork) {

    }

    @Override
    public void onRequestVideoFailed(String position, int code, String provider, String placementId, String mediationName, String rewardType, String crossPromoRewardType, AdsRequestPersonalizedEnum isPersonalizedByNetwork) {

    }

    @Override
    public void onVideoFinished(String eventName, int rewardIndex, String rewardType, String rewardSetId, String rewardSetVersion, boolean achievement, boolean pawn, String pawnId, String pawnName, String clonThemId, String collectionId) {
        // Only completions flagged as achievements produce a gi_reward event; all others are
        // dropped without any log line.
        if (achievement) {
            try {
                this.analytics.setUserId(eventName);
                Bundle b = new Bundle();
                b.putString("gameslot", rewardType);
                b.putString("slot", rewardSetId);
                b.putString("net", rewardSetVersion);
                b.putString("adid", pawnId);
                b.putString("fid", pawnName);
                this.analytics.logEvent("gi_reward", b);
                GSLogger.info("Firebase: gi_reward");
            } catch (Exception ex) {
                GSLogger.info("Firebase: " + "failed" + ": " + ex.getMessage());
            }
        }
    }

    @Override
    public void onSlotOnScreen(String id, int retries, String type, String deeplinkType, String houseadId, boolean newContent, boolean generalAccess, boolean attempt) {
        try {
            this.analytics.setUserId(id);
            Bundle b = new Bundle();
            b.putString("gameslot", type);
            b.putString("slot", deeplinkType);
            this.analytics.logEvent("ad_prompt", b);
            // The same bundle is logged under two event names, so each slot shown counts once as
            // ad_prompt and once as gi_prompt.
            this.analytics.logEvent("gi_prompt", b);
            GSLogger.info("Firebase: " + "ad_prompt / gi_prompt");
        } catch (Exception ex) {
            GSLogger.info("Firebase: " + "failed" + ": " + ex.getMessage());
        }
    }

    @Override
    public void onVideoStarted(String id, int retries, String type, String deeplinkType, String houseadId, String pawnId, String pawnName, String clonThemId) {
        try {
            this.analytics.setUserId(id);
            // Uses the same parameter keys as gi_reward (gameslot, slot, net, adid, fid), filled
            // from the start-time arguments.
            Bundle b = new Bundle();
            b.putString("gameslot", type);
            b.putString("slot", deeplinkType);
            b.putString("net", houseadId);
            b.putString("adid", pawnId);
            b.putString("fid", pawnName);
            this.analytics.logEvent("gi_impression", b);
            GSLogger.info("Firebase: " + "gi_impression");
        } catch (Exception ex) {
            GSLogger.info("Firebase: " + "failed" + ": " + ex.getMessage());
        }
    }

    @Override
    public void onResume(int level) {
        // Resuming is the trigger for later fetches; the throttle in fetchConfigIfDue decides
        // whether one actually starts.
        this.fetchConfigIfDue();
    }

    @Override
    public void onPause(int level) {
    }

    @Override
    public void onPrerollPlayed(String achievementEvent, int gsServicesCount, String gsServicesType) {
    }

    /**
     * Names get "prefix_" unless skipDefaults is set. For example, prefix "lvl" with attribute "score"
     * gives parameter "lvl_score", and event "end" becomes "lvl_end". Attributes are stored as
     * strings and metrics as doubles.
     */
    @Override
    public void dispatchEvent(String sid, StatsEvent event) {
        try {
            this.analytics.setUserId(sid);

            Bundle bundle = new Bundle();

            for (StatsEvent.Attribute attribute : event.attributes) {
                String paramName;

                if (event.skipDefaults) {
                    paramName = attribute.name;
                } else {
                    paramName = event.prefix + "_" + attribute.name;
                }

                bundle.putString(paramName, attribute.value);

                GSLogger.info(paramName + "=" + attribute.value);
            }

            for (StatsEvent.Metric metric : event.metrics) {
                String paramName;

                if (event.skipDefaults) {
                    paramName = metric.name;
                } else {
                    paramName = event.prefix + "_" + metric.name;
                }

                // A Bundle holds one value per key, so a metric whose final name equals an
                // attribute's replaces that attribute's string value, and later duplicates
                // overwrite earlier ones.
                bundle.putDouble(paramName, metric.value);

                GSLogger.info(paramName + "=" + metric.value);
            }

            String eventName;
            if (event.skipDefaults) {
                eventName = event.name;
            } else {
                eventName = event.prefix + "_" + event.name;
            }

            this.analytics.logEvent(eventName, bundle);
            GSLogger.info("Firebase: " + "custom event: " + eventName);
        } catch (Exception ex) {
            GSLogger.info("Firebase: failed: " + ex.getMessage());
        }
    }

    @Override
    public void onUserIdSet(String name, String value) {
    }

    @Override
    public void flush() {
    }

    public void createRemoteConfig() {
        try {
            // If getInstance throws, remoteConfig stays unset and fetchConfigIfDue is never
            // reached; the exception is only logged as a warning.
            this.remoteConfig = FirebaseRemoteConfig.getInstance();

            this.fetchConfigIfDue();

            GSLogger.info("FirebaseStatsSender: CreateRemoteConfig: remote config was created and fetch was requested");
        } catch (Exception ex) {
            GSLogger.warning("FirebaseStatsSender: CreateRemoteConfig: exception on creating and fetching remote config: " + ex.getMessage());
        }
    }

    /**
     * Throttles fetches to at most one per fetch_min_time (default 60), in
     * server-time seconds. Since lastFetchTime starts at 0, the first call passes once
     * the current time is at least that threshold.
     */
    public void fetchConfigIfDue() {
        // do not allow to fetch remote configs often

        if (services.getServerTime() - this.lastFetchTime < services.getConfig().getSettingInt("fetch_min_time", 60)) {
            // With fetch_min_time 60 and lastFetchTime 1000, a call at server time 1030 returns
            // here (30 < 60), while a call at 1060 proceeds.
            return;
        }

        // The timestamp is recorded before the fetch is even queued, so a fetch that later fails
        // still uses up the whole interval.
        this.lastFetchTime = services.getServerTime();

        // test mode 1 is the developer mode
        boolean manualFetch = (AdsSettings.testMode == 1);

        // In developer mode the SDK's minimum fetch interval drops to 60 seconds, and
        // fetchConfigOnUiThread passes 0 as the cache age, so fresh values are requested instead
        // of cached ones.
        if (manualFetch) {
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchInterval(60)
                    .build();

            this.remoteConfig.setConfigSettingsAsync(configSettings);
            GSLogger.info("FirebaseStatsSender: FetchRemoteConfig: set minimum fetch interval to 60 seconds as being in developer mode");
        }

        // Wait in a background thread for the ongoing 'GSServices.Init()' till there is an activity whose ui thread the fetch can run on

        new BackgroundTask(() -> {
            // Polls once a second with no time limit, and the loop ends only when an activity
            // appears; an interrupted sleep is logged and the loop goes on.
            while (services.getActivity() == null) {
                try {
                    GSLogger.info("FirebaseStatsSender: FetchRemoteConfig: waiting for activity to be present (GSServices.Init() call) for 1 more second...");
                    Thread.sleep(1000);
                } catch (Exception ex2) {
                    GSLogger.warning("FirebaseStatsSender: FetchRemoteConfig: something is wrong during waiting for an activity: " + ex2.getMessage());
                }
            }

            try {
                // The fetch is started from the activity's UI thread, and its completion listener
                // is registered against this same activity.
                services.getActivity().runOnUiThread(() -> this.fetchConfigOnUiThread(manualFetch));
            } catch (Exception ex2) {
                GSLogger.error("FirebaseStatsSender: FetchRemoteConfig: Cannot run ui thread to settle loading enabled, exception: " + ex2.getMessage());
            }
        });
    }

    private void fetchConfigOnUiThread(boolean manualFetch) {
        long cacheLivingSeconds = SettingsCache.cacheTimeoutSeconds;
        // Outside developer mode the allowed cache age is SettingsCache.cacheTimeoutSeconds, so
        // stored values younger than that satisfy the fetch without new data; passing the activity
        // ties the listener to its lifecycle.
        remoteConfig.fetch(manualFetch ? 0 : cacheLivingSeconds).addOnCompleteListener(services.getActivity(), task -> {
            if (task.isSuccessful()) {
                // Processing waits for activate to complete, so getAll and getString below read
                // the newly activated values; the result of activate itself is not checked.
                remoteConfig.activate().addOnCompleteListener(activated -> {

                GSLogger.info("FirebaseStatsSender: FetchRemoteConfig: remote config fetched");

                // Every key and value is logged before any of them is acted on.
                Map<String, FirebaseRemoteConfigValue> VALUES = this.remoteConfig.getAll();

                for (String key : VALUES.keySet()) {
                    FirebaseRemoteConfigValue value = VALUES.get(key);
                    GSLogger.info("FirebaseStatsSender: FetchRemoteConfig: '" + key + "' = '" + value.asString() + "'");
                }

                try {
                    // Each pred_ key is used as an event name, and its value is a comma-separated
                    // list of values sent with that event.
                    Set<String> predicted = remoteConfig.getKeysByPrefix("pred_");
                    GSLogger.info("FirebaseStatsSender: FetchRemoteConfig: got predicted events: " + predicted.size());

                    for (String key : predicted) {
                        try {
                            String data = this.remoteConfig.getString(key);

                            String keyCache = "firebase_remote_config_" + key;
                            boolean hasCache = services.hasSetting(keyCache);

                            // A key with no cached copy is always sent, even when its value is
                            // empty; a value equal to the cache is skipped, so each change is sent
                            // once rather than on every fetch.
                            if (hasCache && data.equals(services.getSetting(keyCache, ""))) {
                                GSLogger.info("FirebaseStatsSender: FetchRemoteConfig: got event: '" + key + "' with '" + data + "' which is equal to locally cached, do nothing");
                                continue;
                            } else {
                                GSLogger.info("FirebaseStatsSender: FetchRemoteConfig: got event: '" + key + "' with '" + data + "' which differs from a cached one '" + services.getSetting(keyCache, "") + "'");
                                // For example "a,b,c" becomes three values, passed to
                                // sendUnfiltered with an event named after the key itself.
                                String[] values = data.split(",");
                                services.getAnalytics().sendUnfiltered(new StatsEvent(key), values);

                                // The cache is written only after sendUnfiltered returns, so if
                                // it throws, the next differing fetch tries again.
                                services.setSettingString(keyCache, data);
                            }
                        } catch (Exception ex2) {
                            // Each key has its own try, so one bad value does not stop the
                            // remaining keys from being processed.
                            GSLogger.warning("FirebaseStatsSender: FetchRemoteConfig: exception on parsing remote config: " + ex2.getMessage());
                        }
                    }

                    // bonus_ keys are not compared with any cache, so every successful fetch hands
                    // each one to onIncomingBonus again.
                    for (String bonus_key : remoteConfig.getKeysByPrefix("bonus_")) {
                        try {
                            String data = this.remoteConfig.getString(bonus_key);
                            services.onIncomingBonus(bonus_key, data);
                        } catch (Exception ex) {
                            GSLogger.warning("FirebaseStatsSender: FetchRemoteConfig: Failed to parse bonuses: " + ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GSLogger.warning("FirebaseStatsSender: FetchRemoteConfig: Failed to parse remove config: " + ex.getMessage());
                }
                });
            } else {
                // A failed fetch is only logged; lastFetchTime has already moved, so the next
                // attempt waits out the full throttle interval.
                Exception ex = task.getException();
                GSLogger.info("FirebaseStatsSender: FetchRemoteConfig: Remote config failed: " + ((ex == null) ? "unknown (no exception)" : ex.getMessage()));
            }
        });
    }
}
