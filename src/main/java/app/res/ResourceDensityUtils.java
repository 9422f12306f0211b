/*
 * Fetches a resource value for a given screen density into the caller's TypedValue via
 * Resources.getValueForDensity.
 */
package app.res;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public class ResourceDensityUtils {
    public static void loadValueForDensity(@NonNull Resources res,
                                           int id, int density, @NonNull TypedValue outValue, boolean resolveRefs) {
        // The result goes into outValue rather than a return value. An unknown id raises
        // Resources.NotFoundException.
        res.getValueForDensity(id, density, outValue, resolveRefs);
    }
}
