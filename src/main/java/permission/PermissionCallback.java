/*
 * Receives the outcome of one permission request. For a single request, either method, or both,
 * may be called.
 */
package permission;

import java.util.List;

/**
 * Result of a PermissionRequest.
 */
public interface PermissionCallback {
    void onDenied(List<String> deniedPermissions, boolean hasForeverDenied);

    void onGranted(List<String> grantedPermissions, boolean isAllGranted);
}
