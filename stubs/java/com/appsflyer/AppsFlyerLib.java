// Stand-in for the AppsFlyer SDK (not served here): the install's AppsFlyer id is a random id made
// once and kept in the stand-in's preferences; events and purchases are kept in memory and written
// to logcat, nothing is uploaded. With no campaign behind a local install, the conversion data
// that start() reports says organic; a purchase can't be validated without the AppsFlyer server.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final List<String> logged = new ArrayList<>();
    private AppsFlyerConversionListener conversionListener;
    private AppsFlyerInAppPurchaseValidatorListener validatorListener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer_stand_in", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).commit();
        }
        return uid;
    }

    public void setDebugLog(boolean debug) {
        Log.i(TAG, "debug log " + debug);
    }

    public void setCollectIMEI(boolean collect) {
        Log.i(TAG, "collect IMEI " + collect);
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        Log.i(TAG, "init " + devKey);
        conversionListener = listener;
        return this;
    }

    public void setCustomerUserId(String id) {
        Log.i(TAG, "customer user id " + id);
    }

    public void start(Context context, String devKey) {
        Log.i(TAG, "start " + devKey);
        final AppsFlyerConversionListener listener = conversionListener;
        if (listener != null) {
            final Map<String, Object> conversion = new HashMap<>();
            conversion.put("af_status", "Organic");
            new Handler(Looper.getMainLooper()).post(() -> listener.onConversionDataSuccess(conversion));
        }
    }

    public void setMinTimeBetweenSessions(int seconds) {
        Log.i(TAG, "min time between sessions " + seconds);
    }

    /**
     * Fixed text, not a version number as the real SDK returns.
     */
    public String getSdkVersion() {
        return "stand-in";
    }

    public synchronized void logEvent(Context context, String name, Map<String, Object> values) {
        logged.add(name + " " + values);
        Log.i(TAG, "logEvent " + name + " " + values);
    }

    public void registerValidatorListener(Context context, AppsFlyerInAppPurchaseValidatorListener listener) {
        validatorListener = listener;
    }

    public synchronized void validateAndLogInAppPurchase(Context context, String publicKey, String signature, String purchaseData,
                                                         String price, String currency, HashMap<String, String> additionalParameters) {
        logged.add("purchase " + price + " " + currency + " " + purchaseData);
        Log.i(TAG, "purchase " + price + " " + currency + " " + purchaseData);
        // The failure reaches the listener at once on the calling thread, before this method
        // returns; the real SDK answers later, after its server call.
        if (validatorListener != null) {
            validatorListener.onValidateInAppFailure("no AppsFlyer server to validate the purchase");
        }
    }
}
