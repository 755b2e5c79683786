/*
 * When the device answers with code 0, asks MusicPlayActivity to send the activity's current
 * chord; any other code is ignored.
 */
package app.ui;

import com.up.liberlive_c1.activity.MusicPlayActivity;

import app.callback.ResponseCallback;

public class MusicPlayResponseListener implements ResponseCallback {
    public final MusicPlayActivity activity;

    public MusicPlayResponseListener(MusicPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int code) {
        if (code == 0) {
            MusicPlayActivity.sendCurrentChord(activity);
        }
    }
}
