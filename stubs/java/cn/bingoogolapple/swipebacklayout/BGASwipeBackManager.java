package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Replacement for BGA swipe-back's manager (bga-swipebacklayout is not served). Registered as the
 * application's activity lifecycle callbacks. It keeps the view classes (WebView, SurfaceView,
 * ...) the app names as problem views; this replacement slides only the swiped activity's own
 * content and draws no screen below it, so it needs nothing from the lifecycle.
 */
public class BGASwipeBackManager implements Application.ActivityLifecycleCallbacks {
    public static final BGASwipeBackManager INSTANCE = new BGASwipeBackManager();

    public final Set<Class<?>> problemViewClasses = new HashSet<>();

    public static BGASwipeBackManager getInstance() {
        return INSTANCE;
    }

    /**
     * These callbacks are all empty here; the library's manager records each created activity and
     * drops it on destroy, so it can find the activity below the swiped one, while this one keeps
     * no activity stack.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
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
}
