package lifecycle;

import android.app.Activity;

/**
 * Told when the game's activity pauses and resumes (see GSAds.AddActivityLifecycleListener).
 */
public interface ActivityLifecycleListener
{
    void OnPause(Activity activity);

    void OnResume(Activity activity);
}
