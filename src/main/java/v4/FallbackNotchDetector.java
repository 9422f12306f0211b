package v4;

import android.app.Activity;

/**
 * Asked last: no other way found a notch, so the screen has none.
 */
public class FallbackNotchDetector implements NotchDetector {
    @Override
    public NotchInfo detect(Activity activity, int rotation) {
        return new NotchInfo(0, 0);
    }
}
