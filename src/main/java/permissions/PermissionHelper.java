/*
 * Static checks used by permission handling. One tells whether a permission is granted on its own
 * settings screen rather than through the runtime dialog. The others compare the running Android
 * release with releases 8, 10 and 11.
 */
package permissions;

import android.Manifest;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

/**
 * Release checks and the permissions that are granted on a settings screen of their own rather than
 * by the runtime dialog (the ones AppUtils.getPermissionSettingsIntent opens a screen for).
 */
public final class PermissionHelper {

    /**
     * isSpecialPermission matches entries by exact string. The notification entry is a plain
     * string literal rather than a Manifest constant.
     */
    private static final List<String> SPECIAL_PERMISSIONS = Arrays.asList(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS,
            "android.permission.NOTIFICATION_SERVICE",
            Manifest.permission.PACKAGE_USAGE_STATS);

    private PermissionHelper() {
    }

    public static boolean isSpecialPermission(String permission) {
        return SPECIAL_PERMISSIONS.contains(permission);
    }

    /**
     * Each check is also true on every later release: O is API 26, Q is 29 and R is 30.
     */
    public static boolean isAndroid8() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
