package blestatus;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

/**
 * Told when a device connects (status 16) or disconnects (status 32).
 */
public abstract class ConnectStatusListener extends BleConnectStatusListener {
}
