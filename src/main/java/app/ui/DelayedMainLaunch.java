/*
 * Runnable that starts MainActivity from the splash activity and then finishes the splash, so Back
 * does not return to it.
 */
package app.ui;

import android.content.Intent;

import com.up.liberlive_c1.activity.MainActivity;
import com.up.liberlive_c1.activity.SplashActivity;

public class DelayedMainLaunch implements Runnable {
    public final SplashActivity activity;

    public DelayedMainLaunch(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
