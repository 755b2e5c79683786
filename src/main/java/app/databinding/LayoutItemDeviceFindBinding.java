/*
 * Bundles an already inflated row's root layout with its two image views and its text view, and
 * getRoot hands back that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a found-instrument row (layout_item_device_find): Bluetooth icon, connected
 * mark and device name.
 */
public final class LayoutItemDeviceFindBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView ivBluetooth;

    public final ImageView ivIcon;

    public final TextView tvTitle;

    /**
     * Only stores the views it is given and does not inflate or look them up, so the caller must
     * pass the views of one inflated row.
     */
    public LayoutItemDeviceFindBinding(ConstraintLayout root, ImageView ivBluetooth, ImageView ivIcon,
            TextView tvTitle, int type) {
        this.root = root;
        this.ivBluetooth = ivBluetooth;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
