package com.inuker.bluetooth.library.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.inuker.bluetooth.library.BluetoothContext;

/**
 * Stand-in for BluetoothKit's BluetoothUtils: the platform's Bluetooth adapter, manager and switch.
 */
public class BluetoothUtils {

    public static BluetoothManager getBluetoothManager() {
        Context context = BluetoothContext.get();
        return context != null ? (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE) : null;
    }

    public static BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = getBluetoothManager();
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isBleSupported() {
        Context context = BluetoothContext.get();
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public static boolean openBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.enable();
    }
}
