/*
 * Shows one web page in the layout's WebView, picked by the "WEB_TYPE" extra: 1 gives the privacy
 * page, 2 the user agreement page, and 0, a missing extra or any other value such as 5 the home
 * page. initView loads that page, puts the matching string resource in the title bar and makes the
 * back icon finish the activity.
 */
package com.up.liberlive_c1.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import databinding.WebBinding;
import app.viewmodel.WebViewModel;

import com.up.liberlive_c1.R;

public class WebActivity extends CustomViewModelActivity<WebBinding, WebViewModel> {
  // 1-隐私协议；2-用户协议；其他-官网

  public WebView webView;
  /**
   * Defaults only; initView overwrites url and pageTitle on every path through its switch.
   */
  public String url = "http://beta.web.music-app.example/app/privacy.html";
  public String pageTitle = "WebView Title";
  public int webType = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_web;
  }

  @Override
  public int getStatusBarColor() {
    return getColor(R.color.c_191C23);
  }

  @Override
  public Class<WebViewModel> getViewModelClass() {
    return WebViewModel.class;
  }

  @Override
  public void initView() {
    super.initView();

    // getIntExtra returns 0 when the extra is absent, which selects the home page.
    if (null!=getIntent()) webType = getIntent().getIntExtra("WEB_TYPE", 0);

    webView = findViewById(R.id.web);
    // With a WebViewClient set, links tapped in the page load inside this WebView rather than
    // being handed to another app.
    webView.setWebViewClient(new WebViewClient());

    switch (webType) {
      case 1:
        url = "http://beta.web.music-app.example/app/privacy.html";
        pageTitle = getString(R.string.privacy_agreement);
        break;
      case 2:
        url = "http://beta.web.music-app.example/app/aggrement.html";
        pageTitle = getString(R.string.main_left_ser_agr);
        break;
      case 0:
      default:
        url = "http://www.music-app.example/";
        pageTitle = getString(R.string.home_page);
        break;
    }
    webView.loadUrl(url);

    // 设置标题
    binding.includedTitle.tvTitle.setText(pageTitle);
    binding.includedTitle.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
