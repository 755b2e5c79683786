/*
 * A response callback that ignores every result; its constructor argument is neither stored nor
 * used.
 */
package com.up.liberlive_c1.activity;

import app.callback.ResponseCallback;

public class NoOpResultListener implements ResponseCallback {

    public NoOpResultListener(MusicPlayActivity.MusicPlayTapListener musicPlayTapListener) {
    }

    @Override
    public void onResponse(int i) {
    }
}
