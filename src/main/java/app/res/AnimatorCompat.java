/*
 * A static pass-through that sets whether starting the given ObjectAnimator cancels running
 * animators on the same target and properties.
 */
package app.res;

import android.animation.ObjectAnimator;

import androidx.annotation.NonNull;

public class AnimatorCompat {
    public static void setAnimatorAutoCancel(@NonNull ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
