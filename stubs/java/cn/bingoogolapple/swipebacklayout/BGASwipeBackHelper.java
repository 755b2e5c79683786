package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Replacement for BGA swipe-back's helper: when the delegate supports swipe-back, it wraps the
 * activity's content in a {@link BGASwipeBackLayout} (once the activity has set its content).
 */
public class BGASwipeBackHelper {

    /** What the activity does while and after the user swipes it away. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    public final Activity activity;
    public final Delegate delegate;
    public BGASwipeBackLayout swipeBackLayout;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        if (delegate.isSupportSwipeBack()) {
            swipeBackLayout = new BGASwipeBackLayout(activity, delegate);
            new Handler(Looper.getMainLooper()).post(() -> swipeBackLayout.attachToActivity(activity));
        }
    }

    public boolean isSliding() {
        return swipeBackLayout != null && swipeBackLayout.isSliding();
    }
}
