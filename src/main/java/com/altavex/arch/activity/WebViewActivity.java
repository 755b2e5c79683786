/*
 * Shows a web page in a WebView, with an optional title bar whose back arrow steps back through
 * the page history before closing. initView injects the loadUrl and titleName extras, turns on
 * hardware acceleration, configures WebSettings, attaches a ChromeClient and then loads loadUrl
 * after a short delay. Back presses on the title bar or the hardware key go back in the WebView
 * while it has history and otherwise finish the activity. onDestroy detaches and takes apart the
 * WebView.
 */
package com.altavex.arch.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.up.liberlive_c1.R;
import com.altavex.arch.base.activity.BaseActivity;

import app.binding.WebViewBinding;

import app.log.Logger;

import com.alibaba.android.arouter.launcher.ARouter;

import ui.ChromeClient;

import titlebar.ItemModel;

/**
 * 网页展示页面
 *
 */
@Route(path = "/arch/webview")
public class WebViewActivity extends BaseActivity<WebViewBinding> {
    public static final int defaultIndex = 0;

    @Autowired
    public String loadUrl;

    @Autowired
    public String titleName;

    /**
     * The base initView calls this. With a null or empty title it sets titleName to a single
     * space, hides the title layout and reports the bar as disabled, so no title config is
     * applied.
     */
    @Override
    public boolean isTitleBarEnabled() {
        if (!TextUtils.isEmpty(titleName)) {
            return true;
        } else {
            titleName = " ";
            binding.titleBar.titleLayout.setVisibility(View.GONE);
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_arch_webview;
    }

    @Override
    public ItemModel createTitleBarConfig() {
        ItemModel.Builder config = new ItemModel.Builder();
        config.title = titleName;
        config.iconRes = R.drawable.ic_btn_back;
        ItemModel data = config.build();
        // The listener is attached after build so it acts on this activity's WebView: with history
        // it goes back one page, otherwise it finishes.
        data.backClickListener = new ItemModel.OnBackClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        };
        return data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView webview = binding.webView;
        if (webview != null) {
            try {
                ((ViewGroup) getWindow().getDecorView()).removeAllViews();
                if (webview.getParent() != null) {
                    ((ViewGroup) webview.getParent()).removeView(webview);
                }
                webview.getSettings().setBuiltInZoomControls(false);
                webview.destroyDrawingCache();
                // An empty page is loaded and loading stopped before history, tag and listeners
                // are cleared. destroy is called last, after every client and listener has been
                // dropped.
                webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webview.stopLoading();
                webview.clearHistory();
                webview.removeAllViews();
                webview.setTag(null);
                webview.setOnClickListener(null);
                webview.setOnTouchListener(null);
                webview.setOnLongClickListener(null);
                webview.setOnDragListener(null);
                webview.setOnFocusChangeListener(null);
                webview.setOnKeyListener(null);
                webview.setOnHoverListener(null);
                webview.setOnScrollChangeListener(null);
                webview.setOnSystemUiVisibilityChangeListener(null);
                webview.setWebChromeClient(null);
                webview.setWebViewClient(null);
                webview.destroy();
            } catch (Throwable e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Logger.log(e.getMessage());
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With history, the key goes back one page and returns false; without history, the
            // activity finishes and returns true. Keys other than back fall through to the default
            // handling.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return false;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // Injection runs before super.initView so that isTitleBarEnabled and createTitleBarConfig,
        // which the base initView calls, already see titleName.
        ARouter.getInstance().inject(this);
        super.initView();
        //开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (binding.webView != null) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);

        // Images load automatically, and caching uses the default mode plus an app cache in the
        // application's cache directory. JavaScript, DOM storage and databases are on. File URLs
        // may not reach other files or origins, mixed content is refused, and remote debugging is
        // off.
        WebSettings settings = binding.webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启应用缓存功能
        settings.setAppCacheEnabled(true);
        String cacheDir = getApplication().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cacheDir);
        //开启对数据库的支持
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        WebView.setWebContentsDebuggingEnabled(false);

        binding.webView.setWebChromeClient(new ChromeClient(this));
        // The URL is loaded 50 ms later through the WebView's own queue, so loading starts after
        // initView returns rather than inside it.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.loadUrl(loadUrl);
            }
        }, 50);
    }
}
