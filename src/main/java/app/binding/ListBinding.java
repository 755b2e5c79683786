/*
 * Base binding for a list layout; it holds a RecyclerView and a cancel TextView as final fields,
 * set once in the constructor from the views a subclass resolves.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView tvCancel;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerview
        , TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerview;
        this.tvCancel = tvCancel;
    }


}
