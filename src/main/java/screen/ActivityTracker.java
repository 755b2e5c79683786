/*
 * Activity lifecycle callbacks, registered with the application, that run the density adaptation
 * each time an activity is created. The other lifecycle events need no adaptation.
 */
package screen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Applies the density adaptation of {@link ScreenAdapter} to each activity as it is created.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This runs during the activity's super.onCreate, so a layout inflated after that call
        // already uses the adapted density.
        ScreenAdapter.adapt(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
