package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/** Stand-in for BluetoothKit's BleConnectResponse: code 0 and the GATT profile when connected. */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
