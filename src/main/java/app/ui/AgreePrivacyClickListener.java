/*
 * On click, dismisses the privacy dialog, stores consent under IS_AGREE_PRIVACY, and one second
 * later runs DelayedMainLaunch to open MainActivity.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import app.cache.CacheManager;
import app.dialog.PrivacyDialog;

import com.up.liberlive_c1.activity.SplashActivity;

public class AgreePrivacyClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final PrivacyDialog dialog;

    public AgreePrivacyClickListener(SplashActivity activity, PrivacyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        CacheManager.getInstance().put("IS_AGREE_PRIVACY", true);
        // A Handler built without arguments posts to the calling thread's looper, which is the UI
        // thread during a click.
        new Handler().postDelayed(new DelayedMainLaunch(this.activity), 1000L);
    }
}
