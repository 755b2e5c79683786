package com.inuker.bluetooth.library;

import android.content.Context;

/** Stand-in for BluetoothKit's BluetoothContext: the application context the client was made with. */
public class BluetoothContext {
    private static Context context;

    public static void set(Context ctx) {
        context = ctx != null ? ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx : null;
    }

    public static Context get() {
        return context;
    }
}
