// Stand-in for Firebase Remote Config (not served here): writes the settings it is given to
// logcat; a fetch completes with nothing to fetch, so there are no values and every key reads as
// empty.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Log.i(TAG, "minimum fetch interval " + settings.getMinimumFetchIntervalInSeconds() + " s");
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        Log.i(TAG, "fetch: nothing to fetch");
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return Collections.emptyMap();
    }

    public Set<String> getKeysByPrefix(String prefix) {
        return Collections.emptySet();
    }

    public String getString(String key) {
        return "";
    }
}
