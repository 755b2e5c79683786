/*
 * A drawer menu callback that only keeps the MainActivity passed to its constructor.
 */
package com.up.liberlive_c1.activity;

import app.adapter.DrawerMenuAdapter;

public class MainActivityListener implements DrawerMenuAdapter.MenuCallback {

    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
