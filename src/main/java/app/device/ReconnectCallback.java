/*
 * Handles a write result. On code 0 it reads the command characteristic for the stored MAC and
 * passes the value to the stored SettingCallback, the same follow-up sendSettingRequest does
 * inline. Any other code ends the exchange without calling that callback.
 */
package app.device;

import app.callback.ResponseCallback;
import bleresponse.SettingCallback;

public class ReconnectCallback implements ResponseCallback {
  public final String mac;
  public final SettingCallback callback;

  public ReconnectCallback(String macAddress, SettingCallback settingCallback) {
    this.mac = macAddress;
    this.callback = settingCallback;
  }

  @Override
  public void onResponse(int code) {
    if (code == 0) {
      DeviceManager.getBleClient().requestCharacteristic(this.mac, DeviceManager.serviceUuid,
          DeviceManager.commandUuid, this.callback);
    }
  }
}
