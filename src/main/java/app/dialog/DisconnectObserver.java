/*
 * Re-binds every row of DeviceSearchDialog's device list whenever a device-disconnected event is
 * delivered.
 */
package app.dialog;

import androidx.lifecycle.Observer;

public class DisconnectObserver implements Observer<Object> {

   public final DeviceSearchDialog dialog;

   public DisconnectObserver(DeviceSearchDialog dialog) {

      this.dialog = dialog;
   }

   @Override
   public void onChanged(final Object o) {
      dialog.adapter.notifyDataSetChanged();
   }
}
