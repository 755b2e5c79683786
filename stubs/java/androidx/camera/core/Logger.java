package androidx.camera.core;

import android.util.Log;

/**
 * Stand-in for CameraX's logger (CameraX is not served): the level checks and writes the camera-quirk
 * copies call, on android.util.Log.
 */
public final class Logger {
    private Logger() {
    }

    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
