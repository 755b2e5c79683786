/*
 * Binds a list screen wrapped in a refresh layout with an included status layout, using the
 * RecyclerView constructor of RefreshBinding. mapBindings fills the slots: 0 is the root, 1 the
 * status include, 2 the refresh layout and 3 the list. The status binding is the single tracked
 * field with bit 0x1, and 0x2 means invalidate everything. Each override handles this binding's
 * own mask and then forwards its work to the status child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.up.liberlive_c1.R;

public class RefreshStatusBinding extends RefreshBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"layout_status"}, new int[]{1}, new int[]{R.layout.layout_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    public long mDirtyFlags = -1L;

    public RefreshStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The refresh layout sits in slot 2 and the list in slot 3, but they are passed in the
        // order the constructor declares, list first.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (LayoutStatusBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                );
        this.root.setTag(null);
        setContainedBinding(this.layoutStatus);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(layoutStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if either this mask or the status child has unapplied changes;
        // the child is checked after this binding's lock is released, so both locks are never held
        // together.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting the mask to 0x2 replaces the initial -1, and invalidating the child before
        // requestRebind means the scheduled pass also rebinds the status layout.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        this.layoutStatus.invalidateAll();
        requestRebind();
    }

    // LifecycleOwner
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((LayoutStatusBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(LayoutStatusBinding Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
