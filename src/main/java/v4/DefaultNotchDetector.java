package v4;

import android.app.Activity;
import android.content.res.Resources;

/**
 * The notch size that the system publishes as the dimensions "notch_width" and "notch_height".
 */
public class DefaultNotchDetector implements NotchDetector {
    @Override
    public NotchInfo detect(Activity activity, int rotation) {
        Resources res = activity.getResources();
        int widthId = res.getIdentifier("notch_width", "dimen", "android");
        int heightId = res.getIdentifier("notch_height", "dimen", "android");
        if (widthId == 0 || heightId == 0) {
            return null;
        }
        return new NotchInfo(res.getDimensionPixelSize(widthId), res.getDimensionPixelSize(heightId));
    }
}
