/*
 * Base for view-model activities that can be closed by swiping. onCreate builds a
 * BGASwipeBackHelper with this activity as both host and delegate and configures its swipe layout
 * before the base onCreate runs. onBackPressed ignores a back press while a swipe is in progress;
 * otherwise it closes the keyboard and finishes with the library's backward animation. The class
 * is abstract and leaves the Delegate callbacks to subclasses.
 */
package com.up.liberlive_c1.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout;

import com.up.liberlive_c1.R;
import com.altavex.arch.base.activity.BaseViewModelActivity;

public abstract class SwipeViewModelActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VDB, VM> implements BGASwipeBackHelper.Delegate {

  public BGASwipeBackHelper mSwipeBackHelper;

  @Override
  public void onBackPressed() {
    // 正在滑动返回的时候取消返回按钮事件
    BGASwipeBackLayout swipeBackLayout = mSwipeBackHelper.swipeBackLayout;
    // A missing swipe layout counts as not sliding, so back then goes on to close the activity.
    if (swipeBackLayout != null ? swipeBackLayout.isSliding() : false) {
      return;
    }
    // super.onBackPressed is never called, so the base class's back handling is bypassed.
    BGAKeyboardUtil.closeKeyboard(mSwipeBackHelper.activity);
    mSwipeBackHelper.activity.finish();
    mSwipeBackHelper.activity.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // onBackPressed relies on this field, which is set on each onCreate before the base onCreate
    // runs.
    mSwipeBackHelper = new BGASwipeBackHelper(this, this);

    // 设置滑动返回是否可用
    if (mSwipeBackHelper.swipeBackLayout != null) {
      mSwipeBackHelper.swipeBackLayout.setSwipeBackEnable(true);
    }
    // 设置是否仅仅跟踪左侧边缘的滑动返回
    if (mSwipeBackHelper.swipeBackLayout != null) {
      mSwipeBackHelper.swipeBackLayout.setIsOnlyTrackingLeftEdge(false);
    }
    // 设置是否是微信滑动返回样式
    if (mSwipeBackHelper.swipeBackLayout != null) {
      mSwipeBackHelper.swipeBackLayout.setIsWeChatStyle(true);
    }
    // 是否显示滑动返回的阴影效果
    if (mSwipeBackHelper.swipeBackLayout != null) {
      mSwipeBackHelper.swipeBackLayout.setIsNeedShowShadow(true);
    }
    // 阴影区域的透明度是否根据滑动的距离渐变
    if (mSwipeBackHelper.swipeBackLayout != null) {
      mSwipeBackHelper.swipeBackLayout.setIsShadowAlphaGradient(true);
    }
    // 设置触发释放后自动滑动返回的阈值
    if (mSwipeBackHelper.swipeBackLayout != null) {
      mSwipeBackHelper.swipeBackLayout.setSwipeBackThreshold(0.3f);
    }

    // 设置底部导航栏是否与滑动返回布局重叠
    if (mSwipeBackHelper.swipeBackLayout != null) {
      mSwipeBackHelper.swipeBackLayout.setIsNavigationBarOverlap(false);
    }
    super.onCreate(savedInstanceState);
  }
}
