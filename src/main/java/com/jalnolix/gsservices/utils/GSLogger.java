package com.jalnolix.gsservices.utils;

import android.util.Log;

import com.jalnolix.gsservices.GSServices;

import ads.settings.SettingsCache;
import app.analytics.StatsEvent;

public class GSLogger {

    public static GSServices service;
    private static boolean sendingError = false;

    private enum LogLevel {
        Debug, Info, Warning, Error
    }

    /**
     * Console output appears only when SettingsCache.loggingEnabled is set (GSServices.setLogging).
     * Errors are also tracked as an error_log event whenever service is set, whatever the flag.
     */
    private static void print(LogLevel level, String message) {
        if (SettingsCache.loggingEnabled) {

            // Logcat truncates long lines, so print in 2048-char chunks
            int n;
            for (int i = 0; i < message.length(); i = n) {
                n = i + 2048;
                String m = message.substring(i, Math.min(message.length(), n));
                switch (level) {
                    case Debug:
                        Log.d("GSAds", m);
                        break;
                    case Info:
                        Log.i("GSAds", m);
                        break;
                    case Warning:
                        Log.w("GSAds", m);
                        break;
                    default:
                        Log.e("GSAds", m);
                        break;
                }
            }
        }

        if (service != null && level == LogLevel.Error && !sendingError) {
            // An error logged while error_log is being tracked is not tracked again.
            sendingError = true;
            try {
                service.trackEventA(new StatsEvent("error_log")
                        .addSplitAttribute("error", message, true)
                        .addBooleanAttribute("log_posted", SettingsCache.loggingEnabled));
            }
            catch (Exception ex) {
                warning("GSLogger: exception during sending error message: " + ex.getMessage());
            }
            sendingError = false;
        }
    }

    public static void debug(String message) {
        print(LogLevel.Debug, message);
    }
    public static void info(String message) {
        print(LogLevel.Info, message);
    }
    public static void warning(String message) {
        print(LogLevel.Warning, message);
    }
    public static void error(String message) {
        print(LogLevel.Error, message);
    }
}
