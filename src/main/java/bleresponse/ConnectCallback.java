/*
 * Single-method callback that BleClient.connect invokes with the library's result code and
 * profile.
 */
package bleresponse;

/**
 * The result of a connect: code 0 and the device's BleGattProfile when connected.
 */
public interface ConnectCallback {
    void onResponse(int code, Object profile);
}
