/*
 * Binds a video list screen that has no variables. It maps three slots, binds the included title
 * bar through TitleBarBinding.bind when it is present, and hands it with the RecyclerView to
 * VideoListBindingBase. The dirty flag only marks a pending pass, which clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.up.liberlive_c1.R;

public class VideoListBinding extends VideoListBindingBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Slot 1 gets the included title bar's root view and slot 2 the list; slot 0 is the
        // LinearLayoutCompat root.
        VIEW_ID_MAP.put(R.id.inclue_title, 1);
        VIEW_ID_MAP.put(R.id.video_list, 2);
    }

    public long dirtyFlags = -1L;

    public VideoListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, VIEW_ID_MAP));
    }

    private VideoListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A layout without the title include yields a null includedTitle instead of calling bind.
        super(bindingComponent, view, 0, bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
