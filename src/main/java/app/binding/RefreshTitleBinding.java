/*
 * Base binding for refresh lists that include both a title bar and a status layout; it holds the
 * root ConstraintLayout and the two included bindings as final fields assigned once in the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshTitleBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final LayoutStatusBinding layoutStatus;

    public final TitleBarBinding titleBar;

    /**
     * Subclasses pass the two included bindings they resolved from their include slots.
     */
    public RefreshTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , LayoutStatusBinding layoutStatus
        , RecyclerView recyclerview
        , SmartRefreshLayout refreshLayout
        , TitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.layoutStatus = layoutStatus;
        this.titleBar = titleBar;
    }


}
