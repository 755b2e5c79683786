package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.SearchTask;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import instrument.StandInInstrument;

/**
 * Stand-in for BluetoothKit's BluetoothClient (the library is not served). It keeps the members the
 * app calls and talks to the devices "on the air", which here are the stand-in instruments of
 * {@link StandInInstrument}. Like the library, every result is delivered on the main thread.
 */
public class BluetoothClient {
    private static final int MAX_MTU = 512;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private Runnable searchEnd;
    private SearchResponse searchResponse;

    public BluetoothClient(Context context) {
        BluetoothContext.set(context);
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        // The device is looked up among StandInInstrument devices instead of being reached over
        // the radio, as the library's GATT connect does.
        StandInInstrument device = BluetoothUtils.isBluetoothEnabled() ? StandInInstrument.find(mac) : null;
        Link link = new Link(mac, device);
        if (device == null || !device.connect(link)) {
            int timeout = options != null ? options.getConnectTimeout() : 30000;
            handler.postDelayed(() -> {
                if (response != null) {
                    response.onResponse(Constants.REQUEST_TIMEDOUT, null);
                }
            }, timeout);
            return;
        }
        synchronized (links) {
            links.put(mac, link);
        }
        BleGattProfile profile = new BleGattProfile(device.services());
        handler.post(() -> {
            dispatchStatus(mac, Constants.STATUS_CONNECTED);
            if (response != null) {
                response.onResponse(Constants.REQUEST_SUCCESS, profile);
            }
        });
    }

    public void disconnect(String mac) {
        Link link;
        synchronized (links) {
            link = links.remove(mac);
        }
        if (link != null) {
            link.device.disconnect(link);
            handler.post(() -> dispatchStatus(mac, Constants.STATUS_DISCONNECTED));
        }
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        synchronized (statusListeners) {
            List<BleConnectStatusListener> list = statusListeners.get(mac);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                statusListeners.put(mac, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Link link = link(mac);
        // The result is the instrument's own answer, posted at once; no GATT write goes out,
        // unlike the library.
        boolean written = link != null && value != null && link.device.write(service, character, value);
        handler.post(() -> {
            if (response != null) {
                response.onResponse(written ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
            }
        });
    }

    public void read(String mac, UUID service, UUID character, BleReadResponse response) {
        Link link = link(mac);
        byte[] value = link != null ? link.device.read(service, character) : null;
        handler.post(() -> {
            if (response != null) {
                response.onResponse(value != null ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, value);
            }
        });
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Link link = link(mac);
        boolean subscribed = link != null && link.device.canNotify(service, character);
        if (subscribed) {
            // The subscription is only recorded here; no notification descriptor is written to the
            // peer, as the library does.
            link.notifyResponses.put(service + "/" + character, response);
        }
        handler.post(() -> {
            if (response != null) {
                response.onResponse(subscribed ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
            }
        });
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        Link link = link(mac);
        // The MTU is capped at 512 and granted without asking the device, whereas the library
        // sends the request over GATT and reports what the peer accepts.
        int granted = Math.min(mtu, MAX_MTU);
        handler.post(() -> {
            if (response != null) {
                response.onResponse(link != null ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED,
                        link != null ? granted : null);
            }
        });
    }

    /** Runs the request's tasks one after the other; BLE tasks find the advertising instruments. */
    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        searchResponse = response;
        handler.post(() -> {
            if (response != searchResponse) {
                return;
            }
            response.onSearchStarted();
            long delay = 0;
            for (SearchTask task : request.getTasks()) {
                // Only BLE tasks report devices; a classic task just waits out its duration, where
                // the library runs a classic discovery.
                if (task.getSearchType() == Constants.SEARCH_TYPE_BLE && BluetoothUtils.isBluetoothEnabled()) {
                    // Found devices come from StandInInstrument.nearby() instead of a radio scan,
                    // each reported once, 100 ms after its task starts.
                    for (StandInInstrument device : StandInInstrument.nearby()) {
                        SearchResult result = new SearchResult(remoteDevice(device.mac), device.rssi(),
                                device.advertisement());
                        handler.postDelayed(() -> {
                            if (response == searchResponse) {
                                response.onDeviceFounded(result);
                            }
                        }, delay + 100);
                    }
                }
                delay += task.getSearchDuration();
            }
            searchEnd = () -> {
                if (response == searchResponse) {
                    searchResponse = null;
                    response.onSearchStopped();
                }
            };
            handler.postDelayed(searchEnd, delay);
        });
    }

    public void stopSearch() {
        SearchResponse running = searchResponse;
        searchResponse = null;
        if (searchEnd != null) {
            handler.removeCallbacks(searchEnd);
            searchEnd = null;
        }
        if (running != null) {
            running.onSearchCanceled();
        }
    }

    public boolean isBluetoothOpened() {
        return BluetoothUtils.isBluetoothEnabled();
    }

    public boolean openBluetooth() {
        return BluetoothUtils.openBluetooth();
    }

    private Link link(String mac) {
        synchronized (links) {
            return mac != null ? links.get(mac) : null;
        }
    }

    private void dispatchStatus(String mac, int status) {
        List<BleConnectStatusListener> list;
        synchronized (statusListeners) {
            list = statusListeners.get(mac);
        }
        if (list != null) {
            for (BleConnectStatusListener listener : list) {
                listener.onConnectStatusChanged(mac, status);
            }
        }
    }

    private static BluetoothDevice remoteDevice(String mac) {
        BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter();
        return adapter.getRemoteDevice(mac);
    }

    /** The app's end of one connection: the instrument notifies and drops the link through it. */
    private class Link implements StandInInstrument.Central {
        final String mac;
        final StandInInstrument device;
        final Map<String, BleNotifyResponse> notifyResponses = new java.util.concurrent.ConcurrentHashMap<>();

        Link(String mac, StandInInstrument device) {
            this.mac = mac;
            this.device = device;
        }

        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            BleNotifyResponse response = notifyResponses.get(service + "/" + character);
            if (response != null) {
                byte[] copy = value.clone();
                handler.post(() -> response.onNotify(service, character, copy));
            }
        }

        @Override
        public void onLinkLost() {
            synchronized (links) {
                if (links.get(mac) != this) {
                    return;
                }
                links.remove(mac);
            }
            handler.post(() -> dispatchStatus(mac, Constants.STATUS_DISCONNECTED));
        }
    }
}
