package app.ui;

import android.view.Gravity;

import app.databinding.HomeBindingBase;

import com.up.liberlive_c1.activity.MainActivityListener;

/**
 * Same body as OpenDrawerRunnable. The binding must be a HomeBindingBase, or the cast throws.
 */
public class OpenDrawerDelayedRunnable implements Runnable {
    public final MainActivityListener activityHolder;

    public OpenDrawerDelayedRunnable(MainActivityListener activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void run() {
        ((HomeBindingBase) activityHolder.activity.binding).drawer.closeDrawer(Gravity.LEFT, true);
    }
}
