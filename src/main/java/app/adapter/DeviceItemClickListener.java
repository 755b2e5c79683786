package app.adapter;

import android.view.View;

import app.dialog.BleProfileListener;
import app.dialog.DeviceItemCallback;
import app.device.DeviceManager;

public class DeviceItemClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final int position;

    public DeviceItemClickListener(DeviceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is the one captured at bind time and must still lie within results. Without a
        // listener, the list is only refreshed.
        if (adapter.listener != null && adapter.results != null) {
            var currentResult = adapter.results.get(position);

            DeviceItemCallback callback = (DeviceItemCallback) adapter.listener;
            String connectedMac = DeviceManager.getInstance().connectedMac;
            // Drop the current connection; connect to the tapped device unless it was that one
            if (connectedMac != null) {
                DeviceManager.getBleClient().disconnect(connectedMac);
            }
            // A null connectedMac never equals getAddress(), so with nothing connected the tap always
            // connects.
            if (!currentResult.getAddress().equals(connectedMac)) {
                DeviceManager.getInstance().connect(currentResult.getAddress(), null, new BleProfileListener(callback));
            }
        }

        // Rebinds every row so that the connected icon follows connectedMac.
        adapter.notifyDataSetChanged();
    }
}
