/*
 * Shows a list of image URLs full screen in a horizontal ViewPager2, one image per page, with an
 * optional download button and a page counter. initView injects the route extras, builds a
 * PhotoListAdapter over urls, binds the observable page and total counts to the layout, and jumps
 * to the requested position. From then on the page-change callback keeps pageNumber and
 * currentPosition in step as the user swipes, and onDestroy unregisters it and closes any open
 * dialog.
 */
package com.altavex.arch.activity;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.up.liberlive_c1.R;
import com.altavex.arch.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.PagerBinding;

import app.ui.dialog.DgBottomDialog;

import listener.DownloadClickListener;

import com.alibaba.android.arouter.launcher.ARouter;


import adapter.PhotoListAdapter;

import titlebar.ItemModel;

import callback.CallbackHolder;

/**
 * 图片大图展示.
 *
 */
@Route(path = "/arch/photo")
public class PhotoViewActivity extends BaseActivity<PagerBinding> {


    /**
     * Defaults to true; when the route extra turns it off, initView hides the download icon.
     */
    @Autowired
    public boolean showDownload = true;

    /**
     * Whatever the extra says, initView recomputes this from urls, so it only reflects whether
     * there is more than one image.
     */
    @Autowired
    public boolean showCount = true;

    @Autowired
    public ArrayList<String> urls;
    /**
     * This is the zero-based index of the first image shown; the counter displays it plus one.
     */
    @Autowired
    public int position = 0;

    public String storagePath = "/storage";
    public ObservableInt totalCount = new ObservableInt(0);
    public ObservableInt pageNumber = new ObservableInt(0);
    public PhotoListAdapter adapter;
    public int currentPosition = 0;
    public DgBottomDialog dialog;

    /**
     * The page index is zero-based while the counter is one-based, so selecting page 2 sets
     * pageNumber to 3 and currentPosition to 2.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {


        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            pageNumber.set(position + 1);
            currentPosition = position;
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.act_photo;
    }

    @Override
    public void onResume() {
        super.onResume();
        runOnUiIfAlive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is removed here because initView registered it on the pager; any visible
        // dialog is dismissed through the UI thread queue.
        binding.vpPager.unregisterOnPageChangeCallback(pageChangeCallback);
        if (dialog != null && dialog.isShowing()) {
            runOnUiThread(dialog::dismiss);
        }
    }



    public int offscreenLimit = 3;

    /**
     * 初始化.
     */
    @Override
    public void initView() {
        super.initView();
        // Injection runs after super.initView, so the base class's title bar setup sees these
        // fields before the extras are applied.
        ARouter.getInstance().inject(this);
        ScreenUtils.getScreenWidth();
        if (!showDownload) {
            binding.ivDownload.setVisibility(View.GONE);
        }
        // For example, a null list or one URL hides the counter, while three URLs show it,
        // regardless of the showCount extra.
        if (urls == null || urls.size() == 1) {
            showCount = false;
        } else {
            showCount = true;
        }
        //是否显示页码
        if (!showCount) {
            binding.llCount.setVisibility(View.GONE);
        }
        binding.vpPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        adapter = new PhotoListAdapter(this, R.layout.item_arch_photo);
        binding.vpPager.setAdapter(adapter);
        // This is set before the callback is registered, so the first counter value comes from the
        // extra; setCurrentItem then selects the same page.
        pageNumber.set(position + 1);
        // A null list counts as zero images.
        totalCount.set(urls == null ? 0 : urls.size());
        adapter.setItems(urls);
        binding.setDownloadCount(totalCount);
        binding.setTotalCount(pageNumber);
        binding.ivDownload.setOnClickListener(new DownloadClickListener(this));
        binding.vpPager.registerOnPageChangeCallback(pageChangeCallback);
        binding.vpPager.setCurrentItem(position);
    }

    public List<String> items = new ArrayList<>();
    public CallbackHolder.Callback callback = new CallbackHolder.Callback() {
    };

    /**
     * 设置标题栏属性.
     */
    @Override
    public ItemModel createTitleBarConfig() {
        return new ItemModel.Builder().build();
    }
}
