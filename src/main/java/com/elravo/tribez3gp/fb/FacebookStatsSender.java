/*
 * Forwards game statistics events to Facebook app events. initializeModule registers an activity
 * listener and a listener on the native Statistics singleton. On activity creation with the SDK
 * initialized, app events are activated, a logger is created for that activity, an activation
 * event is logged and the SDK name and version are reported to StatisticsBridge. Each statistics
 * callback then logs one named event, with the level for a level-up and a purchase for a validated
 * payment. Every callback holds one static lock, returns early while the SDK is uninitialized, and
 * logs any Throwable instead of rethrowing.
 */
package com.elravo.tribez3gp.fb;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.elravo.tribez3gp.Env;
import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;

import java.math.BigDecimal;
import java.util.Currency;

import ads.wrapper.StatisticsBridge;

public final class FacebookStatsSender
{
    private final static String TAG = "FacebookStatsSender";

    /**
     * Every read and write of facebookLogger happens while holding this lock.
     */
    private static final Object mutex = new Object();
    /**
     * Null until an activity is created with the SDK initialized; each later activity creation
     * replaces it.
     */
    private static AppEventsLogger facebookLogger;

    private static final TheTribezActivityListener activityListener = new TheTribezActivityListener()
    {
        @Override public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState)
        {
            super.onTheTribezActivityCreate(activity, savedInstanceState);
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    // App activation is reported before the per-activity logger is made and used.
                    AppEventsLogger.activateApp(activity.getApplication());
                    Log2.info(TAG, "newLogger");
                    facebookLogger=AppEventsLogger.newLogger(activity);
                    facebookLogger.logEvent("fb_mobile_activate_app");
                    // Records which SDK and version started, for the statistics bridge.
                    StatisticsBridge.addSdkInit(new StatisticsBridge.SdkInitInfo("FacebookSdk", com.facebook.FacebookSdk.getSdkVersion()));
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }
    };

    private static final StatisticsListener cppStatsListener = new StatisticsListener()
    {
        // If no logger exists yet, the call throws, the error is caught and logged, and the event
        // is not sent; the other events behave the same way.
        @Override public void DbProfileCreated()
        {
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    facebookLogger.logEvent("DB_profile_created");
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }

        @Override public void FinishLoading()
        {
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    // The check only logs; the event call below still runs and, on null, ends in
                    // the catch.
                    if (facebookLogger == null)
                        Log2.info(TAG, "facebookLogger  is null");

                    facebookLogger.logEvent("Finish_loading");
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }

        @Override public void FirstLoadingFinish()
        {
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    facebookLogger.logEvent("First_loading_finish");
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }

        @Override public void FirstLoadingStart()
        {
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    facebookLogger.logEvent("First_loading_start");
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }

        @Override public void GameStarted()
        {
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    facebookLogger.logEvent("Start_game");
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }

        // The float price widens to double before BigDecimal.valueOf, so 0.99f is logged as
        // 0.9900000095367432.
        @Override public void PaymentValidated(String itemVkId, String productType, float totalPrice, String currencyCode)
        {
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    Bundle properties=new Bundle();
                    // Product type and item id travel as event properties alongside the amount.
                    properties.putString("fb_content_type", productType);
                    properties.putString("fb_content_id", itemVkId);
                    // Currency.getInstance throws for a null or unknown code; the catch then logs
                    // it and no purchase is recorded.
                    facebookLogger.logPurchase(BigDecimal.valueOf(totalPrice), Currency.getInstance(currencyCode), properties);
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }

        @Override public void StartLoading()
        {
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    facebookLogger.logEvent("Start_loading");
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }

        @Override public void TutorialCompleted()
        {
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    // Uses the SDK's standard event name for tutorial completion.
                    facebookLogger.logEvent("fb_mobile_tutorial_completion");
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }

        @Override public void UserLevelIncreased(int newLevel)
        {
            synchronized (FacebookStatsSender.mutex)
            {
                try
                {
                    if (!FacebookSdk.isInitialized())
                        return;

                    Bundle properties=new Bundle();
                    // The new level goes under fb_level with the standard level-achieved event
                    // name.
                    properties.putInt("fb_level", newLevel);
                    facebookLogger.logEvent("fb_mobile_level_achieved",properties);
                }
                catch (Throwable t)
                {
                    Env.error("unexpected throwable", t);
                }
            }
        }
    };

    private FacebookStatsSender() {}

    /**
     * Both registrations are needed: without the lifecycle one no logger is created, and without
     * the statistics one no game event arrives.
     */
    public static void initializeModule()
    {
        TheTribezActivity.addLifecycleListener(activityListener);
        Statistics.GetInstance().AddListener(cppStatsListener);
    }
}
