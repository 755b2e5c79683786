/*
 * Common base for the app's data-binding activities. onCreate locks most devices to portrait,
 * records the activity in ActivityStack, inflates the layout from getLayoutId into binding, sets
 * it as content and calls initView. initView sets up the immersive status bar, binds and
 * configures the shared title bar when the subclass enables it, and binds the loading status view.
 * It also hides the keyboard on taps outside a focused EditText, pins the font scale to 1, toasts
 * errors from observed Resource values, and clears the loading dialog and animation on destroy.
 */
package com.altavex.arch.base.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.activity.SplashActivity;

import host.TitleBarDefaults;
import host.TitleBarHost;

import java.lang.ref.WeakReference;
import java.util.Stack;

import com.gyf.immersionbar.ImmersionBar;

import app.binding.LayoutStatusBaseBinding;
import app.binding.TitleBarBinding;

import app.ui.dialog.LoadingDialogHelper;

import data.Resource;

import com.altavex.network.vo.LoadState;

import com.blankj.utilcode.util.ObjectUtils;

import task.RefreshRunnable;

import titlebar.ItemModel;

import stack.ActivityStack;

/**
 * Android Activity 基类
 *
 * <p>功能：支持通用标题栏、通用 Databinding、配置状态栏底色、Loading Dialog等等
 */
public abstract class BaseActivity<VDB extends ViewDataBinding> extends AppCompatActivity implements TitleBarHost, Observer {

    /**
     * Set in onCreate and cleared in onDestroy; runOnUiIfAlive checks it, so after destruction its
     * liveness check is made on null.
     */
    public Activity currentActivity;
    public VDB binding;
    public TitleBarBinding titleBar;
    public LayoutStatusBaseBinding statusBar;
    public LoadingDialogHelper loadingDialog;
    public Animation statusAnimation;

    // 点击输入框以外的区域时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This only acts on ACTION_DOWN while an EditText has focus. The field's window rectangle
        // is compared with the touch point using strict bounds: for example, a field at left 100
        // and width 200 covers x strictly between 100 and 300. A touch outside that rectangle
        // hides the keyboard, and the event is always passed on to super.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if(v instanceof EditText) {
                int[] location = new int[2];
                v.getLocationInWindow(location);//获取当前控件的位置
                int left = location[0];
                int top = location[1];
                int bottom=top+v.getHeight();
                int right=left+v.getWidth();
                // 判断手指点击的位置是否在输入框中
                boolean isClickEmptyView = true;
                if(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                    isClickEmptyView = false;
                }
                if(isClickEmptyView){
                    // 点击的不是输入框区域
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    IBinder token = v.getWindowToken();
                    if(token != null) {// 收起键盘
                        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 保持默认字号
    @Override
    public Resources getResources() {
        // Every call resets a changed font scale to 1 and writes it back into the Resources, so a
        // system font size of 1.3 renders at 1.0.
        Resources res = super.getResources();// 获取资源
        if (res != null){
            Configuration config = res.getConfiguration();
            if(config.fontScale != 1) {// 非默认值
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());// 将字体大小还原为100%
            }
        }
        return res ;
    }

    // 默认错误处理信息;
    @Override
    public void onChanged(Object returnedData) {
        // A null value only shows a toast, and the cast assumes every other observed value is a
        // Resource. Empty data returns early, so the error branch runs only for a Resource that
        // has data. That branch posts a refresh and toasts the message when code is 0 and the
        // message is non-empty.
        if (returnedData == null) {
            ToastUtils.showShort("返回内容为空！~") ;
            return;
        }
        Resource response = (Resource)returnedData;
        if (ObjectUtils.isEmpty(response.data)) return ;
        if (response.status == LoadState.ERROR) {
            runOnUiIfAlive();
            if (response.code == 0 && !TextUtils.isEmpty(response.message)){// 添加默认的 Toast
                ToastUtils.showShort(response.message);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API level 26 keeps whatever orientation the manifest gives; every other level is locked
        // to portrait.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ;
        }
        currentActivity = this;//获取当前的activity
        // 向栈内传入当前页面的 activity
        ActivityStack activityStack = ActivityStack.getInstance();
        if (activityStack.activities == null) {
            activityStack.activities = new Stack<>();
        }
        // Activities are held as weak references, so the stack does not keep a destroyed activity
        // from being collected.
        activityStack.activities.add(new WeakReference<>(this));
        // 设置布局
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        binding.setLifecycleOwner(this);// 绑定生命周期

        View root = binding.getRoot();
        if(!(this instanceof SplashActivity)) {
            root.setBackgroundColor(getStatusBarColor());
        }
        setContentView(root);
        if(binding == null) {
            ToastUtils.showShort("无法初始化视图");
            finish();
            return;
        }
        // initView runs last, after the content view is set, so subclasses can use binding and
        // find the title bar and status views in it.
        initView();
    }

    // 页面背景色
    public int getStatusBarColor() {
        return Color.parseColor("#191C23");
    }

    public void initView(){
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();
        // 添加状态栏标题栏
        if (isTitleBarEnabled()){
            if (binding != null && binding.getRoot().findViewById(R.id.titleBar) != null){
                titleBar = DataBindingUtil.bind(binding.getRoot().findViewById(R.id.titleBar));
                if (titleBar != null){
                    ItemModel config = createTitleBarConfig();
                    if (config != null){
                        titleBar.setItem(config);
                        titleBar.tvTitle.setTextAppearance(config.textAppearance);
                    }
                }
            }
        }
        // 添加页面加载进度盘
        initStatusBar();
    }

    // 初始化 加载进度盘
    public void initStatusBar() {
        // Only layouts with a clStatus view get the status binding. The loaded dg_anim animation
        // is given a linear interpolator, and onDestroy clears any animation from statusView.
        if (binding != null && binding.getRoot().findViewById(R.id.clStatus) != null){
            statusBar = DataBindingUtil.bind(binding.getRoot().findViewById(R.id.clStatus));
            if (statusBar != null) {
                statusBar.setLifecycleOwner(this);// 绑定生命周期
                statusAnimation = AnimationUtils.loadAnimation(this,R.anim.dg_anim);
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                statusAnimation.setInterpolator(linearInterpolator);
            }
        }
    }

    @Override
    public boolean isTitleBarEnabled(){
        return TitleBarDefaults.isTitleBarEnabled(this);
    }

    @Override
    public ItemModel createTitleBarConfig(){
        return TitleBarDefaults.createTitleBarConfig(this);
    }

    // 页面未销毁时在 UI 线程执行
    public void runOnUiIfAlive() {
        if(!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(currentActivity)) return ;
        // A RefreshRunnable built with this activity and 0 is queued on the UI thread.
        runOnUiThread(new RefreshRunnable(this, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 页面销毁时关闭加载框并停止加载动画
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing currentActivity makes later runOnUiIfAlive calls stop at the liveness check.
        // The loading dialog is only torn down and dropped when it is still showing; a hidden one
        // stays referenced.
        currentActivity = null;
        if (loadingDialog != null && loadingDialog.loadingDialog.isShowing()) {
            loadingDialog.binding.image.clearAnimation();
            loadingDialog.loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (statusBar != null) {
            statusBar.statusView.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
