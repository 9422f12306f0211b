/*
 * Forwards logs, custom keys, user ids and error reports to Firebase Crashlytics. Every logging,
 * key and error call goes through executeEventually, which runs the SDK call at once and, if it
 * throws, reschedules it through TaskScheduler with growing delays. onError(tag, message,
 * throwable) wraps the report in a new Throwable whose stack omits the reporting frames, then
 * records it together with the user id captured by the statistics listener. initializeModule
 * registers the application and statistics listeners and announces both Crashlytics SDKs to
 * StatisticsBridge.
 */
package com.elravo.tribez3gp;

import com.renrolin.billing.BillingEnv;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.scheduler.TaskScheduler;
import ads.wrapper.StatisticsBridge;

public class FabricWrapper
{
    private static final String FIREBASE_CRASHLYTICS_VERSION = "29.0.2";
    /**
     * Total tries, counting the first, synchronous one.
     */
    private static final int MAX_ATTEMPTS_NUMBER = 10;
    /**
     * Cap on the retry delay in milliseconds; MIN_WAITING_FOR_INITIALIZATION_TIME is the delay
     * before the first retry.
     */
    private static final int MAX_WAITING_FOR_INITIALIZATION_TIME = 10000;
    private static final int MIN_WAITING_FOR_INITIALIZATION_TIME = 500;

    /**
     * Set from the native statistics UserAuth callback and reapplied before each error report.
     */
    private static String userAccountId;
    private static String userPlayerName;

    /**
     * Recorded and emptied ahead of each report in onError(Throwable).
     */
    private final static List<Throwable> exceptionsToLog = new ArrayList<>();

    private final static TheTribezApplicationListener appListener = new TheTribezApplicationListener() {
        @Override
        public void onTheTribezAdvertisingIdReceived(TheTribezApplication application, String advertisingId) {
            Log2.info("FabricWrapper", "onTheTribezAdvertisingIdReceived");
            if (advertisingId != null && !advertisingId.isEmpty()) {
                Log2.info("FabricWrapper", "Crashlytics.setString advertisingId");
                FirebaseCrashlytics.getInstance().setCustomKey("Advertising Id", advertisingId);
            }
        }
    };

    private final static StatisticsListener cppListener = new StatisticsListener() {

        @Override
        public void UserAuth(String userServerId, boolean isGuest) {
            userAccountId = userServerId;
            if (userAccountId != null) {
                FirebaseCrashlytics.getInstance().setUserId(userAccountId);
            }
        }

    };

    // Runs the task; on failure retries later with a doubled (capped) delay, up to MAX_ATTEMPTS_NUMBER attempts.
    private static void executeEventually(final Runnable task, final long delayMillis, final int attempt) {
        boolean succeeded;
        try {
            // The first try runs synchronously on the caller's thread; only retries go through the
            // scheduler.
            task.run();
            succeeded = true;
        }
        catch (Throwable t) {
            Env.warn("Throwable caught!", t);
            succeeded = false;
        }

        // Starting at attempt 1 with a 500 ms delay, failures wait 500, 1000, 2000, 4000 and 8000
        // ms, then 10000 ms before each later try. The tenth failure stops retrying and drops the
        // task, leaving only the Env.warn logs.
        if (!succeeded && attempt < MAX_ATTEMPTS_NUMBER) {
            TaskScheduler.scheduleOnce(new Runnable() {
                @Override
                public void run() {
                    // Doubling happens when the retry fires, so the delay just waited is the one
                    // passed in and the next wait is twice it, capped.
                    long newDelayMillis = delayMillis * 2;
                    if (newDelayMillis > MAX_WAITING_FOR_INITIALIZATION_TIME) {
                        newDelayMillis = MAX_WAITING_FOR_INITIALIZATION_TIME;
                    }
                    executeEventually(task, newDelayMillis, attempt + 1);
                }
            }, delayMillis);
        }
    }

    public static void initializeModule(final TheTribezApplication application)
    {
        TheTribezApplication.addModuleListener(appListener);
        Statistics.GetInstance().AddListener(cppListener);

        // The Java and NDK Crashlytics entries report the same FIREBASE_CRASHLYTICS_VERSION.
        StatisticsBridge.addSdkInit(new StatisticsBridge.SdkInitInfo("FirebaseCrashlytics", FIREBASE_CRASHLYTICS_VERSION));
        StatisticsBridge.addSdkInit(new StatisticsBridge.SdkInitInfo("FirebaseCrashlyticsNdk", FIREBASE_CRASHLYTICS_VERSION));
    }

    public static void log(final String tag, final String message)
    {
        executeEventually(new Runnable() {
                              @Override
                              public void run() {
                                    // Prefixes each line as "D/tag: message", so log("Net",
                                    // "timeout") records "D/Net: timeout".
                                    FirebaseCrashlytics.getInstance().log("D/" + tag + ": " + message);
                              }
                          }, MIN_WAITING_FOR_INITIALIZATION_TIME, 1
        );
        
    }

    public static void logException(final Throwable throwable)
    {
        executeEventually(new Runnable() {
                              @Override
                              public void run() {
                                  FirebaseCrashlytics.getInstance().recordException(throwable);
                              }
        }, MIN_WAITING_FOR_INITIALIZATION_TIME, 1
        );
    }

    public static void onError(final String tag, final String message)
    {
        onError(tag, message, null);
    }

    public static void set(final String key, final boolean value)
    {
        executeEventually(new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value);
            }
        }, MIN_WAITING_FOR_INITIALIZATION_TIME, 1);
    }

    public static void log(final String message)
    {
        executeEventually(new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().log(message);
            }
        }, MIN_WAITING_FOR_INITIALIZATION_TIME, 1);
    }

    /**
     * Example: tag "Shop", message "no sku" and a cause whose message is "boom" produce "Shop: no
     * sku, cause: (boom)". The given throwable becomes the cause of the new one, so its own stack
     * stays intact.
     */
    public static void onError(final String tag, final String message, final Throwable throwable)
    {
        StringBuilder reportMessageSB = new StringBuilder();
        reportMessageSB.append(tag).append(": ").append(message);
        if (throwable != null) {
            reportMessageSB.append(", cause: (").append(throwable.getMessage()).append(")");
        }
        String reportMessage = reportMessageSB.toString();
        // The new Throwable captures the stack at this point, which, when reached from Env.error,
        // starts with FabricWrapper, ErrorsReporterImpl and Env frames.
        Throwable modifiedThrowable = new Throwable(reportMessage, throwable);
        StackTraceElement[] modifiedStackTraceAll = modifiedThrowable.getStackTrace();
        List<StackTraceElement> modifiedStackTraceList = new ArrayList<>();
        for (StackTraceElement element : modifiedStackTraceAll) {
            String elementClass = element.getClassName();
            // contains also matches nested and anonymous classes such as FabricWrapper$1 or
            // Env$ErrorsHandler, so their frames are dropped too.
            boolean toPass = elementClass.contains(FabricWrapper.class.getName())
                    || elementClass.contains(ErrorsReporterImpl.class.getName())
                    || elementClass.contains(Env.class.getName())
                    || elementClass.contains(BillingEnv.class.getName());
            if (!toPass) {
                modifiedStackTraceList.add(element);
            }
        }
        // Copies the kept frames into an array because setStackTrace takes an array.
        StackTraceElement[] modifiedStackTrace = new StackTraceElement[modifiedStackTraceList.size()];
        for (int i = 0; i < modifiedStackTraceList.size(); i++) {
            modifiedStackTrace[i] = modifiedStackTraceList.get(i);
        }
        modifiedThrowable.setStackTrace(modifiedStackTrace);

        onError(modifiedThrowable);
    }

    public static void set(final String key, final int value)
    {
        executeEventually(new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value);
            }
        }, MIN_WAITING_FOR_INITIALIZATION_TIME, 1);
    }

    public static void set(final String key, final float value)
    {
        executeEventually(new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value);
            }
        }, MIN_WAITING_FOR_INITIALIZATION_TIME, 1);
    }

    public static void set(final String key, final double value)
    {
        executeEventually(new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value);
            }
        }, MIN_WAITING_FOR_INITIALIZATION_TIME, 1);
    }

    public static void set(final String key, final String value)
    {
        executeEventually(new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value);
            }
        }, MIN_WAITING_FOR_INITIALIZATION_TIME, 1);
    }

    private static void onError(final Throwable throwable) {
        executeEventually(new Runnable() {
            @Override
            public void run() {
                // Applies the latest user id at send time, so an id from a UserAuth that arrived
                // after earlier calls is still attached.
                if (userAccountId != null) {
                    FirebaseCrashlytics.getInstance().setUserId(userAccountId);
                }
                // Cached throwables are recorded and removed one at a time ahead of the new
                // report. If a recordException throws partway through, the retry resumes with only
                // the entries not yet removed.
                Iterator<Throwable> cacheIterator = exceptionsToLog.iterator();
                while (cacheIterator.hasNext()) {
                    FirebaseCrashlytics.getInstance().recordException(cacheIterator.next());
                    cacheIterator.remove();
                }
                exceptionsToLog.clear();
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }
        }, MIN_WAITING_FOR_INITIALIZATION_TIME, 1);
    }

}
