/*
 * Shows the language list and marks the stored choice. initView wires the title bar and attaches a
 * LanguageAdapter whose listener is this activity. It then reads the cached language key to decide
 * which row the adapter shows as selected.
 */
package com.up.liberlive_c1.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.LanguageAdapter;
import app.cache.CacheManager;
import app.databinding.LanguageListBindingBase;
import app.viewmodel.LanguageSettingViewModel;
import com.up.liberlive_c1.R;
import com.altavex.arch.base.activity.BaseViewModelActivity;

/**
 * 语言设置
 */
public class LanguageSettingActivity extends BaseViewModelActivity<LanguageListBindingBase, LanguageSettingViewModel> implements LanguageAdapter.LanguageChangeListener {

    // Adapter
    public LanguageAdapter languageAdapter;

    @Override
    public Class<LanguageSettingViewModel> getViewModelClass() {
        return LanguageSettingViewModel.class;
    }

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.c_191C23);
    }

    @Override
    public void initView() {
        super.initView();
        // Title
        binding.titleBar.tvTitle.setText(getString(R.string.language_setting));
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 设置列表
        binding.languageList.setLayoutManager(new LinearLayoutManager(this));
        languageAdapter = new LanguageAdapter(this);
        // The activity registers itself so the adapter's LanguageChangeListener calls reach it.
        languageAdapter.listener = this;
        binding.languageList.setAdapter(languageAdapter);

        // 获取用户配置
        String selectLanguage = CacheManager.getInstance().getString("language", "CHINA");
        if (TextUtils.equals(selectLanguage, "ENGLISH")) {
            languageAdapter.selectedIndex = 1;
            // notifyDataSetChanged makes the list redraw so the new selectedIndex shows.
            languageAdapter.notifyDataSetChanged();
        } else {
            languageAdapter.selectedIndex = 0;
            languageAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_setting;
    }
}
