package com.up.liberlive_c1.activity;

import callback.IndexChangeListener;

public class MainActivityIndexListener implements IndexChangeListener {
    /**
     * The owner is not kept, and index changes are ignored.
     */
    public MainActivityIndexListener(MainActivity.InnerCallback owner) {
    }

    @Override
    public void onIndexChanged(int index) {
    }
}
