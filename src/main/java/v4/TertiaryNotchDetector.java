package v4;

import android.app.Activity;

/**
 * Devices that declare the "com.oppo.feature.screen.heteromorphism" feature have a notch 80 pixels
 * tall.
 */
public class TertiaryNotchDetector implements NotchDetector {
    @Override
    public NotchInfo detect(Activity activity, int rotation) {
        if (!activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            return null;
        }
        return new NotchInfo(324, 80);
    }
}
