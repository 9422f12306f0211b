/*
 * Logging helper that writes to Logcat under the 'GIAds' tag only while RemoteConfig.debug is set.
 * Once the static services field has been assigned, it also reports errors as 'error_log' system
 * events. The debug, warning and error entry points all go through log with their level.
 */
package com.elravo.giservices.utils;

import android.util.Log;

import com.elravo.giservices.GIServices;

import config.RemoteConfig;

import events.Event;

public class GILogger {

    public static GIServices services;
    private static boolean sendingError = false;

    private enum LogLevel {
        Debug, Warning, Error
    }

    private static void log(LogLevel level, String message) {
        int l_num = RemoteConfig.debug ? 1 : 0;
        if (l_num > 0) {

            // Logcat truncates long lines, so print in 2048-char chunks
            int n;
            // A 5000-character message prints as three lines: characters 0 to 2048, 2048 to 4096,
            // and 4096 to 5000.
            for (int i = 0; i < message.length(); i = n) {
                n = i + 2048;
                String m = message.substring(i, Math.min(message.length(), n));
                switch (level) {
                    case Debug:
                        Log.d("GIAds", m);
                        break;
                    case Warning:
                        Log.w("GIAds", m);
                        break;
                    case Error:
                        Log.e("GIAds", m);
                        break;
                    default:
                        Log.v("GIAds", m);
                        break;
                }
            }
        }

        // sendingError blocks re-entry: if sending the event logs another error, that nested error
        // is only printed. The fallback uses warning, which never sends an event.
        if(services != null && level == LogLevel.Error && !sendingError) {
            sendingError = true;
            try {
                services.sendSystemEvent(new Event("error_log")
                        .addParameter("error", message, true)
                        .addParameter("log_posted", RemoteConfig.debug));
            }
            catch (Exception ex) {
                warning("GILogger: exception during sending error message: " + ex.getMessage());
            }
            sendingError = false;
        }
    }

    public static void debug(String message) {
        log(LogLevel.Debug, message);
    }
    public static void error(String message) {
        log(LogLevel.Error, message);
    }
    public static void warning(String message) {
        log(LogLevel.Warning, message);
    }
}
