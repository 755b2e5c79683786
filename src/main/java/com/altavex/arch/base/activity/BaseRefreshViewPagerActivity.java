/*
 * Base activity for a refreshable screen whose content is shown in pages rather than one list.
 * Results of viewModel.getResult() go to a PagerResultObserver, and resultMap entries go to this
 * activity. handleResult only updates the load state, the refresh layout and the load-more flag.
 * The view model is prepared and observed before super.onCreate, and it loads only if its
 * requestMap holds a request for the null key. The refresh and load-more listeners only set the
 * request type and page index.
 */
package com.altavex.arch.base.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.up.liberlive_c1.R;

import data.Resource;

import com.altavex.network.vo.LoadState;

import listener.StatusClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.base.BaseViewModel;
import mvvm.StateObserver;

import observer.PagerResultObserver;

import java.util.Map;

public abstract class BaseRefreshViewPagerActivity<VDB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity<VDB> implements StateObserver
{
    public VM viewModel;
    public SmartRefreshLayout refreshLayout;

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
     * Finishes whichever gesture started the request and never touches data; type 1 only records
     * success.
     */
    public void handleResult(Resource resource)
    {
        viewModel.loadState.set(LoadState.SUCCESS);
        // request type: 2 refresh, 3 load more
        if (viewModel.requestType.get() == 2)
        {
            finishRefresh(true);
        }
        else if (viewModel.requestType.get() == 3)
        {
            finishLoadMore(true);
        }
        // Example: with pageIndex 3 and pageCount 3, load-more is switched off.
        setLoadMoreEnabled(viewModel.pageIndex.get() < viewModel.pageCount.get());
    }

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
        // Created before super.onCreate so that the base setup can read viewModel in initStatusBar
        // and initView.
        viewModel = new ViewModelProvider(this).get((Class<VM>)getViewModelClass());

        if (viewModel != null && viewModel.getResult() != null)
        {
            viewModel.getResult().observe(this, new PagerResultObserver(this));
        }

        // prepare runs before the resultMap loop and before the requestMap check below.
        viewModel.prepare(null);

        for (Map.Entry<String, MediatorLiveData> item : viewModel.resultMap.entrySet())
        {
            // the excluded key is null, so every entry is observed
            if (!item.getKey().equals(null))
            {
                item.getValue().observe(this, this);
            }
        }

        super.onCreate(savedInstanceState);


        // Loads only when a request is registered under the null key, the same key that load(null)
        // passes.
        if (viewModel.requestMap.get(null) != null)
        {
            viewModel.load(null);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void initStatusBar()
    {
        // Does not call super.initStatusBar. Instead it makes this activity the status bar's
        // lifecycle owner, so its bound load state and status item follow the view model.
        if (statusBar != null)
        {
            statusBar.setLifecycleOwner(this);
            statusBar.setLoadState(viewModel.loadState);
            statusBar.setStatusItem(viewModel.statusItem);
        }
    }

    @Override
    public void initView()
    {
        super.initView();

        // 获取刷新控件
        if (refreshLayout == null)
        {
            // Clears the title text whenever the refresh layout had not been assigned beforehand.
            if (statusBar != null) statusBar.titleView.setText(null);

            if (binding != null)
            {
                refreshLayout = binding.getRoot().findViewById(R.id.refreshLayout);
            }
        }
        if (refreshLayout != null)
        {
            refreshLayout.setOnRefreshListener(new OnRefreshListener()
            {
                @Override
                public void onRefresh(RefreshLayout refreshLayout)
                {
                    // Starts over from page 1; the result is handled by the observers, not here.
                    viewModel.setRequestType(2);
                    viewModel.setPageIndex(1);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
            {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout)
                {
                    viewModel.setRequestType(3);
                    viewModel.setPageIndex(viewModel.pageIndex.get() + 1);
                }
            });

            // Flags come from the view model; without one, refresh defaults on and load-more
            // defaults off.
            refreshLayout.setEnableRefresh(viewModel != null ? viewModel.enableRefresh.get() : true);
            refreshLayout.setEnableLoadMore(viewModel != null ? viewModel.enableLoadMore.get() : false);
            refreshLayout.setEnableAutoLoadMore(true);
        }

        if (statusBar != null)
        {
            // The status bar's action view handles clicks through StatusClickListener.
            statusBar.actionView.setOnClickListener(new StatusClickListener(this));
        }
    }
}
