package com.up.liberlive_c1.activity;

import app.callback.ResultCallback;

public class NoOpResultListener implements ResultCallback {

    public NoOpResultListener(MusicPlayActivity.MusicPlayTapListener musicPlayTapListener) {
    }

    @Override
    public void onResult(int i) {
    }
}
