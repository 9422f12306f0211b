/*
 * Base class for observers of the main activity's lifecycle and input events. Every method has an
 * empty or false-returning default, so a subclass overrides only the events it cares about. The
 * storage, frame-rate and text-input listeners, for example, override only create. Instances are
 * passed to TheTribezActivity.addLifecycleListener.
 */
package com.elravo.tribez3gp;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

public abstract class TheTribezActivityListener {
    public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) { }
    public void onTheTribezActivityPause(TheTribezActivity activity) { }
    public void onTheTribezActivityResult(TheTribezActivity activity, int requestCode, int resultCode, Intent data) { }
    public void onTheTribezActivityResume(TheTribezActivity activity) { }
    public void onTheTribezActivitySaveInstanceState(TheTribezActivity activity, Bundle outState) { }
    public void onTheTribezActivityStart(TheTribezActivity activity) { }
    public void onTheTribezActivityStop(TheTribezActivity activity) { }
    public void onTheTribezActivityWindowFocusChanged(TheTribezActivity activity, boolean hasFocus) { }
    public void onTheTribezActivityDestroy(TheTribezActivity activity) { }
    public void onTheTribezActivityConfigurationChanged(TheTribezActivity activity, Configuration newConfig) { }
    /**
     * The key, back and event hooks return false unless a subclass overrides them.
     */
    public boolean onTheTribezActivityKeyUp(TheTribezActivity activity, int keyCode, KeyEvent event) { return false; }
    public boolean onTheTribezActivityKeyDown(TheTribezActivity activity, int keyCode, KeyEvent event) { return false; }
    public boolean onTheTribezActivityBackPressed() { return false; }
    public boolean onTheTribezActivityEventOccurred(TheTribezActivity activity, String eventId, Bundle parameterBundle) { return false; }
    public void onTheTribezActivityNewIntent(TheTribezActivity activity, Intent intent)  { }
    public void onTheTriebzActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
}
