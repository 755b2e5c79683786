/*
 * A response callback that ignores every reply code and drops its activity argument, for commands
 * whose reply needs no handling.
 */
package app.ui;

import com.up.liberlive_c1.activity.MusicPlayActivity;

import app.callback.ResponseCallback;

public class MusicPlayEmptyResponseListener implements ResponseCallback {
    public MusicPlayEmptyResponseListener(MusicPlayActivity activity) {
    }

    @Override
    public void onResponse(int code) {
    }
}
