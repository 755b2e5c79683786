/*
 * On click, dismisses the privacy dialog before finishing the splash activity, so the dialog's
 * window is not left attached to a finishing activity.
 */
package app.ui;

import android.view.View;

import app.dialog.PrivacyDialog;

import com.up.liberlive_c1.activity.SplashActivity;

public class SplashDismissClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final PrivacyDialog dialog;

    public SplashDismissClickListener(SplashActivity activity, PrivacyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
