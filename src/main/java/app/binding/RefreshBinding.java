/*
 * Base binding for refresh layouts that include a status layout; it stores the root
 * ConstraintLayout and the included LayoutStatusBinding. Two constructors cover the list and pager
 * variants, which differ in whether a RecyclerView or a ViewPager2 comes last, and both assign the
 * same two fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final LayoutStatusBinding layoutStatus;

    public RefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , LayoutStatusBinding layoutStatus
        , RecyclerView recyclerview
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.layoutStatus = layoutStatus;
    }

    /**
     * Called by RefreshPagerBinding; the RecyclerView variant above is called by
     * RefreshStatusBinding.
     */
    public RefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , LayoutStatusBinding layoutStatus
        , SmartRefreshLayout refreshLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.layoutStatus = layoutStatus;
    }


}
