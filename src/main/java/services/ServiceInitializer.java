package services;

import android.content.Context;

import udid.UdidProvider;

/**
 * Prepares, once per process, what the engine's device queries read without a context: the
 * device's UDID.
 */
public final class ServiceInitializer {
    public static boolean isInitialized() {
        return UdidProvider.hasUdid();
    }

    public static void initialize(Context context) {
        UdidProvider.load(context);
    }
}
