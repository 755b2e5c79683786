/*
 * Fills the about screen. It sets the shared title bar text and back handler, loads the app icon
 * with rounded corners, and writes the app name and a fixed version string.
 */
package com.up.liberlive_c1.activity;

import android.widget.ImageView;

import app.databinding.AboutBaseBinding;
import app.image.ImageLoadRunnable;
import app.image.ImageLoader;
import app.listener.BackClickListener;
import app.viewmodel.AboutViewModel;
import com.blankj.utilcode.util.SizeUtils;
import com.up.liberlive_c1.R;
import com.altavex.arch.base.activity.BaseViewModelActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseViewModelActivity<AboutBaseBinding, AboutViewModel> {
    @Override
    public Class<AboutViewModel> getViewModelClass() {
        return AboutViewModel.class;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        super.initView();
        // 初始化Title
        binding.includedTitle.tvTitle.setText(getString(R.string.main_left_about));
        binding.includedTitle.ivBack.setOnClickListener(new BackClickListener(this));
        //图标
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageView iconView = binding.mainAboutIcon;
        // Corner radius in pixels; at a density of 3.0, 15dp becomes 45px.
        int radius = SizeUtils.dp2px(15.0F);
        // The load is skipped when the loader refuses this view; otherwise it is posted so it runs
        // later on the UI thread instead of inside initView.
        if (imageLoader.canLoadInto(iconView)) {
            iconView.post(new ImageLoadRunnable(imageLoader, null, iconView, R.mipmap.app_icon, radius));
        }
        //标题
        binding.mainAboutTitle.setText(R.string.app_name);
        //版本号
        binding.mainAboutVersion.setText("1.7.2");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
