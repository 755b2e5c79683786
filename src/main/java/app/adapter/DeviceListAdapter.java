/*
 * Lists Bluetooth search results in a RecyclerView, one row per entry in results, showing each
 * device's name and an icon on the row whose address matches the connected device.
 * onCreateViewHolder inflates the row layout and builds its binding by hand, and fails if any of
 * the three child views is absent. onBindViewHolder fills the row and attaches a
 * DeviceItemClickListener that holds this adapter and the row position. That listener reads
 * results and listener straight from this adapter, so both fields are state shared with it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.databinding.LayoutItemDeviceFindBinding;
import app.device.DeviceManager;

import com.inuker.bluetooth.library.search.SearchResult;
import com.up.liberlive_c1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row shows the connected icon only when its getAddress() matches DeviceManager's connectedMac.
 */
public class DeviceListAdapter extends RecyclerView.Adapter {
    public List<SearchResult> results = new ArrayList<>();
    public DeviceListAdapter.DeviceClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.layout_item_device_find, parent, false);

        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // the view that failed. For example, if iv_bluetooth and iv_device_status exist but
        // tv_device_name does not, the exception below names tv_device_name.
        int missingId = R.id.iv_bluetooth;
        ImageView bluetoothView = ViewBindings.findChildViewById(itemView, R.id.iv_bluetooth);
        if (bluetoothView != null) {
            missingId = R.id.iv_device_status;
            ImageView statusView = ViewBindings.findChildViewById(itemView, R.id.iv_device_status);
            if (statusView != null) {
                missingId = R.id.tv_device_name;
                TextView nameView = ViewBindings.findChildViewById(itemView, R.id.tv_device_name);
                if (nameView != null) {
                    LayoutItemDeviceFindBinding binding = new LayoutItemDeviceFindBinding(
                            (ConstraintLayout) itemView, bluetoothView, statusView, nameView, 1);
                    return new DeviceViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returned null, so no holder is created for
        // the row.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        DeviceListAdapter.DeviceViewHolder viewHolder = (DeviceViewHolder) holder;

        var result = results.get(position);

        viewHolder.binding.tvTitle.setText(result.getName());

        // connectedMac is read only at bind time, so the icon changes only when the row is bound
        // again, such as after the notifyDataSetChanged that DeviceItemClickListener calls on
        // every tap.
        var connectedAddress = DeviceManager.getInstance().connectedMac;

        // TextUtils.equals returns true when both values are null and false when only one is.
        if (TextUtils.equals(result.getAddress(), connectedAddress)) {
            viewHolder.binding.ivIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space, so the row's layout stays the same
            // in both states.
            viewHolder.binding.ivIcon.setVisibility(View.INVISIBLE);
        }

        // A new listener replaces the old one on each bind and captures the position this row has
        // now.
        viewHolder.itemView.setOnClickListener(new DeviceItemClickListener(this, position));
    }

    public interface DeviceClickListener {
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public LayoutItemDeviceFindBinding binding;

        public DeviceViewHolder(@NonNull LayoutItemDeviceFindBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
