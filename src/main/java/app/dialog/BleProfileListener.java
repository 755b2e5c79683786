package app.dialog;

import com.inuker.bluetooth.library.model.BleGattProfile;

import bleresponse.ConnectCallback;

public class BleProfileListener implements ConnectCallback {

   public BleProfileListener(DeviceItemCallback deviceItemCallback) {

   }

   @Override
   public void onResponse(final int code, final Object obj) {
      // A payload that is not a BleGattProfile throws ClassCastException; null passes.
      BleGattProfile data = (BleGattProfile) obj;
   }
}
