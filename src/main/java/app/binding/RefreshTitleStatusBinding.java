/*
 * Binds a refresh list screen that includes both a title bar and a status layout. The constructor
 * reads five slots from mapBindings, hands them to RefreshTitleBinding and registers both includes
 * as children. The title bar owns dirty bit 0x1 and the status layout 0x2, with 0x4 marking full
 * invalidation. executeBindings clears the mask and rebinds the title bar and then the status
 * layout, and the remaining overrides forward to both children in that same order.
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

public class RefreshTitleStatusBinding extends RefreshTitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        // A single include set on the outer layout sends titlebar to slot 1 and layout_status to
        // slot 2, while the refresh layout and the list sit at slots 3 and 4 by id.
        sIncludes.setIncludes(0, new String[]{"titlebar", "layout_status"}, new int[]{1, 2}, new int[]{R.layout.titlebar, R.layout.layout_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }

    public long mDirtyFlags = -1L;

    public RefreshTitleStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshTitleStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (LayoutStatusBinding) bindings[2]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[3]
                , (TitleBarBinding) bindings[1]
                );
        this.root.setTag(null);
        setContainedBinding(this.layoutStatus);
        setContainedBinding(this.titleBar);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(layoutStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are asked in turn, and the first one with unapplied changes ends the check
        // early.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        this.titleBar.invalidateAll();
        this.layoutStatus.invalidateAll();
        requestRebind();
    }

    // LifecycleOwner
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.layoutStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Field 0 is the title bar and field 1 the status binding; each sets its bit only for
        // fieldId 0, so a whole-object change to the status binding turns a clean mask into 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) variable, fieldId);
            case 1 :
                return onChangeStatus((LayoutStatusBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(LayoutStatusBinding Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
