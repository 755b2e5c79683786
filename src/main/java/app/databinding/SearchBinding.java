/*
 * Declares typed references to a search screen's views with no bound variables: a text input, a
 * SmartRefreshLayout, two recycler views and a status view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding  {

    // views
    public final android.widget.EditText searchInput;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView bannerList;
    public final androidx.recyclerview.widget.RecyclerView songList;
    public final com.up.liberlive_c1.widget.StatusView statusView;

    /**
     * Each argument is assigned by position, so the order must match the order in which
     * SearchBindingImpl passes its mapped slots.
     */
    public SearchBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.EditText searchInput
        , android.widget.ImageView ivSearch
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView bannerList
        , androidx.recyclerview.widget.RecyclerView songList
        , com.up.liberlive_c1.widget.StatusView statusView
        , com.up.liberlive_c1.widget.StatusBarHeightView statusbar
        , android.widget.TextView tvExplore
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
        this.bannerList = bannerList;
        this.songList = songList;
        this.statusView = statusView;
    }
}
