/*
 * Adapts a device-list item callback to the ConnectCallback interface, whose onResponse receives a
 * result code and an object.
 */
package app.dialog;

import bleresponse.ConnectCallback;

public class BleProfileListener implements ConnectCallback {

   public BleProfileListener(DeviceItemCallback deviceItemCallback) {

   }

   @Override
   public void onResponse(final int code, final Object obj) {
   }
}
