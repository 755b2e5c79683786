/*
 * Runnable posted for one activity after a failed load. When the activity's loading dialog is
 * open, it stops the spinner image's animation and closes the dialog.
 */
package task;

import com.altavex.arch.base.activity.BaseActivity;

/**
 * Run on the UI thread when a load fails: closes the screen's loading dialog, if one is showing,
 * and stops its spinner.
 */
public class RefreshRunnable implements Runnable {
    public final BaseActivity activity;
    public final int type;

    public RefreshRunnable(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        // Both the wrapper and whether its inner dialog is showing are checked, so running this
        // with no dialog open does nothing. The spinner's animation is cleared before the dialog
        // is dismissed.
        if (activity.loadingDialog != null && activity.loadingDialog.loadingDialog.isShowing()) {
            activity.loadingDialog.binding.image.clearAnimation();
            activity.loadingDialog.loadingDialog.dismiss();
        }
    }
}
