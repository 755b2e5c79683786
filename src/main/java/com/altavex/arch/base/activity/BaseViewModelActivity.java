/*
 * Base activity for a screen without a list. initViewModel gets the view model and maps each
 * unfiltered Resource status to loadState and statusItem for the status bar. It also registers
 * this activity on every resultMap entry. onCreate runs initViewModel before the base activity
 * setup, then starts the first load.
 */
package com.altavex.arch.base.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;

import data.Resource;

import com.altavex.network.vo.LoadState;

import listener.StatusClickListener;

import app.base.BaseViewModel;
import mvvm.ResultFilter;
import mvvm.StateObserver;

import java.util.Map;

import item.StatusItem;

public abstract class BaseViewModelActivity<VDB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity<VDB> implements StateObserver<VM>
{
    public VM viewModel;

    public static final int INITIAL_STATE = 0;

    public void initViewModel()
    {
        viewModel = new ViewModelProvider(this).get(getViewModelClass());

        if (viewModel != null && viewModel.getResult() != null)
        {
            viewModel.getResult().observe(this, new Observer<Resource>()
            {
                @Override
                public void onChanged(Resource resource)
                {
                    // Resources whose tag ResultFilter marks are ignored and leave the status
                    // unchanged.
                    if (ResultFilter.isFiltered(resource.tag))
                    {
                        return;
                    }

                    switch (resource.status)
                    {
                        case SUCCESS:
                            viewModel.loadState.set(LoadState.SUCCESS);
                            break;
                        case ERROR:
                            runOnUiIfAlive();

                            // Replaces statusItem with a failed item carrying the message, so the
                            // status bar shows the error text.
                            viewModel.loadState.set(LoadState.ERROR);
                            StatusItem item = new StatusItem();
                            item.failed = true;
                            item.message = resource.message;
                            viewModel.statusItem.set(item);
                            break;
                        case EMPTY:
                            // Unlike the list activity, an empty result shows the EMPTY state.
                            // Statuses other than these three change nothing.
                            viewModel.loadState.set(LoadState.EMPTY);
                    }
                }
            });
        }

        // Starts with a blank status item, so the status bar has one before any result arrives.
        viewModel.statusItem.set(new StatusItem());

        for (Map.Entry<String, MediatorLiveData> item : viewModel.resultMap.entrySet())
        {
            // the excluded key is null, so every entry is observed
            if (!item.getKey().equals(null))
            {
                item.getValue().observe(this, this);
            }
        }
    }

    public void loadData()
    {
        // Loads with a null key; results come back through the observers set up in initViewModel.
        viewModel.load(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Must run before super.onCreate, because initStatusBar reads viewModel.loadState and
        // viewModel.statusItem.
        initViewModel();

        if (viewModel == null)
        {
            ToastUtils.showShort("无法初始化ViewModel");
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

        loadData();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void initStatusBar()
    {
        super.initStatusBar();
        if (statusBar != null)
        {
            statusBar.setLoadState(viewModel.loadState);
            statusBar.setStatusItem(viewModel.statusItem);
        }
    }

    @Override
    public void initView()
    {
        super.initView();
        if (statusBar != null)
        {
            // The status bar's action view handles clicks through StatusClickListener.
            statusBar.actionView.setOnClickListener(new StatusClickListener(this));
        }
    }
}
