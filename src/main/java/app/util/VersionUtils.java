/*
 * Reports whether the device runs Android Q (API 29) or later, or Android R (API 30) or later.
 */
package app.util;

import android.os.Build;

public class VersionUtils {

    public static boolean isAndroidQ() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }

        return false;
    }

    public static boolean isAndroidR() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }

        return false;
    }

}
