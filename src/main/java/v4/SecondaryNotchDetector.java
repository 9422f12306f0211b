package v4;

import android.app.Activity;
import android.content.res.Resources;

/**
 * A status bar taller than the standard 24dp is as tall as the notch it covers.
 */
public class SecondaryNotchDetector implements NotchDetector {
    @Override
    public NotchInfo detect(Activity activity, int rotation) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id == 0) {
            return null;
        }
        int height = res.getDimensionPixelSize(id);
        if (height <= 24 * res.getDisplayMetrics().density) {
            return null;
        }
        return new NotchInfo(res.getDisplayMetrics().widthPixels, height);
    }
}
