/*
 * Closes the left-gravity drawer of the main activity's HomeBindingBase layout, with animation,
 * each time it runs.
 */
package app.ui;

import android.view.Gravity;

import app.databinding.HomeBindingBase;

import com.up.liberlive_c1.activity.MainActivityListener;

/**
 * The activity's binding must be a HomeBindingBase, or the cast throws ClassCastException when
 * this runs.
 */
public class CloseDrawerRunnable implements Runnable {
    /**
     * activity.binding is read when the task runs, not when it is built, so the binding current at
     * that moment is used.
     */
    public final MainActivityListener activityHolder;

    public CloseDrawerRunnable(MainActivityListener activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void run() {
        ((HomeBindingBase) activityHolder.activity.binding).drawer.closeDrawer(Gravity.LEFT, true);
    }
}
