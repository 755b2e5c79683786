/*
 * Data binding for the web screen layout, with no variables. The public constructor builds the
 * slot map through ids and lets mapBindings fill a slot array. The private constructor turns the
 * slots into the title include binding and the WebView. The static ids helper is also used by the
 * other binding classes in this package.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.R;

import app.databinding.TitleBarBinding;

/**
 * Binding of activity_web (WebActivity): the title include and the WebView; no variables.
 */
public class WebBinding extends ViewDataBinding {

    public final TitleBarBinding includedTitle;
    public final WebView web;

    public WebBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root, 1 is the title include and 2 is the WebView, in the order
        // that ids assigns them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, ids(R.id.inclue_title, R.id.web)));
    }

    private WebBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // The include gets its own TitleBarBinding only when the view was found; if it is missing
        // from the layout, includedTitle is null.
        includedTitle = bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null;
        web = (WebView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
    }

    /** Slot map: each id goes to slot 1, 2, ... in the given order. */
    static android.util.SparseIntArray ids(int... viewIds) {
        android.util.SparseIntArray map = new android.util.SparseIntArray();
        for (int i = 0; i < viewIds.length; i++) {
            map.put(viewIds[i], i + 1);
        }
        return map;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
