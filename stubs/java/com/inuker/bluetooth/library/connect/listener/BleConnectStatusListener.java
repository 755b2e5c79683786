package com.inuker.bluetooth.library.connect.listener;

/** Stand-in for BluetoothKit's BleConnectStatusListener: STATUS_CONNECTED (0x10) or STATUS_DISCONNECTED (0x20). */
public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
