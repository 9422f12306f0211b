/*
 * Routes native game statistics callbacks to two analytics back ends: GSServices custom events and
 * the StatsTracker. Both are fetched from GIAdsWrapper on every send, and the send is skipped when
 * they are null. register() attaches the static native listener and an activity lifecycle
 * listener, and the lifecycle listener stores the created activity in the singleton. Most
 * callbacks are then posted to that activity's UI thread through runOnActivity and wrapped by
 * runSafely, so exceptions are printed and recorded to Crashlytics. SDK init records wait in a
 * static list and are sent as SDK_Init events once services are available.
 */
package ads.wrapper;

import android.os.Bundle;

import app.analytics.StatsEvent;
import app.analytics.StatsTracker;

import com.elravo.tribez3gp.BuildDataProvider;
import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.swig.ResourceLack;
import com.elravo.tribez3gp.swig.ResourcesLackInfo;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.elravo.tribez3gp.swig.User;
import com.jalnolix.gsservices.GSServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

/**
 * Bridge class for broadcasting events from native code to the statistics services.
 */

public class StatisticsBridge {

    /**
     * Name and version of an initialised SDK, queued by addSdkInit and sent as the name and
     * version attributes of an SDK_Init event.
     */
    public final static class SdkInitInfo {
        public String name;
        public String version;

        public SdkInitInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }
    }

    /**
     * Created by getInstance on first use; holds the activity that runOnActivity posts to.
     */
    private static StatisticsBridge instance;
    /**
     * Static so SDK inits can be queued before the singleton or services exist; entries stay here
     * until sendPendingSdkInits finds services and clears the list.
     */
    private static final ArrayList<SdkInitInfo> pendingSdkInits = new ArrayList<>();

    /**
     * Null until the lifecycle listener sees an activity created; each later create replaces it,
     * so events go to the newest activity.
     */
    private TheTribezActivity activity;

    /**
     * Its create callback stores the activity, which is what lets runOnActivity start delivering
     * events.
     */
    private final static TheTribezActivityListener activityCallback = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity theTribezActivity, Bundle savedInstanceState) {
            StatisticsBridge.getInstance().activity = theTribezActivity;
        }
    };

    /**
     * Receives the native statistics callbacks and posts each one, with its arguments captured in
     * a lambda, to the UI thread. The two level callbacks differ: they update the cached level and
     * push it to services on the calling thread.
     */
    private final static StatisticsListener statisticsListener = new StatisticsListener() {
        @Override
        public void IntroStarted() {
            runOnActivity(()->sendIntroStarted());
        }

        @Override
        public void IntroMessageSkipped(String key) {
            runOnActivity(()->sendIntroMessageSkipped(key));
        }

        @Override
        public void IntroSkipped() {
            runOnActivity(()->sendIntroSkipped());
        }

        @Override
        public void IntroCompleted() {
            runOnActivity(()->sendIntroFinished());
        }

        @Override
        public void StartLoading() {
            runOnActivity(()->sendStartLoading());
        }

        @Override
        public void FinishLoading() {
            runOnActivity(()->sendFinishLoading());
        }

        @Override
        public void TutorialStarted() {
            runOnActivity(()->sendTutorialStart());
        }

        @Override
        public void TutorialStep(int index, String name) {
            // Only the step name is reported; the index is ignored.
            runOnActivity(()->sendTutorialStep(name));
        }

        @Override
        public void TutorialCompleted() {
            runOnActivity(()->sendTutorialFinish());
        }

        @Override
        public void GameStarted() {
            runOnActivity(this::sendGameFreeEvent);
        }

        @Override
        public void AppLaunch(int buildVersion) {
            // The build version argument is not reported; only a bare Start_game event is sent.
            runOnActivity(()->sendStartGame());
        }

        @Override
        public void LackOfResourcesDialogClosed(ResourcesLackInfo lacksInfo) {
            // Posts one No_resources event per lack. The getters run here on the calling thread
            // and their values are copied into finals, so each posted runnable keeps its own
            // lack's numbers instead of reading the native object later.
            for (int i = 0; i < lacksInfo.getLacks().size(); i++) {
                final ResourceLack lack = lacksInfo.getLacks().get(i);
                final String typekey = lack.getTypeKey();
                final int lackAmount = lack.getLackAmount();
                final int boughtAmount = lack.getBoughtAmount();
                // For example, lacked 5 and bought 5 gives result 1, and bought 3 gives 0.
                runOnActivity(()-> sendNoResources(typekey, lackAmount, boughtAmount));
            }
        }

        @Override
        public void UserLoaded(User u) {
            // Caches the level for the Game_Free event and sends it to services directly, without
            // the activity check, so it applies even before an activity exists.
            level = u.GetLevel();
            sendLevel(level);
        }

        @Override
        public void UserLevelIncreased(int level) {
            // Unlike UserLoaded, this also posts a level-up event to the tracker, while the cached
            // level and the services level are updated at once.
            this.level = level;
            sendLevel(level);
            runOnActivity(()->sendLevelUp(level));
        }

        @Override
        public void PaymentValidated(String orderId, String productId, float valueUSD, String currencyCode) {
            // productId moves to the last argument.
            runOnActivity(()->sendPurchase(orderId, valueUSD, currencyCode, productId));
        }

        @SuppressWarnings("SameParameterValue")
        @Override
        public void AssetsDownloadStarted(String assetName, int assetSize, String error, String errorDescription) {
            // error is not reported.
            runOnActivity(()->sendAssetsDownloadStarted(assetName, assetSize, errorDescription));
        }

        @SuppressWarnings("SameParameterValue")
        @Override
        public void AssetsDownloadFinished(String assetName, int assetSize, int timeSeconds, String error, String errorDescription) {
            // The error code is dropped here too; only the description is forwarded.
            runOnActivity(()->sendAssetsDownloadFinished(assetName, assetSize, timeSeconds, errorDescription));
        }

        @Override
        public void DbProfileCreated() {
            runOnActivity(()->sendDbProfileCreated());
        }

        @Override
        public void BankSessionClosed(String bankType, boolean isDefault, String result) {
            // isDefault is dropped.
            runOnActivity(()->sendBankSessionClosed(bankType, result));
        }

        @Override
        public void GameLoadingState(String stage) {
            runOnActivity(()->sendGameLoadingState(stage));
        }

        // Last level from UserLoaded or UserLevelIncreased; it stays 0 until one of them runs, so
        // a Game_Free event sent earlier reports level 0.
        private int level;

        // The send helpers fetch their back end on every call and do nothing when it is null, so
        // events fired before GIAdsWrapper has one are lost, not queued.
        private static void sendIntroStarted() {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                services.trackEventC(new StatsEvent("Intro").addAttribute("type", "started"));
            }
        }

        private static void sendIntroMessageSkipped(String messageId) {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                services.trackEventC(new StatsEvent("Intro").addAttribute("type", "Message skipped " + messageId));
            }
        }

        private static void sendIntroSkipped() {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                services.trackEventC(new StatsEvent("Intro").addAttribute("type", "skipped"));
            }
        }

        private static void sendIntroFinished() {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                services.trackEventC(new StatsEvent("Intro").addAttribute("type", "finished"));
            }
        }

        private static void sendStartLoading() {
            // Tracker-based events also write a log line, but only when the tracker is present.
            StatsTracker LA = GIAdsWrapper.getStatsTracker();
            if (LA != null) {
                Log2.info("GIAdsStats", "EventStartLoading");
                LA.startLoading();
            }
        }

        private static void sendFinishLoading() {
            StatsTracker LA = GIAdsWrapper.getStatsTracker();
            if (LA != null) {
                Log2.info("GIAdsStats", "EventFinishLoading");
                LA.sendFinishLoading();
            }
        }

        private static void sendTutorialStart() {
            StatsTracker LA = GIAdsWrapper.getStatsTracker();
            if (LA != null) {
                Log2.info("GIAdsStats", "EventTutorialStart");
                LA.startTutorial();
            }
        }

        private static void sendTutorialStep(String stepId) {
            StatsTracker LA = GIAdsWrapper.getStatsTracker();
            if (LA != null) {
                Log2.info("GIAdsStats", "EventTutorialStep " + stepId);
                LA.sendTutorialStep(stepId);
            }
        }

        private static void sendTutorialFinish() {
            StatsTracker LA = GIAdsWrapper.getStatsTracker();
            if (LA != null) {
                Log2.info("GIAdsStats", "EventTutorialFinish");
                LA.finishTutorial();
            }
        }

        private static void sendLevelUp(int level) {
            StatsTracker LA = GIAdsWrapper.getStatsTracker();
            if (LA != null) {
                Log2.info("GIAdsStats", "EventLevelUp");
                LA.sendLevelUp(level);
            }
        }

        private static void sendLevel(int level) {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                services.setLevel(level);
            }
        }

        private static void sendStartGame() {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                services.trackEventC(new StatsEvent("Start_game"));
            }
        }

        private void sendGameFreeEvent() {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                // Non-static because it reads the cached level at send time. Country, user id and
                // the paying flag come from the server settings, and paying is 1 for a payer and 0
                // otherwise.
                services.trackEventC(new StatsEvent("Game_Free")
                        .addIntMetric("level", level)
                        .addAttribute("country", services.getServerSettings().getCountry())
                        .addAttribute("user_id", services.getServerSettings().getUserId())
                        .addAttribute("dev_id", services.getDeviceId())
                        .addIntMetric("paying", services.getServerSettings().isPayer()?1:0));
            }
        }

        /**
         * Tracks a lacked resource and whether enough of it was bought.
         */
        private static void sendNoResources(final String res, final int amount, final int bought) {
            GSServices services = GIAdsWrapper.getServices();
            // Logged before the null check, so the line appears even when the event cannot be
            // sent.
            Log2.info("GIAdsStats", "EventNoResource " + res + ", " + amount);
            if (services != null) {
                services.trackEventC(new StatsEvent("No_resources")
                        .addAttribute("res_name", res)
                        .addIntMetric("amount", amount)
                        .addIntMetric("result", bought >= amount ? 1 : 0));
            }
        }

        private static void sendPurchase(final String orderId, final float price, final String currency, final String productId) {
            StatsTracker LA = GIAdsWrapper.getStatsTracker();
            // Reported only if GIAdsWrapper holds a ProductInfo under this order id and both the
            // tracker and services exist; otherwise nothing is sent. Title and stored currency
            // come from that ProductInfo, the price becomes text (4.99f gives "4.99"), and
            // productId fills two argument slots.
            final ProductInfo info = GIAdsWrapper.getInstance().getPurchases().get(orderId);
            if ((info != null) && (LA != null)) {
                Log2.info("GIAdsStats", "EventPurchase " + price + currency);
                GSServices services = GIAdsWrapper.getServices();
                if(services != null) {
                    // The sandbox flag is read from the native payment object held by services.
                    boolean isSandbox = services.getNativePay().IsSandbox();
                    LA.sendPurchaseLegacy(info.getTitle(), info.getCurrency(), String.valueOf(price), currency, productId, 1, true, productId, isSandbox);
                }
            }
        }

        private static void sendAssetsDownloadStarted(final String assetName, final int assetSize, final String errorDescription) {
            StatsTracker LA = GIAdsWrapper.getStatsTracker();
            if (LA != null) {
                Log2.info("GIAdsStats", "EventAssetsDownloadStartWithType");
                // A download start always reports a time of 0 and the stage "started".
                LA.sendAssetsDownloadStart(assetName, assetSize, 0, "started", errorDescription);
            }
        }

        private static void sendAssetsDownloadFinished(final String assetName, final int assetSize, final int timeSeconds, final String errorDescription) {
            StatsTracker LA = GIAdsWrapper.getStatsTracker();
            if (LA != null) {
                Log2.info("GIAdsStats", "EventAssetsDownloadFinishWithType");
                LA.sendAssetsDownloadFinish(assetName, assetSize, timeSeconds, "finished", errorDescription);
            }
        }

        private static void sendDbProfileCreated() {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                services.trackEventC(new StatsEvent("DB_profile_created"));
            }
        }

        private static void sendBankSessionClosed(String bnkNoticeType, String resultType) {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                // The result string is passed on as received, under the event name Bank_hud.
                services.trackEventC(new StatsEvent("Bank_hud")
                        .addAttribute("bank_type", bnkNoticeType)
                        .addAttribute("result", resultType));
            }
        }

        private static void sendGameLoadingState(String stateName) {
            GSServices services = GIAdsWrapper.getServices();
            if (services != null) {
                services.trackEventC(new StatsEvent("Loading_step").addAttribute("step", stateName));
            }
        }
    };

    /**
     * Private so only getInstance creates it; creating it also tries to flush any SDK inits queued
     * so far.
     */
    private StatisticsBridge() {
        sendPendingSdkInits();
    }

    /**
     * Null records are ignored. The record is queued first, then a flush is tried. getInstance
     * creates the singleton if needed, so the flush runs on every call but only sends when
     * services exist.
     */
    public static void addSdkInit(SdkInitInfo sdkInit) {
        if (sdkInit == null) {
            return;
        }
        Log2.info("GIAdsStats", "AddSdkInitEvent " + sdkInit.name + ", " + sdkInit.version);
        pendingSdkInits.add(sdkInit);
        if (getInstance() != null) {
            getInstance().sendPendingSdkInits();
        }
    }

    /**
     * The first call creates the instance, whose constructor flushes queued SDK inits.
     */
    public static StatisticsBridge getInstance(){
        if (instance == null){
            instance = new StatisticsBridge();
        }
        return instance;
    }

    /**
     * Both listeners are static fields, so every call hands over the same two objects.
     */
    public static void register() {
        Statistics.GetInstance().AddListener(statisticsListener);
        TheTribezActivity.addLifecycleListener(activityCallback);
    }

    /**
     * Catches any Exception from an event sender, prints it and records it with Crashlytics, so a
     * failing send does not propagate out of the posted runnable.
     */
    private static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Events are dropped until the activity has been created.
    private static void runOnActivity(Runnable runnable) {
        // The activity is checked when the event arrives; the runnable itself runs later on the UI
        // thread.
        if (getInstance().activity != null) {
            getInstance().activity.runOnUiThread(()->runSafely(runnable));
        }
    }

    /**
     * Sends each queued record with the app version name added, then empties the queue. If
     * services are null the records are kept for a later call from the constructor or addSdkInit.
     */
    public void sendPendingSdkInits() {
        GSServices services = GIAdsWrapper.getServices();
        if(services != null) {
            for (SdkInitInfo init : pendingSdkInits) {
                Log2.info("GIAdsStats", "EventSdkInit " + init.name + ", " + init.version);
                services.trackEventC(new StatsEvent("SDK_Init")
                        .addAttribute("name", init.name).addAttribute("version", init.version)
                        .addAttribute("app_version", BuildDataProvider.getVersionName()));
            }
            pendingSdkInits.clear();
        }
    }
}
