package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that expose no views or variables beyond the root.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
