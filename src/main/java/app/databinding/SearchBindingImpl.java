/*
 * Wires the search layout's views into SearchBinding, which has no variables, so each binding pass
 * only clears the dirty flags. The constructor maps nine slots, eight by id and the
 * ConstraintLayout root by its binding tag. It passes them up by position and requests a first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.R;

public class SearchBindingImpl extends SearchBinding  {

    /**
     * These slot numbers index the array that the private constructor casts, so changing an entry
     * means changing the matching cast.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.up.liberlive_c1.R.id.statusbar, 1);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.status_view, 2);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.et_search_input, 3);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.iv_search, 4);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.tv_explore, 5);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.rv_banner_list, 6);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.refreshLayout, 7);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.rv_song_list, 8);
    }
    // variables
    public long dirtyFlags = -1L;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.up.liberlive_c1.widget.StatusView) bindings[2]
            , (com.up.liberlive_c1.widget.StatusBarHeightView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty, so hasPendingBindings is true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does here.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
