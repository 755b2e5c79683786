/*
 * Holds the search dialog and is installed as its DeviceListAdapter click listener.
 */
package app.dialog;

import app.adapter.DeviceListAdapter;

public class DeviceItemCallback implements DeviceListAdapter.DeviceClickListener {

   public final DeviceSearchDialog dialog;

   public DeviceItemCallback(DeviceSearchDialog deviceSearchDialog) {

      this.dialog = deviceSearchDialog;
   }
}
