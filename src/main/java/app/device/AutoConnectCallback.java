/*
 * A connection callback that only logs the result code of an auto-connect attempt and does nothing
 * else.
 */
package app.device;

import android.util.Log;

import bleresponse.ConnectCallback;

public class AutoConnectCallback implements ConnectCallback {
  public AutoConnectCallback(DeviceManager deviceManager) {
  }

  @Override
  public void onResponse(int code, Object profile) {
    Log.d("TAG---", "autoConnect -onResponse() called with: code = [" + code + "]");
  }
}
