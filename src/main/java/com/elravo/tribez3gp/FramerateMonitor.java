/*
 * Gives the native frame-rate adapter facts about the device: display refresh rate, whether it
 * counts as fast, battery level and charging state. A new instance is built each time the main
 * activity is created. Its constructor reads memory and refresh rate once, while the battery
 * queries read the current sticky battery broadcast on every call. Each probe catches its own
 * exceptions and falls back to a default.
 */
package com.elravo.tribez3gp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.elravo.tribez3gp.swig.FramerateAdapterImpl;

public class FramerateMonitor extends FramerateAdapterImpl {
    private TheTribezActivity activity = null;
    private boolean fastDevice = false;
    /**
     * Stays at 60 when the refresh rate cannot be read.
     */
    private int maxFps = 60;

    public static void register() {
        TheTribezActivity.addLifecycleListener(activityListener);
    }

    @Override
    public int GetMaximumFramesPerSecond() {
        return maxFps;
    }

    @Override
    public boolean IsFastDevice() {
        return fastDevice;
    }

    @Override
    public boolean IsLowBatteryLevel() {
        // Starts at full, so a failed read reports not low.
        float batteryPct = 1;
        boolean res = false;
        if (activity != null) {
            try {
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // A null receiver returns the last sticky battery broadcast without registering
                // anything.
                Intent batteryIntent = activity.registerReceiver(null, ifilter);

                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                // For example, level 25 of scale 100 gives 0.25, which is below the 0.3 threshold,
                // so low is reported. A null intent throws here, is caught, and leaves the result
                // false.
                batteryPct = (float)level / (float)scale;
                res = batteryPct < 0.3f;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (debugEnabled) {
            Log2.info("FramerateAdapterWrapper", "Battery percentage: " + batteryPct);
            Log2.info("FramerateAdapterWrapper", "IsLowBatteryLevel: " + res);
        }

        return res;

    }

    @Override
    public boolean IsPowerCablePlugged() {
        boolean res = false;
        try {
            if (activity != null) {
                IntentFilter ifilter = new IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = activity.registerReceiver(null, ifilter);
                // Reads the charging status rather than the plug type, so charging or full counts
                // as plugged in.
                int pluggedState = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                res = pluggedState == BatteryManager.BATTERY_STATUS_CHARGING ||
                        pluggedState == BatteryManager.BATTERY_STATUS_FULL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (debugEnabled) {
            Log2.info("FramerateAdapterWrapper", "Battery charging: " + res);
        }

        return res;
    }

    private static FramerateMonitor instance = null;
    /**
     * Only read in the battery queries; when false they log nothing.
     */
    private static boolean debugEnabled;

    private static TheTribezActivityListener activityListener = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity act, Bundle savedInstanceState) {
            // The old instance's SWIG ownership is released before the static reference is
            // replaced by one bound to the new activity.
            if (instance != null) {
                instance.swigReleaseOwnership();
            }

            instance = new FramerateMonitor(act);
        }

    };

    private FramerateMonitor(TheTribezActivity act) {
        activity = act;
        if (activity != null) {
            try {
                ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                long deviceMemoryAvailable = memoryInfo.totalMem;
                // The threshold is 3 GiB of total RAM (3,221,225,472 bytes). A device reporting
                // exactly that amount is not counted as fast.
                fastDevice = deviceMemoryAvailable > 3221225472L;
                Log2.info("FramerateAdapterWrapper", "Device has memory: " + deviceMemoryAvailable + ", is fast: " + fastDevice);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                // The float rate is truncated, so 59.94 Hz becomes 59.
                maxFps = (int)display.getRefreshRate();
                Log2.info("FramerateAdapterWrapper", "Display fps: " + maxFps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
