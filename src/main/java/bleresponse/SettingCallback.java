/*
 * BleClient.requestCharacteristic reports its read result here, with the code and value unchanged.
 */
package bleresponse;

/**
 * The result of a read from the instrument: code 0 and the bytes read (a byte[]).
 */
public interface SettingCallback {
    void onResponse(int code, Object value);
}
