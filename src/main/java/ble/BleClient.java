/*
 * Wraps one BluetoothClient built from the given Context and forwards connect, disconnect, MTU,
 * read, write, notify and search calls to it. Most calls adapt each library response into the
 * app's own callback with a lambda that passes the code and value through unchanged. Notify
 * forwards every notification but reports setup only when it fails. Search maps each library event
 * one to one, renaming onDeviceFounded to onDeviceFound. The adapter and the Bluetooth switch
 * state are queried separately from the connection calls.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.util.UUID;

import app.callback.ResponseCallback;
import ble.search.SearchCallback;
import bleresponse.ConnectCallback;
import bleresponse.NotifyListener;
import bleresponse.SettingCallback;

/**
 * The app's BLE client: BluetoothKit's BluetoothClient ({@link #delegate}) behind the app's own
 * callback types.
 */
public class BleClient {
    public final BluetoothClient delegate;

    public BleClient(Context context) {
        this.delegate = new BluetoothClient(context);
    }

    public void connect(String mac, BleConnectOptions options, ConnectCallback callback) {
        delegate.connect(mac, options, (code, profile) -> callback.onResponse(code, profile));
    }

    public void disconnect(String mac) {
        delegate.disconnect(mac);
    }

    public void requestMtu(String mac, int mtu, bleresponse.ResponseCallback callback) {
        delegate.requestMtu(mac, mtu, (code, value) -> callback.onResponse(code, value));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, ResponseCallback callback) {
        // The app callback is passed as it is, without a wrapper, so its onResponse receives the
        // library's write result code directly.
        delegate.write(mac, service, character, value, callback);
    }

    public void requestCharacteristic(String mac, UUID service, UUID character, SettingCallback callback) {
        // Performs a characteristic read; the library's code and the bytes read reach
        // SettingCallback unchanged.
        delegate.read(mac, service, character, (code, value) -> callback.onResponse(code, value));
    }

    public void notify(String mac, UUID service, UUID character, NotifyListener listener) {
        delegate.notify(mac, service, character, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID s, UUID c, byte[] value) {
                listener.onNotify(s, c, value);
            }

            @Override
            public void onResponse(int code) {
                // Code 0 means notifications were enabled, and nothing is reported; any other code
                // goes to onNotifyFailed, and successful setup is never signalled.
                if (code != 0) {
                    listener.onNotifyFailed(code);
                }
            }
        });
    }

    public void search(SearchRequest request, SearchCallback callback) {
        delegate.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                callback.onSearchStarted();
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                callback.onDeviceFound(device);
            }

            @Override
            public void onSearchStopped() {
                callback.onSearchStopped();
            }

            @Override
            public void onSearchCanceled() {
                callback.onSearchCanceled();
            }
        });
    }

    public void stopSearch() {
        delegate.stopSearch();
    }

    public boolean isBluetoothEnabled() {
        return delegate.isBluetoothOpened();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        // Obtained through BluetoothUtils rather than through delegate.
        return BluetoothUtils.getBluetoothAdapter();
    }

    public void openBluetooth() {
        delegate.openBluetooth();
    }
}
