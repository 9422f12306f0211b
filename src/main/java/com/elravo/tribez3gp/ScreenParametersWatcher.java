/*
 * Tracks the game's drawing size and the display density for the activity, and tells native code
 * when the size changes. Activity create, resume, configuration-change and focus-change callbacks,
 * plus GameSizeManager size events, all lead to updateScreenResolutionBy. That method acts only
 * when the size differs from the cached one: it reinstalls a window-insets listener, refreshes the
 * safe area and queues the native updateGameSizes. Destroy zeroes the cached values and
 * unregisters the size listener.
 */
package com.elravo.tribez3gp;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import app.platform.ScreenSafeAreaWatcher;
import com.renrolin.javaengine.GameSizeManager;

public final class ScreenParametersWatcher
{
    private static final String TAG = "ScreenParametersWatcher";

    /**
     * Zero until the first update and again after destroy; set only from GameSizeManager's game
     * size, not from display metrics.
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * Display density from DisplayMetrics, returned by getScreenScaleFactor; 0 after destroy.
     */
    private static float screenDensity;

    private static SizeChangedListener sOnSizeChangedListener;

    private ScreenParametersWatcher()
    {
    }

    public static int getScreenHeight()
    {
        return screenHeight;
    }

    public static float getScreenScaleFactor()
    {
        return screenDensity;
    }

    public static int getScreenWidth()
    {
        return screenWidth;
    }

    public static void initializeModule() {
        TheTribezActivity.addLifecycleListener(activityListener);
    }

    private static void updateScreenResolutionBy(TheTribezActivity activity)
    {
        Point gameSize = GameSizeManager.getInstance().getGameSize();
        Log2.info(TAG, "updateScreenResolutionBy: " + gameSize + ", current: " + screenWidth + ", " + screenHeight);
        // Example: after destroy the cache is 0x0, so a game size of 1920x1080 takes this branch,
        // while a repeated 1920x1080 on resume does nothing.
        if (gameSize.x != screenWidth || gameSize.y != screenHeight)
        {
            screenWidth = gameSize.x;
            screenHeight = gameSize.y;

            // A view holds a single such listener, so each size change replaces the earlier one
            // rather than adding another.
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    Log2.info(TAG, "system insets: " + insets.getSystemWindowInsetLeft() + "," + insets.getSystemWindowInsetTop() + "," + insets.getSystemWindowInsetRight() + "," + insets.getSystemWindowInsetBottom());
                    Log2.info(TAG, "stable insets: " + insets.getStableInsetLeft() + "," + insets.getStableInsetTop() + "," + insets.getStableInsetRight() + "," + insets.getStableInsetBottom());
                    ScreenSafeAreaWatcher.getInstance().updateSafeArea();

                    // Consuming the system window insets keeps them from being passed on to child
                    // views; the safe area is read separately through ScreenSafeAreaWatcher.
                    return insets.consumeSystemWindowInsets();
                }
            });
            // Also refreshes now, since the insets listener fires only on the next insets
            // dispatch.
            ScreenSafeAreaWatcher.getInstance().updateSafeArea();

            Log2.info(TAG, "width: " + screenWidth + ", height: " + screenHeight);

            // The native updateGameSizes is handed to NativeApplication's queue instead of being
            // called here on the UI thread.
            NativeApplication.queueRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    updateGameSizes();
                }
            });
        }
    }

    private static native void updateGameSizes();

    private static class SizeChangedListener implements GameSizeManager.SizeListener
    {
        private TheTribezActivity activity;

        SizeChangedListener(TheTribezActivity activity)
        {
            this.activity = activity;
        }

        @Override public void onSizeChanged(Point gameSize)
        {
            Log2.info(TAG, "ScreenParametersWatcherListener");
            // The update is posted to the activity's UI thread because it sets a listener on the
            // window's decor view.
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    updateScreenResolutionBy(activity);
                }
            });
        }
    }

    private final static TheTribezActivityListener activityListener = new TheTribezActivityListener()
    {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState)
        {
            // Density is set before the first size update runs.
            screenDensity = activity.getResources().getDisplayMetrics().density;
            updateScreenResolutionBy(activity);

            // The static field holds the only reference used for removal at destroy, so each
            // create should be matched by a destroy before the next one.
            sOnSizeChangedListener = new SizeChangedListener(activity);
            GameSizeManager.getInstance().addSizeListener(sOnSizeChangedListener);
        }

        @Override
        public void onTheTribezActivityResume(TheTribezActivity activity)
        {
            updateScreenResolutionBy(activity);
        }

        @Override
        public void onTheTribezActivityConfigurationChanged(TheTribezActivity activity, Configuration newConfig)
        {
            Log2.info(TAG, "onTheTribezActivityConfigurationChanged");
            updateScreenResolutionBy(activity);
        }

        @Override
        public void onTheTribezActivityWindowFocusChanged(TheTribezActivity activity, final boolean hasFocus)
        {
            updateScreenResolutionBy(activity);
        }

        @Override
        public void onTheTribezActivityDestroy(TheTribezActivity activity)
        {
            // Resetting to zero makes the next activity's first update with a non-zero size count
            // as a change, reinstalling its insets listener and re-sending native sizes.
            screenWidth = 0;
            screenHeight = 0;
            screenDensity = 0.0f;

            Log2.info(TAG, "removeOnSizeChangedListener");
            GameSizeManager.getInstance().removeSizeListener(sOnSizeChangedListener);
            sOnSizeChangedListener = null;
        }
    }
    ;
}
