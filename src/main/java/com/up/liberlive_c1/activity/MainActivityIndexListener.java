/*
 * A response callback whose constructor ignores its argument and whose onResponse does nothing
 * with the code it receives.
 */
package com.up.liberlive_c1.activity;

import app.callback.ResponseCallback;

public class MainActivityIndexListener implements ResponseCallback {
    public MainActivityIndexListener(Object owner) {
    }

    @Override
    public void onResponse(int code) {
    }
}
