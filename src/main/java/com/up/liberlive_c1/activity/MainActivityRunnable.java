/*
 * A Runnable that ignores its constructor argument and does nothing when run.
 */
package com.up.liberlive_c1.activity;

public class MainActivityRunnable implements Runnable {
    public MainActivityRunnable(Object owner) {
    }

    @Override
    public void run() {
    }
}
