package app.dialog;

import com.inuker.bluetooth.library.model.BleGattProfile;

import ble.response.DataResponse;

public class BleProfileListener implements DataResponse {

   public BleProfileListener(DeviceItemCallback deviceItemCallback) {

   }

   @Override
   public void onResponse(final int code, final Object obj) {
      // A payload that is not a BleGattProfile throws ClassCastException; null passes.
      BleGattProfile data = (BleGattProfile) obj;
   }
}
