/*
 * Keeps track of which requested runtime permissions are granted and tells a PermissionNotifier
 * when that set changes. The constructor registers a lifecycle callback with TheTribezActivity.
 * Each resume stores the activity, rechecks permissions, then asks the activity for the requested
 * ones. A stop clears the stored activity, and a permission result triggers a recheck.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;

import java.util.HashSet;
import java.util.Set;

public class PermissionRequester {
    
    private TheTribezActivity activity = null;

    /**
     * Permissions requested from the activity each time it resumes.
     */
    private Set<String> requestedPermissions = new HashSet<>();
    
    /**
     * Permissions that were granted at the last check.
     */
    private Set<String> grantedPermissions = new HashSet<>();

    private final PermissionNotifier registry = new PermissionNotifier();

    private final TheTribezActivityListener activityCallback = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityResume(TheTribezActivity activity) {
            PermissionRequester.this.activity = activity;
            refreshPermissions(activity);
            // The refresh runs before the request, so listeners hear about permissions that are
            // already held without waiting for the permission result.
            requestMissingPermissions();
        }

        @Override
        public void onTheTribezActivityStop(TheTribezActivity activity) {
            PermissionRequester.this.activity = null;
        }

        @Override
        public void onTheTriebzActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The recheck uses the activity stored at the last resume as its Context.
            refreshPermissions(activity);
        }
    };

    public PermissionRequester() {
        TheTribezActivity.addLifecycleListener(activityCallback);
    }

    /**
     * Builds a new set of only those permissions that checkSelfPermission reports as
     * PERMISSION_GRANTED. An empty input gives an empty set.
     */
    private Set<String> filterGrantedPermissions(Context context, Set<String> permissions) {
        Set<String> result = new HashSet<>();
        for (String permission : permissions) {
            int granted = ContextCompat.checkSelfPermission(context, permission);
            if (granted == PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }

    private void requestMissingPermissions() {
        if (!requestedPermissions.isEmpty()) {
            // The array is sized exactly, so toArray fills it in place rather than allocating
            // another.
            String[] permissions = new String[requestedPermissions.size()];
            requestedPermissions.toArray(permissions);
            activity.requestMissingPermissions(permissions);
        }
    }

    private void refreshPermissions(Context context) {
        final Set<String> newGrantedPermissions = filterGrantedPermissions(context, requestedPermissions);
        // The sets count as unchanged only when the sizes match and one contains the other. For
        // example, old {A} and new {B} have the same size but fail containsAll, so listeners are
        // notified.
        final boolean updateNeeded = !(newGrantedPermissions.size() == grantedPermissions.size()
                && grantedPermissions.containsAll(newGrantedPermissions));
        if (updateNeeded) {
            // The fresh set from filterGrantedPermissions replaces the field before listeners
            // receive that same set.
            grantedPermissions = newGrantedPermissions;
            registry.notifyListeners(newGrantedPermissions);
        }
    }

}
