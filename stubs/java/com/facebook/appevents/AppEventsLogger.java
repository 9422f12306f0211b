// Stand-in for the Facebook SDK's app events (not served here): logged events and purchases wait
// in memory, as the real logger's do, and are written to logcat; flush() drops them, as there is
// nowhere to send them.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";
    private final List<String> pending = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
        Log.i(TAG, "activateApp " + application.getPackageName());
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public synchronized void logEvent(String eventName, Bundle parameters) {
        pending.add(eventName + " " + parameters);
        Log.i(TAG, "logEvent " + eventName + " " + parameters);
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        logPurchase(amount, currency, null);
    }

    public synchronized void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        pending.add("purchase " + amount + " " + currency + " " + parameters);
        Log.i(TAG, "logPurchase " + amount + " " + currency + " " + parameters);
    }

    public synchronized void flush() {
        Log.i(TAG, "flush " + pending.size() + " events");
        pending.clear();
    }
}
