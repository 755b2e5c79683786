/*
 * Binds the language list screen, which has no variables. mapBindings fills three slots: the root
 * LinearLayout, the included title bar and the RecyclerView. The constructor wraps the include in
 * TitleBarBinding, tags root and calls invalidateAll, after which the binding pass only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.up.liberlive_c1.R;

public class LanguageListBinding extends LanguageListBindingBase {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.inclue_title, 1);
        viewIndexMap.put(R.id.language_list, 2);
    }

    /**
     * -1 marks everything dirty until invalidateAll runs in the constructor.
     */
    public long dirtyFlags = -1;

    public LanguageListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, null, viewIndexMap));
    }

    private LanguageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TitleBarBinding.bind is called only when slot 1 was found; otherwise titleBar is null
        // and no error is raised.
        super(bindingComponent, root, 0,
                bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null,
                (RecyclerView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Set after slot 0's tag is cleared. Slot 0 is the root LinearLayout, so clearing its tag
        // afterwards would wipe this reference.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns the single bit, replacing the initial -1, then requests a pass that only clears it
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        // No observed fields exist, since the constructor passes 0 as localFieldCount.
        return false;
    }

}
