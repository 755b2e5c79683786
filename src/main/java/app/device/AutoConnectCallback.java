package app.device;

import android.util.Log;

import com.inuker.bluetooth.library.model.BleGattProfile;

import bleresponse.ConnectCallback;

public class AutoConnectCallback implements ConnectCallback {
  public AutoConnectCallback(DeviceManager deviceManager) {
  }

  @Override
  public void onResponse(int code, Object profile) {
    profile = (BleGattProfile) profile;
    Log.d("TAG---", "autoConnect -onResponse() called with: code = [" + code + "]");
  }
}
