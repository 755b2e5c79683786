/*
 * Base activity for a paged pull-to-refresh list. It gets the subclass's view model and observes
 * its result with dataObserver. It also observes every resultMap entry with itself, then starts
 * the first load after the base activity is created. The refresh and load-more listeners set the
 * view model's request type (2 or 3) and page index, then call loadData. Each result comes back
 * through dataObserver, which replaces or appends adapter data, finishes the SmartRefreshLayout
 * gesture, and leaves load-more on only while pageIndex is below pageCount.
 */
package com.altavex.arch.base.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.up.liberlive_c1.R;

import app.binding.GuidedItemBaseBinding;

import app.recycler.BaseBindingAdapter;

import data.Resource;

import com.altavex.network.vo.LoadState;

import listener.StatusClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.base.BaseViewModel;
import mvvm.StateObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import item.StatusItem;

public abstract class BaseRefreshViewActivity<VDB extends ViewDataBinding,VM extends BaseViewModel>
        extends BaseActivity<VDB> implements StateObserver
{
    public VM viewModel;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /** The list's adapter, given by the subclass before initView runs. */
    public BaseBindingAdapter adapter;

    public static final int INITIAL_PAGE = 0;
    /**
     * Drives the list from each Resource of viewModel.getResult(). The branch is chosen by the
     * view model's current request type, not by the resource; the only exception is the
     * resource.requestType check in the first-load error case.
     */
    public Observer dataObserver = new Observer<Resource>()
    {
        // Statuses other than SUCCESS, ERROR and EMPTY fall through the switch and leave every
        // state unchanged.
        @Override
        public void onChanged(Resource resource)
        {
            // request type: 2 refresh, 3 load more
            switch (resource.status)
            {
                case SUCCESS:
                    handleResult(resource);
                    break;
                case ERROR:
                {
                    // A type 1 error turns the screen into a failed status carrying the resource
                    // message, unless the resource itself is marked as a refresh (requestType 2).
                    int requestType = viewModel.requestType.get();
                    if (requestType == 1)
                    {
                        if (resource.requestType != 2)
                        {
                            viewModel.loadState.set(LoadState.ERROR);
                            StatusItem item = new StatusItem();
                            item.message = resource.message;
                            item.failed = true;
                            viewModel.statusItem.set(item);
                        }
                    } else if (requestType == 2) {
                        // A failed refresh only stops the header animation; the adapter keeps its
                        // old data.
                        resetRefreshState();
                    } else if (requestType == 3) {
                        finishLoadMore(false);
                        // Undoes the increment made in onLoadMore. For example, after a failed
                        // request for page 3 the index is back at 2, so the next pull asks for
                        // page 3 again.
                        viewModel.setPageIndex(viewModel.pageIndex.get() - 1);
                    }
                    break;
                }
                case EMPTY:
                {
                    int requestType = viewModel.requestType.get();
                    if (requestType == 1)
                    {
                        // An empty first load counts as success and shows an empty list rather
                        // than an error status.
                        viewModel.loadState.set(LoadState.SUCCESS);
                        List datas = new ArrayList<>();
                        adapter.setData(datas);
                    } else if (requestType == 2) {
                        resetRefreshState();
                    } else if (requestType == 3) {
                        // An empty page ends paging: the footer finishes as successful and
                        // load-more stays off until a later handleResult turns it back on.
                        finishLoadMore(true);
                        setLoadMoreEnabled(false);
                    }

                    break;
                }
            }
        }

    };

    /**
     * Guarded because refreshLayout exists only if the subclass set it or the layout has
     * R.id.refreshLayout.
     */
    public void finishRefresh(boolean success)
    {
        if (refreshLayout != null)
        {
            refreshLayout.finishRefresh(success);
        }
    }

    public void finishLoadMore(boolean success)
    {
        if (refreshLayout != null)
        {
            refreshLayout.finishLoadMore(success);
        }
    }

    /**
     * Finishes the refresh with zero delay, reported as successful, with the no-more-data flag
     * false so the footer is not left in its no-more state.
     */
    public void resetRefreshState()
    {
        if (refreshLayout != null)
        {
            refreshLayout.finishRefresh(INITIAL_PAGE, true, Boolean.FALSE);
        }
    }

    /**
     * Asks the view model to load with a null key. The data returns asynchronously through the
     * observers registered in onCreate, not from this call.
     */
    public void loadData()
    {
        viewModel.load(null);
    }

    /**
     * Runs for each SUCCESS resource. resource.data is cast to a raw List, so the view model must
     * deliver a list for this screen.
     */
    public void handleResult(Resource resource)
    {
        viewModel.loadState.set(LoadState.SUCCESS);
        // A first load or a refresh replaces the list; a load-more appends the page.
        if (viewModel.requestType.get() == 1)
        {
            List datas = (List)resource.data;
            adapter.setData(datas);
        }
        else if (viewModel.requestType.get() == 2)
        {
            resetRefreshState();
            List datas = (List)resource.data;
            adapter.setData(datas);
        }
        else if (viewModel.requestType.get() == 3)
        {
            List datas = (List)resource.data;
            adapter.addData(datas);
            finishLoadMore(true);
        }
        // Example: after page 2 of 5, load-more stays on; after page 5 of 5, it is switched off.
        setLoadMoreEnabled(viewModel.pageIndex.get() < viewModel.pageCount.get());
    }

    /**
     * Keeps the view model flag and the layout in step, so initView can restore the layout's
     * load-more state from the flag.
     */
    public void setLoadMoreEnabled(boolean enabled)
    {
        if (viewModel != null)
        {
            viewModel.enableLoadMore.set(enabled);
        }
        if (refreshLayout != null)
        {
            refreshLayout.setEnableLoadMore(enabled);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Set up before super.onCreate, so the view model and its observers exist before the base
        // setup, which may call initStatusBar and initView; both read viewModel.
        viewModel = new ViewModelProvider(this).get((Class<VM>)getViewModelClass());

        if (viewModel.getResult() != null)
        {
            viewModel.getResult().observe(this, dataObserver);
        }

        viewModel.statusItem.set(new StatusItem());

        // Each resultMap entry reports to this activity through its StateObserver implementation.
        for (Map.Entry<String, MediatorLiveData> item : viewModel.resultMap.entrySet())
        {
            // the excluded key is null, so every entry is observed
            if (!item.getKey().equals(null))
            {
                item.getValue().observe(this, this);
            }
        }

        if (viewModel == null)
        {
            ToastUtils.showShort("无法初始化ViewModel");
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        // The first load starts only after the base setup has run.
        loadData();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // For each resultMap entry, removes every observer tied to this activity and also
        // dataObserver.
        for (MediatorLiveData data : viewModel.resultMap.values())
        {
            data.removeObservers(this);
            data.removeObserver(dataObserver);
        }
    }

    @Override
    public void initStatusBar()
    {
        super.initStatusBar();
        if (statusBar != null)
        {
            // Hands the view model's observable load state and status item to the status bar,
            // which shows loading, error and success from them.
            statusBar.setLoadState(viewModel.loadState);
            statusBar.setStatusItem(viewModel.statusItem);
        }
    }

    @Override
    public void initView()
    {
        super.initView();

        // 获取刷新控件
        if (refreshLayout == null && binding != null)
        {
            refreshLayout = binding.getRoot().findViewById(R.id.refreshLayout);
        }
        if (refreshLayout != null)
        {
            refreshLayout.setOnRefreshListener(new OnRefreshListener()
            {
                @Override
                public void onRefresh(RefreshLayout refreshLayout)
                {
                    // A refresh starts over from page 1 and replaces the list when the result
                    // arrives.
                    viewModel.setRequestType(2);
                    viewModel.setPageIndex(1);
                    loadData();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
            {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout)
                {
                    viewModel.setRequestType(3);
                    // Asks for the next page; the ERROR branch of dataObserver steps the index
                    // back if this request fails.
                    viewModel.setPageIndex(viewModel.pageIndex.get() + 1);
                    loadData();
                }
            });
            // Initial flags come from the view model, so a recreated activity restores them.
            // Without a view model, refresh defaults on and load-more defaults off.
            refreshLayout.setEnableRefresh(viewModel != null ? viewModel.enableRefresh.get() : true);
            refreshLayout.setEnableLoadMore(viewModel != null ? viewModel.enableLoadMore.get() : false);
            refreshLayout.setEnableAutoLoadMore(true);
        }

        // 获取列表控件
        if (recyclerView == null && binding != null)
        {
            recyclerView = binding.getRoot().findViewById(R.id.recyclerview);
        }
        if (recyclerView != null)
        {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            GuidedItemBaseBinding emptyView50Binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.empty_view_50, null, false);
            emptyView50Binding.setItem(viewModel.statusItem.get());
            recyclerView.setAdapter(adapter);
        } else {
            // Without a list, the status bar's action view handles clicks through
            // StatusClickListener.
            if (statusBar != null)
            {
                statusBar.actionView.setOnClickListener(new StatusClickListener(this));
            }
        }
    }
}
