package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for BluetoothKit's SearchResult: a found device, its RSSI and its advertising record.
 * The name is the device's, else the local name in the advertising record, else "NULL".
 */
public class SearchResult {
    public BluetoothDevice device;
    public int rssi;
    public byte[] scanRecord;

    public SearchResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        String name = device.getName();
        if (TextUtils.isEmpty(name)) {
            name = localName(scanRecord);
        }
        return TextUtils.isEmpty(name) ? "NULL" : name;
    }

    public String getAddress() {
        return device != null ? device.getAddress() : "";
    }

    /** Reads the shortened (0x08) or complete (0x09) local name out of [length, type, data...] records. */
    private static String localName(byte[] record) {
        if (record == null) {
            return null;
        }
        int i = 0;
        while (i + 1 < record.length) {
            int length = record[i] & 0xff;
            if (length == 0 || i + 1 + length > record.length) {
                break;
            }
            int type = record[i + 1] & 0xff;
            if (type == 0x08 || type == 0x09) {
                return new String(record, i + 2, length - 1, StandardCharsets.UTF_8);
            }
            i += length + 1;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchResult && TextUtils.equals(getAddress(), ((SearchResult) o).getAddress());
    }

    @Override
    public int hashCode() {
        return getAddress().hashCode();
    }

    @Override
    public String toString() {
        return "SearchResult{name=" + getName() + ", mac=" + getAddress() + ", rssi=" + rssi + '}';
    }
}
