/*
 * Subclasses pass the inflated root and its two children up through the constructor. Both
 * references are final, so a screen reads the title bar's own binding and the web view straight
 * from the fields once binding is done.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.altavex.arch.view.js.WVJBWebView;

/**
 * Base binding of the act_arch_webview layout: the included title bar over the JS-bridge web view.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    public final TitleBarBinding titleBar;

    public final WVJBWebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBinding titleBar
        , WVJBWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
