package com.inuker.bluetooth.library.connect.response;

/** Stand-in for BluetoothKit's BleWriteResponse: the result code of a characteristic write. */
public interface BleWriteResponse {
    void onResponse(int code);
}
