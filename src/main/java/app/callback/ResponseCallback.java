/*
 * Lets a write result reach BleWriteResponse callers under this app's own callback type.
 */
package app.callback;

import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

/**
 * The result of a command written to the instrument: code 0 when it was written.
 */
public interface ResponseCallback extends BleWriteResponse {
    @Override
    void onResponse(int code);
}
