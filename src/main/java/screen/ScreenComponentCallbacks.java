/*
 * Component callbacks registered with the application. They refresh ScreenAdapter's recorded
 * scaled density after a configuration change, so later adaptations follow the new font scale.
 */
package screen;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/**
 * Keeps {@link ScreenAdapter#scaledDensity} in step when the user changes the system font size.
 */
public class ScreenComponentCallbacks implements ComponentCallbacks {
    public final Application application;

    public ScreenComponentCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0) {
            // Only scaledDensity is refreshed. density keeps the value App recorded, so the next
            // adapt scales text by the new ratio of the two.
            ScreenAdapter.scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public void onLowMemory() {
    }
}
