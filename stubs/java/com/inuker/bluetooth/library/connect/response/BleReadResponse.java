package com.inuker.bluetooth.library.connect.response;

/** Stand-in for BluetoothKit's BleReadResponse: the value read from a characteristic. */
public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
