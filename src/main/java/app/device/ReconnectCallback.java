package app.device;

import bleresponse.ConnectResultListener;
import bleresponse.SettingCallback;

public class ReconnectCallback implements ConnectResultListener {
  public final String mac;
  public final SettingCallback callback;

  public ReconnectCallback(String macAddress, SettingCallback settingCallback) {
    this.mac = macAddress;
    this.callback = settingCallback;
  }

  @Override
  public void onConnectResult(int code) {
    if (code == 0) {
      DeviceManager.getBleClient().requestCharacteristic(this.mac, DeviceManager.serviceUuid,
          DeviceManager.commandUuid, this.callback);
    }
  }
}
