/*
 * Bridges native ad calls to the GSServices hub and its GSAds module. appListener creates the
 * services and the single wrapper instance when the application is created. activityListener then
 * starts the ads, traffic, gameplay and consent modules, forwards pause, resume and activity
 * results, and hands the wrapper to native code. Each Request or Present call goes through
 * withAds, which posts a GSAds prepare or show to the activity's UI thread. Every outcome is
 * queued back to the game thread with NativeApplication.queueRunnable. A prepared rewarded ad is
 * kept in video and prepared interstitials in interstitials, per slot, until the matching Present
 * call takes them.
 */
package ads.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elravo.tribez3gp.Env;
import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.NativeApplication;
import com.elravo.tribez3gp.R;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.swig.GIAdsImpl;
import com.elravo.tribez3gp.swig.TimeSpanVector;
import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.interstitial.auctions.AdsInterstitialType;
import com.jalnolix.gsservices.GSServices;

import ads.settings.SettingsCache;
import app.analytics.StatsTracker;
import app.interstitial.InterstitialRequestCallback;
import app.rewarded.VideoAdRequestCallback;
import bidding.AdsResult;
import bidding.BidCallback;
import interstitial.AdShowCallback;
import interstitial.InterstitialAd2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The ads interface native code calls, over the services hub. GSServices is created with the
 * application and started with the first activity, together with its ads, traffic, gameplay and
 * consent modules. Ad requests run on the UI thread once an activity is resumed; their outcome goes
 * back to native code on the game thread.
 */
public class GIAdsWrapper extends GIAdsImpl {
    private static final String TAG = "GIAdsWrapper";
    /**
     * Code of every failure reported to native code; 0 means none.
     */
    private static final int ERROR = 1;

    /**
     * Set once, in appListener, whether or not the services could be created, so native code
     * always gets an object.
     */
    private static GIAdsWrapper instance;
    /**
     * Null when the GSServices constructor threw; if only onCreate threw, it stays set, so later
     * null checks do not catch that case.
     */
    private static GSServices services;

    /**
     * A concurrent map, so putPurchase and readers of getPurchases need no shared lock.
     */
    private final Map<String, ProductInfo> purchases = new ConcurrentHashMap<>();
    /**
     * Null until an activity create gets past initAds; withAds and the timer methods below test it
     * before any GSAds call.
     */
    private GSAds ads;
    /**
     * The rewarded ad from the last successful RequestVideo; a newer one replaces it, and
     * PresentVideo takes and clears it.
     */
    private AdsResult video;
    /**
     * At most one prepared interstitial per slot; a second ready ad for the same slot replaces the
     * first, and PresentInterstitial removes the entry it shows.
     */
    private final Map<String, InterstitialAd2> interstitials = new HashMap<>();

    private static final TheTribezApplicationListener appListener = new TheTribezApplicationListener() {
        @Override
        public void onTheTribezApplicationCreate(TheTribezApplication application) {
            // The game's server is this machine's stand-in when a run names it.
            String serverUrl = System.getProperty("gs.server.url");
            if (serverUrl != null) {
                GSServices.setServerUrl(serverUrl);
            }
            // When the constructor throws, services stays null and every later step skips the
            // services.
            try {
                services = new GSServices(application, application.getString(R.string.gs_project_id));
                services.onCreate();
            } catch (Exception e) {
                Env.error("GSServices not created", e);
            }
            // Created after services is assigned, so a non-null services also means instance
            // exists.
            instance = new GIAdsWrapper();
        }
    };

    /**
     * Registered before BillingLibraryService's listener, so the services are started when its
     * activity create asks them for the pay module.
     */
    private static final TheTribezActivityListener activityListener = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) {
            // The null check also covers instance, since both are set in appListener.
            if (services != null) {
                // A throw stops the remaining steps; ads stays null only when it comes at or
                // before initAds.
                try {
                    services.init(activity);
                    instance.ads = (GSAds) services.initAds(activity);
                    // Incentives fired by the ads module are shown through showIncentive.
                    instance.ads.SetInsentiveListener(instance::showIncentive);
                    services.initTraf(activity.getString(R.string.appsflyer_dev_key), "");
                    services.initGameplay(activity);
                    services.initConsent(activity, new JSONObject());
                } catch (Exception e) {
                    Env.error("GSServices not started", e);
                }
            }
            // Without ads every request is answered as failed.
            SetAndroidInstance(instance);
        }

        @Override
        public void onTheTribezActivityPause(TheTribezActivity activity) {
            // The lifecycle forwards run only when the services were created.
            if (services != null) {
                services.onPause(activity);
            }
        }

        @Override
        public void onTheTribezActivityResume(TheTribezActivity activity) {
            if (services != null) {
                services.onResume(activity);
            }
        }

        @Override
        public void onTheTribezActivityResult(TheTribezActivity activity, int requestCode, int resultCode, Intent data) {
            if (services != null) {
                services.onActivityResult(requestCode, resultCode, data);
            }
        }
    };

    /**
     * The activity listener reads instance and services, which only the application listener sets,
     * so the application create has to run before any activity create.
     */
    public static void registerCallbacks() {
        TheTribezApplication.addModuleListener(appListener);
        TheTribezActivity.addLifecycleListener(activityListener);
    }

    public static GIAdsWrapper getInstance() {
        return instance;
    }

    public static GSServices getServices() {
        return services;
    }

    /**
     * The services' analytics tracker.
     */
    public static StatsTracker getStatsTracker() {
        // Null when the services were not created.
        return services == null ? null : services.getAnalytics();
    }

    /**
     * The store's public key, which AppsFlyer's purchase validation reads.
     */
    public static void setChannel(String publicKey) {
        SettingsCache.pendingSettings = publicKey;
    }

    /**
     * Purchases by order id, for the purchase event that follows the payment's validation.
     */
    public void putPurchase(String orderId, ProductInfo info) {
        // A second put for the same order id replaces the first.
        purchases.put(orderId, info);
    }

    public Map<String, ProductInfo> getPurchases() {
        return purchases;
    }

    /**
     * Receives the activity that is current when the posted task runs.
     */
    private interface ActivityTask {
        void run(Activity activity);
    }

    /**
     * Runs on the UI thread once an activity is resumed; without ads (the services did not start)
     * the task is not run and failed is reported instead.
     */
    private void withAds(final ActivityTask task, final Runnable failed) {
        // The failure is queued to the game thread, the same thread on which the success callbacks
        // reach native code.
        if (ads == null) {
            NativeApplication.queueRunnable(failed);
            return;
        }
        TheTribezApplication.getInstance().postToActivity(new Runnable() {
            @Override
            public void run() {
                // The activity is read when the task runs, not when it is posted, so it is the one
                // resumed at that moment.
                task.run(TheTribezApplication.getInstance().getActivity());
            }
        });
    }

    @Override
    public void RequestVideo() {
        Log2.info(TAG, "RequestVideo");
        withAds(activity -> ads.PrepareVideo(new VideoAdRequestCallback() {
            @Override
            public void onReady(AdsResult displayer) {
                // Kept for PresentVideo and SendSlotShownEvent; an earlier unshown ad is dropped.
                video = displayer;
                NativeApplication.queueRunnable(() -> OnGIAdsVideoReceived());
            }

            @Override
            public void onFailed(String reason) {
                NativeApplication.queueRunnable(() -> OnGIAdsVideoReceiveFail(ERROR, reason));
            }
        }), () -> OnGIAdsVideoReceiveFail(ERROR, "no ads"));
    }

    @Override
    public void PresentVideo(final String slot) {
        Log2.info(TAG, "PresentVideo " + slot);
        withAds(activity -> {
            // Taking the ad and clearing the field before the show means one prepared ad is shown
            // at most once; a second PresentVideo without a new RequestVideo passes null.
            AdsResult shown = video;
            video = null;
            ads.ShowVideo(slot, activity, shown, new BidCallback() {
                @Override
                public void onShown() {
                    // The recorded show feeds canShow and getRemainingCooldown, which
                    // CanShowPlacement and GetTimeToNext read.
                    ads.GetTimers().recordShow(slot);
                    NativeApplication.queueRunnable(() -> OnGIAdsVideoShowed());
                }

                @Override
                public void onRewarded() {
                    // Both calls share one runnable, so native code gets DidShow and then a
                    // dismiss with code 0 in that order.
                    NativeApplication.queueRunnable(() -> {
                        OnGIAdsVideoDidShow();
                        OnGIAdsVideoShowDismiss(0, "");
                    });
                }

                @Override
                public void onClosed() {
                    // Closing without a reward is reported as a failed dismiss.
                    NativeApplication.queueRunnable(() -> OnGIAdsVideoShowDismiss(ERROR, "closed"));
                }

                @Override
                public void onFailed(String reason) {
                    NativeApplication.queueRunnable(() -> OnGIAdsVideoShowDismiss(ERROR, reason));
                }
            }, Collections.singletonList(slot));
        }, () -> OnGIAdsVideoShowDismiss(ERROR, "no ads"));
    }

    @Override
    public void RequestInterstitial(final String slot) {
        Log2.info(TAG, "RequestInterstitial " + slot);
        withAds(activity -> ads.PrepareInterstitial(slot, new InterstitialRequestCallback() {
            @Override
            public void onReady(InterstitialAd2 displayer) {
                // Stored under its slot so that PresentInterstitial for the same slot can show it.
                interstitials.put(slot, displayer);
                NativeApplication.queueRunnable(() -> OnInterstitialReceived(slot));
            }

            @Override
            public void onFailed(String reason) {
                NativeApplication.queueRunnable(() -> OnInterstitialReceiveFail(slot, ERROR, reason));
            }
        }, AdsInterstitialType.INTERSTITIAL), () -> OnInterstitialReceiveFail(slot, ERROR, "no ads"));
    }

    @Override
    public void PresentInterstitial(final String slot) {
        Log2.info(TAG, "PresentInterstitial " + slot);
        // remove hands over the slot's prepared ad and frees the slot; with none prepared, null is
        // passed.
        withAds(activity -> ads.ShowInterstitial(slot, activity, interstitials.remove(slot), new AdShowCallback() {
            @Override
            public void onShown() {
                ads.GetTimers().recordShow(slot);
                NativeApplication.queueRunnable(() -> OnInterstitialStarted(slot));
            }

            @Override
            public void onClosed() {
                NativeApplication.queueRunnable(() -> OnInterstitialFinished(slot));
            }

            @Override
            public void onFailed(String reason) {
                NativeApplication.queueRunnable(() -> OnInterstitialFail(slot, ERROR, reason));
            }
        }), () -> OnInterstitialFail(slot, ERROR, "no ads"));
    }

    /**
     * An incentive hook fired on a game event: its ad is shown over the game. Native code has no
     * entry for incentives, so how the show went is only logged.
     */
    private void showIncentive(final AdsResult incentive) {
        // Runs through withAds like the native requests, but its outcome goes only to the log.
        withAds(activity -> ads.ShowInsentive(activity, incentive, new BidCallback() {
            @Override
            public void onShown() {
                Log2.info(TAG, "Incentive shown");
            }

            @Override
            public void onRewarded() {
                Log2.info(TAG, "Incentive rewarded");
            }

            @Override
            public void onClosed() {
                Log2.info(TAG, "Incentive closed");
            }

            @Override
            public void onFailed(String reason) {
                Log2.info(TAG, "Incentive failed: " + reason);
            }
        }), null);
    }

    /**
     * The game shows the slot that offers the video.
     */
    @Override
    public void SendSlotShownEvent(String slot) {
        if (ads != null) {
            // Passes the currently prepared rewarded ad, which is null before a RequestVideo
            // succeeds or after PresentVideo has taken it.
            ads.ShownSlot(slot, video, true);
        }
    }

    @Override
    public boolean CanShowPlacement(String slot) {
        // False without ads, so native code does not try a show the wrapper would fail.
        return ads != null && ads.GetTimers().canShow(slot);
    }

    @Override
    public float GetTimeToNext(String slot) {
        // Reports no cooldown (0) when the ads module is missing.
        return ads == null ? 0 : ads.GetTimers().getRemainingCooldown(slot);
    }

    /**
     * The placement waits the given times (seconds) between its shows.
     */
    @Override
    public void RegisterPlacement(String placement, TimeSpanVector times) {
        if (ads == null) {
            return;
        }
        // Converts each time span to whole seconds, in order; for example, spans of 30 s and 2 min
        // give {30, 120}.
        int[] seconds = new int[times.size()];
        for (int i = 0; i < seconds.length; i++) {
            seconds[i] = times.get(i).GetSeconds();
        }
        ads.GetTimers().addPlacement(placement, null, seconds);
    }

    /**
     * Every placement is known now, so their saved shows are read back.
     */
    @Override
    public void PlacementsRegistered() {
        if (ads != null) {
            ads.GetTimers().restoreState();
        }
    }

    @Override
    public void SetProperties(boolean isDebug, int adsImplCount, int separateWeights, String mergerPrefix,
                              String slotPrefix, int consentOption, int interstitialProviders, int videoProviders) {
        // Only isDebug and the device id reach GSAds; the device id is empty when the services are
        // missing.
        GSAds.SetDebugMode(isDebug, services == null ? "" : services.getDeviceId());
    }
}
