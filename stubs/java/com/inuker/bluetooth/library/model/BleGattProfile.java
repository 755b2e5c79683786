package com.inuker.bluetooth.library.model;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Stand-in for BluetoothKit's BleGattProfile: the services of a connected device and their characteristics. */
public class BleGattProfile {
    private final Map<UUID, List<UUID>> services;

    public BleGattProfile(Map<UUID, List<UUID>> services) {
        this.services = services;
    }

    @Override
    public String toString() {
        return "BleGattProfile" + services;
    }
}
