package app.permissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PermissionNotifier {

    /**
     * The permissions each listener waits for. A listener is notified with the whole
     * granted set as soon as at least one of its permissions is in it.
     */
    Map<PermissionListener, Set<String>> permissionsByListener = new HashMap<>();

    Set<String> requiredPermissions = new HashSet<>();
    Set<String> grantedPermissions = new HashSet<>();

    public Set<String> getGrantedPermissions() {
        return grantedPermissions;
    }

    /**
     * Each listener is called at most once per call, even if several of its permissions are
     * granted. HashMap iteration gives no fixed listener order.
     */
    public void notifyListeners(Set<String> newGrantedPermissions) {
        for (Map.Entry<PermissionListener, Set<String>> entry : permissionsByListener.entrySet()) {
            for (String permission : newGrantedPermissions) {
                if (entry.getValue().contains(permission)) {
                    entry.getKey().onPermissionsGranted(newGrantedPermissions);
                    break;
                }
            }
        }
    }

}
