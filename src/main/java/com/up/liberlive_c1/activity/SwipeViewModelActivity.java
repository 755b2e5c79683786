package com.up.liberlive_c1.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import base.BaseViewModel;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout;

import com.up.liberlive_c1.R;
import com.altavex.arch.base.activity.BaseViewModelActivity;

/**
 * Base activity that adds swipe-to-go-back, configured in onCreate before the superclass sets up
 * the view model and binding.
 */
public abstract class SwipeViewModelActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VDB, VM> implements cn.bingoogolapple.swipebacklayout.c_2.a_2 {

  public cn.bingoogolapple.swipebacklayout.c_2 mSwipeBackHelper;

  @Override
  public void onBackPressed() {
    // 正在滑动返回的时候取消返回按钮事件
    BGASwipeBackLayout swipeBackLayout = mSwipeBackHelper.c;
    if (swipeBackLayout != null ? swipeBackLayout.H : false) {
      return;
    }
    cn.bingoogolapple.swipebacklayout.a_2.a(mSwipeBackHelper.a);
    mSwipeBackHelper.a.finish();
    // Uses the backward transition so a button-triggered back animates like a swipe back.
    mSwipeBackHelper.a.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The helper is created and configured before super.onCreate. Every setter below is guarded
    // because the layout it exposes may be null.
    mSwipeBackHelper = new cn.bingoogolapple.swipebacklayout.c_2(this, this);

    // 设置滑动返回是否可用
    if (mSwipeBackHelper.c != null) {
      mSwipeBackHelper.c.setSwipeBackEnable(true);
    }
    // 设置是否仅仅跟踪左侧边缘的滑动返回
    if (mSwipeBackHelper.c != null) {
      mSwipeBackHelper.c.setIsOnlyTrackingLeftEdge(false);
    }
    // 设置是否是微信滑动返回样式
    if (mSwipeBackHelper.c != null) {
      mSwipeBackHelper.c.setIsWeChatStyle(true);
    }
    // 是否显示滑动返回的阴影效果
    if (mSwipeBackHelper.c != null) {
      mSwipeBackHelper.c.setIsNeedShowShadow(true);
    }
    // 阴影区域的透明度是否根据滑动的距离渐变
    if (mSwipeBackHelper.c != null) {
      mSwipeBackHelper.c.setIsShadowAlphaGradient(true);
    }
    // 设置触发释放后自动滑动返回的阈值
    if (mSwipeBackHelper.c != null) {
      mSwipeBackHelper.c.setSwipeBackThreshold(0.3f);
    }

    // 设置底部导航栏是否与滑动返回布局重叠
    if (mSwipeBackHelper.c != null) {
      mSwipeBackHelper.c.setIsNavigationBarOverlap(false);
    }
    // Runs only after all swipe-back settings are applied.
    super.onCreate(savedInstanceState);
  }
}
