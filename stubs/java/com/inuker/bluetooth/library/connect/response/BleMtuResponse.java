package com.inuker.bluetooth.library.connect.response;

/** Stand-in for BluetoothKit's BleMtuResponse: the result code and the MTU in use. */
public interface BleMtuResponse {
    void onResponse(int code, Integer data);
}
