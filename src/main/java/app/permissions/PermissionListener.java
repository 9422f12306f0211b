package app.permissions;

import java.util.Set;

/**
 * Used as a map key in PermissionNotifier, so its equals and hashCode decide listener identity.
 */
public abstract class PermissionListener {

    /**
     * Implement this method when you need to know whether certain permissions are granted.
     * @param grantedPermissions - all granted permissions - this contains what you requested and whatever is granted
     */
    public abstract void onPermissionsGranted(Set<String> grantedPermissions);

}
