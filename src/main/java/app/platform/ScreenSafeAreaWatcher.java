package app.platform;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;


import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.NativeApplication;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.swig.AndroidScreenSafeAreaService;
import com.elravo.tribez3gp.swig.Margin;

import java.util.ArrayList;

import v4.DefaultNotchDetector;
import v4.FallbackNotchDetector;
import v4.NotchDetector;
import v4.SecondaryNotchDetector;
import v4.TertiaryNotchDetector;

public class ScreenSafeAreaWatcher extends AndroidScreenSafeAreaService {
    private static ScreenSafeAreaWatcher instance;
    public static ScreenSafeAreaWatcher getInstance()
    {
        return instance;
    }
    
    private Margin margin = new Margin();
    
    private static final TheTribezApplicationListener appListener = new TheTribezApplicationListener() {
        @Override
        public void onTheTribezApplicationCreate(TheTribezApplication application) {
            instance = new ScreenSafeAreaWatcher();
        }
    };

    private static final TheTribezActivityListener activityListener = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) {
            // Assumes application create already ran; otherwise instance is null and this throws.
            super.onTheTribezActivityCreate(activity, savedInstanceState);
            instance.activity = activity;
            instance.updateMargin();
        }
    };

    public static void register() {
    	TheTribezApplication.addModuleListener(appListener);
        TheTribezActivity.addLifecycleListener(activityListener);
    }
    
    private NotchDetector.NotchInfo notchInfo;
    private TheTribezActivity activity;

    private ArrayList<NotchDetector> providers = new ArrayList<>();

    /**
     * Detectors are tried in this order, and the first non-null result wins.
     */
    public ScreenSafeAreaWatcher() {
        providers.add(new DefaultNotchDetector());
        providers.add(new SecondaryNotchDetector());
        providers.add(new TertiaryNotchDetector());
        providers.add(new FallbackNotchDetector());
    }

    public void updateMargin()
    {
    	Log2.warn("ScreenParametersWatcher", "updateMargin");

        if (activity == null) {
            return;
        }

        int rotation = ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

        // Before API 28 there is no DisplayCutout, so vendor-specific detectors are used instead.
        if (Build.VERSION.SDK_INT < 28) {
            NotchDetector.NotchInfo info = null;

            for (NotchDetector detector : providers) {
                info = detector.detect(activity, rotation);
                if (info != null) {
                    notchInfo = info;
                    break;
                }
            }

            // If every detector returns null, the margin stays as it was and native code is not
            // notified.
            if (info != null) {
                int[] finalSize = info.size;

                activity.getResources().getDisplayMetrics();

                Log2.verbose("ScreenParametersWatcher", "new rotation: " + rotation);
                Log2.verbose("ScreenParametersWatcher", "final notch size: " + finalSize[0] + ", " + finalSize[1]);
                final Margin newMargin = new Margin();
                margin = newMargin;

                // Rotation 0 (portrait) puts the notch on top, rotation 2 on the bottom, 1 on the
                // left and 3 on the right. finalSize[1] is the inset in every case. For example, a
                // 90-pixel notch at rotation 1 gives left=90 and the other sides 0.
                if (rotation == 0) {
                	margin.setLeft(0);
                	margin.setBottom(0);
                	margin.setRight(0);
                	margin.setTop(finalSize[1]);
                }

                if (rotation == 2) {
                	margin.setLeft(0);
                	margin.setTop(0);
                	margin.setRight(0);
                	margin.setBottom(finalSize[1]);
                }

                if (rotation == 1) {
                	margin.setBottom(0);
                	margin.setTop(0);
                	margin.setRight(0);
                	margin.setLeft(finalSize[1]);
                }

                if (rotation == 3) {
                	margin.setBottom(0);
                	margin.setTop(0);
                	margin.setLeft(0);
                	margin.setRight(finalSize[1]);
                }

                // The margin built here is passed when the task runs on the native thread.
                NativeApplication.queueRunnable(new Runnable() {
                    @Override
                    public void run() {
                    	Log2.warn("ScreenParametersWatcher", "SetScreenSafeArea");
                    	ScreenSafeAreaWatcher.this.SetScreenSafeArea(newMargin);
                    }
                });
            }
        } else {
            try {
                // Each call replaces any earlier listener on the decor view, so repeated
                // updateMargin calls do not stack listeners.
                activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                        try {
                            // Null when the display has no cutout: the whole screen is safe.
                            DisplayCutout cutout = insets.getDisplayCutout();

                            if (cutout != null) {
                    		    Log2.verbose("ScreenParametersWatcher", "cutout bounds" + cutout.getBoundingRects());
                    		    Log2.verbose("ScreenParametersWatcher", "cutout " + cutout.getSafeInsetLeft() + ", " + cutout.getSafeInsetTop() + ", " + cutout.getSafeInsetRight() + ", " + cutout.getSafeInsetBottom());
                            }

                            final Margin newMargin = new Margin();
                            newMargin.setLeft(cutout == null ? 0 : cutout.getSafeInsetLeft());
                            newMargin.setBottom(cutout == null ? 0 : cutout.getSafeInsetBottom());
                            newMargin.setRight(cutout == null ? 0 : cutout.getSafeInsetRight());
                            newMargin.setTop(cutout == null ? 0 : cutout.getSafeInsetTop());
                            margin = newMargin;

                            NativeApplication.queueRunnable(new Runnable() {
                                @Override
                                public void run() {
                                	Log2.warn("ScreenParametersWatcher", "SetScreenSafeArea");
                                	ScreenSafeAreaWatcher.this.SetScreenSafeArea(newMargin);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Consumes the system window insets so child views do not receive them
                        // again.
                        return insets.consumeSystemWindowInsets();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateSafeArea()
    {
    	Log2.warn("ScreenParametersWatcher", "updateSafeArea");
    	updateMargin();
    }
}
