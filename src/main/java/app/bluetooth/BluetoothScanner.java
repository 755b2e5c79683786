/*
 * Runs classic Bluetooth discovery through a single shared scanner. startSearch stores the
 * listener, registers one ACTION_FOUND receiver on the application context and restarts discovery.
 * The receiver wraps each found device and its signal strength in a SearchResult and passes it to
 * that listener. stopSearch and release both unregister the receiver and cancel any running
 * discovery before calling the base class, so a later startSearch registers a fresh receiver.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import base.BaseSearcher;
import app.context.AppContext;
import ble.search.SearchListener;

/**
 * Bluetooth Scanner
 */
public class BluetoothScanner extends BaseSearcher {

  /**
   * Private, so the only instance is the one InstanceHolder builds. The base class is told this is
   * a classic search, and the adapter is stored without a type, which is why every use below casts
   * it.
   */
  private BluetoothScanner() {
    super(Constants.SEARCH_TYPE_CLASSIC);
    this.adapter = BluetoothUtils.getBluetoothAdapter();
  }

  /**
   * Holder idiom: INSTANCE is created the first time this nested class is used.
   */
  public static class InstanceHolder {
    public static BluetoothScanner INSTANCE = new BluetoothScanner();
  }

  /**
   * Non-null exactly while a receiver is registered, so each registration is matched by a single
   * unregistration.
   */
  public ScanReceiver receiver;

  @Override public void stopSearch() {

    if (this.receiver != null) {
      AppContext.context.unregisterReceiver(this.receiver);
      this.receiver = null;
    }

    if (((BluetoothAdapter) this.adapter).isDiscovering()) {
      ((BluetoothAdapter) this.adapter).cancelDiscovery();
    }

    super.stopSearch();
  }

  /**
   * Starts discovery.
   *
   * @param listener notified of each found device
   */
  @Override public void startSearch(final SearchListener listener) {
    this.listener = listener;
    reset();

    // A receiver left over from an earlier startSearch is reused rather than registered a second
    // time.
    if (null == this.receiver) {
      this.receiver = new ScanReceiver();
      IntentFilter mFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
      AppContext.context.registerReceiver(this.receiver, mFilter);
    }

    // A discovery that is already running is cancelled first, so startDiscovery begins a new pass.
    if (((BluetoothAdapter) this.adapter).isDiscovering()) {
      ((BluetoothAdapter) this.adapter).cancelDiscovery();
    }

    ((BluetoothAdapter) this.adapter).startDiscovery();
  }

  @Override public void release() {

    if (this.receiver != null) {
      AppContext.context.unregisterReceiver(this.receiver);
      this.receiver = null;
    }

    if (((BluetoothAdapter) this.adapter).isDiscovering()) {
      ((BluetoothAdapter) this.adapter).cancelDiscovery();
    }

    super.release();
  }

  /**
   * Bluetooth Scan Receiver
   */
  public class ScanReceiver extends BroadcastReceiver {
    @Override public void onReceive(final Context context, final Intent intent) {

      if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // Short.MIN_VALUE marks a broadcast that carried no RSSI value.
        short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
        SearchResult searchResult = new SearchResult(device, rssi, null);

        // The listener is read on every broadcast, so devices go to whichever listener the most
        // recent startSearch set.
        final SearchListener mListener = (SearchListener) BluetoothScanner.this.listener;
        if (mListener != null) {
          mListener.onDeviceFound(searchResult);
        }
      }
    }
  }
}
