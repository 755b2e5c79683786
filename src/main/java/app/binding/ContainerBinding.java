/*
 * Binds a container layout that includes a title bar: mapBindings resolves the root LinearLayout
 * and the included TitleBarBinding, and both go to ContainerBaseBinding. Three local fields are
 * tracked, two ObservableInt counts and the title bar, each with its own bit of mDirtyFlags (0x1,
 * 0x2, 0x4), while 0x8 marks a full invalidation. executeBindings clears the mask and hands the
 * real work to the title bar. hasPendingBindings, invalidateAll and setLifecycleOwner each reach
 * into that child so the two bindings stay in step.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.up.liberlive_c1.R;

public class ContainerBinding extends ContainerBaseBinding  {

    /**
     * Index 0 is the outer layout; its include named titlebar lands in slot 1 of the bindings
     * array and is inflated from R.layout.titlebar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[]{"titlebar"}, new int[]{1}, new int[]{R.layout.titlebar});
    }

    public long mDirtyFlags = -1L;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[0]
                , (TitleBarBinding) bindings[1]
                );
        this.llContainer.setTag(null);
        // Registers the title bar as a child of this binding, which is why the later methods
        // forward invalidation, pending checks and the lifecycle owner to it.
        setContainedBinding(this.titleBar);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The mask is reset under the lock without being read; no view here depends on the count
        // bits, so the only binding work is the title bar's.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    // LifecycleOwner
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId selects the field, and a bit is set only when fieldId is 0, meaning the
        // whole object changed; any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) variable, fieldId);
            case 1 :
                return onChangeResetCount((ObservableInt) variable, fieldId);
            case 2 :
                return onChangeTitleBar((TitleBarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetCount(ObservableInt ResetCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

}
