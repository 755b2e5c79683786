/*
 * Hands out one shared controller, created lazily on the first getInstance call; synchronized
 * keeps two threads from each creating one.
 */
package app.bluetooth;

import app.device.DeviceManager;

/**
 * Controls the device search: reset() stops a running search.
 */
public class BluetoothController {
    private static BluetoothController instance;

    public static synchronized BluetoothController getInstance(Object owner) {
        if (instance == null) {
            instance = new BluetoothController();
        }
        return instance;
    }

    public void reset() {
        DeviceManager.getBleClient().stopSearch();
    }
}
