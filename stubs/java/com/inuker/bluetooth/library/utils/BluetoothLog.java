package com.inuker.bluetooth.library.utils;

import android.util.Log;

/** Stand-in for BluetoothKit's BluetoothLog: logs under the tag "miio-bluetooth". */
public class BluetoothLog {
    private static final String TAG = "miio-bluetooth";

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }
}
