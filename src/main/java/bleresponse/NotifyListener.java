/*
 * BleClient.notify calls onNotify for each value and calls onNotifyFailed only for a non-zero
 * setup code.
 */
package bleresponse;

import java.util.UUID;

/**
 * Receives every notification of a characteristic, or the code when notifications could not be
 * turned on.
 */
public interface NotifyListener {
    void onNotify(UUID service, UUID character, byte[] value);

    void onNotifyFailed(int code);
}
