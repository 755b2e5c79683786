/*
 * Keeps the status panel in step with two observable fields. Each setter registers its field in a
 * slot and marks a bit, a later change of either field marks its bit through onFieldChange, and
 * every pass recomputes the whole panel from both current values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.altavex.network.vo.LoadState;
import com.up.liberlive_c1.R;
import item.StatusItem;

/**
 * Binding of layout_status. The panel shows while loadState is anything but SUCCESS; the message
 * is the status item's, or "loading" while loading; the retry action shows for a failed item.
 * Dirty bits: 0x1 loadState, 0x2 statusItem, 0x4 full invalidate.
 */
public class LayoutStatusBinding extends LayoutStatusBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatus, 1);
        sViewsWithIds.put(R.id.tvStatus, 2);
        sViewsWithIds.put(R.id.tvStatusAction, 3);
    }

    public long mDirtyFlags = -1L;

    public LayoutStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLoadState(ObservableField<LoadState> loadState) {
        // Registering before storing moves the slot's observer to the new field, so changes of a
        // replaced field no longer reach this binding.
        updateRegistration(0, loadState);
        this.loadState = loadState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setStatusItem(ObservableField<StatusItem> statusItem) {
        updateRegistration(1, statusItem);
        this.statusItem = statusItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read: any dirty bit leads to the same full
            // recompute.
            mDirtyFlags = 0L;
        }
        LoadState state = loadState != null ? loadState.get() : null;
        StatusItem item = statusItem != null ? statusItem.get() : null;
        // For example LOADING, or any other state but SUCCESS, shows the panel; SUCCESS or no
        // state at all hides it.
        boolean shown = state != null && state != LoadState.SUCCESS;
        getRoot().setVisibility(shown ? View.VISIBLE : View.GONE);
        String message = item != null ? item.message : null;
        // The item's message wins; with no message, LOADING gives the loading string and any other
        // state leaves the text null.
        if (message == null && state == LoadState.LOADING) {
            message = getRoot().getContext().getString(R.string.loading);
        }
        titleView.setText(message);
        actionView.setVisibility(item != null && item.failed ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the only registered fields; any notification from them marks its bit
        // and returns true, which schedules a pass.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }
}
