/*
 * Click handler that finishes the Activity it was built with, so attaching it to a view closes
 * that screen on a tap.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

/**
 * Title-bar back button: closes the screen it belongs to.
 */
public class BackClickListener extends BaseClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
