package resources.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Compat lookups for color state lists and drawables by resource id.
 */
@SuppressLint("RestrictedAPI")
public final class ResourcesHelper {


    /**
     * Both lookups need a non-null context; color state lists come from ContextCompat, drawables
     * from ResourceManagerInternal.
     */
    public static ColorStateList getColorStateList(@NonNull Context context, int resourceId) {
        return ContextCompat.getColorStateList(context, resourceId);
    }

    public static Drawable getDrawable(@NonNull Context context, int resourceId) {
        return ResourceManagerInternal.get().getDrawable(context, resourceId);
    }

}
