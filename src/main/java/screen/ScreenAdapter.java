/*
 * Static density state that App fills in once and that adapt reads for every new activity, through
 * ActivityTracker. ScreenComponentCallbacks updates scaledDensity when the font size changes.
 * apply writes the three metric values into any DisplayMetrics.
 */
package screen;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕适配
 *
 * <p>Density adaptation: every activity is laid out as if the screen were {@link #designWidth} dp
 * wide. App records the application's display metrics and its original density and scaled density;
 * {@link #adapt(Activity)} sets the density that makes the screen width equal the design width on
 * both the application's and the activity's metrics.
 */
public class ScreenAdapter {
    public static DisplayMetrics displayMetrics;
    public static float designWidth;
    public static float density;
    public static float scaledDensity;

    public static void adapt(Activity activity) {
        // adapt does nothing until App has set the metrics and a non-zero design width and
        // density. This also avoids dividing by zero.
        if (displayMetrics == null || designWidth == 0.0f || density == 0.0f) {
            return;
        }
        // For example, a screen 1080 px wide with a design width of 360 dp gives a density of 3.0.
        // If the recorded scaled density is 1.15 times the recorded density, the new scaled
        // density is 3.45. densityDpi is 160 × 3.0 = 480.
        float targetDensity = displayMetrics.widthPixels / designWidth;
        float targetScaledDensity = targetDensity * (scaledDensity / density);
        int targetDensityDpi = (int) (160 * targetDensity);
        // Both the shared application metrics and the activity's own metrics are written, since
        // resources can be read through either.
        apply(displayMetrics, targetDensity, targetScaledDensity, targetDensityDpi);
        apply(activity.getResources().getDisplayMetrics(), targetDensity, targetScaledDensity, targetDensityDpi);
    }

    public static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
