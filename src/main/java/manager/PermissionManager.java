/*
 * Process-wide singleton that checks whether runtime permissions are already granted. It never
 * asks the user; PermissionRequest does that.
 */
package manager;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Checks runtime permissions.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /** True when every permission is granted. */
    public boolean checkPermission(AppCompatActivity activity, String[] permissions) {
        // Returns false at the first permission that is not granted. An empty array skips the loop
        // and gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
