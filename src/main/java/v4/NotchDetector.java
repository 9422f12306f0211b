package v4;

import android.app.Activity;

/**
 * One way of finding a screen notch on devices older than Android 9, which have no DisplayCutout.
 * ScreenSafeAreaWatcher asks the detectors in turn and takes the first answer.
 */
public interface NotchDetector {
    /**
     * The notch at this rotation, or null when this way finds no answer.
     */
    NotchInfo detect(Activity activity, int rotation);

    class NotchInfo {
        /**
         * Width and height of the notch in pixels; size[1] is the inset it takes from the screen.
         */
        public final int[] size;

        public NotchInfo(int width, int height) {
            size = new int[] { width, height };
        }
    }
}
