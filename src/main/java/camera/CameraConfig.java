/*
 * A static holder; any helper that reads it before it is set gets null.
 */
package camera;

import android.content.Context;

/**
 * Application context for the camera/picture helpers, set by App at start.
 */
public class CameraConfig {
    public static Context context;
}
