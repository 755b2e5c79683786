/*
 * Maps the web viewer layout's views into slots, hands the title bar and web view to the base
 * binding, and passes rebinding, pending checks and the lifecycle owner on to the included title
 * bar. Its own dirty flag carries no expressions, so each pass only rebinds the title bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.altavex.arch.view.js.WVJBWebView;
import com.up.liberlive_c1.R;

/**
 * Binding of act_arch_webview (the arch web viewer): slot 0 root, slot 1 the included title bar,
 * slot 2 the web view. No variables; only the title bar rebinds.
 */
public class ActArchWebviewBinding extends WebViewBinding {

    /**
     * Three slots, matching the count given to mapBindings; the include sits under root slot 0 and
     * is mapped to slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"titlebar"}, new int[]{1}, new int[]{R.layout.titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }

    public long mDirtyFlags = -1L;

    public ActArchWebviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActArchWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (TitleBarBinding) bindings[1], (WVJBWebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the title bar as a child of this binding, so its rebinds are driven through this
        // binding.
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
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 only marks that this binding needs a pass; the title bar is invalidated on its
            // own just below.
            mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
