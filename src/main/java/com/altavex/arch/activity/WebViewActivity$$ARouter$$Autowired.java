/*
 * Fills WebViewActivity's loadUrl and titleName from the launching Intent's extras Bundle when
 * ARouter injection runs. If the Intent carries no extras, or a key is missing, the field keeps
 * its current value.
 */
package com.altavex.arch.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebViewActivity substitute = (WebViewActivity)target;
        // getExtras is checked for null first because the keyed lookup needs a Bundle to read
        // from.
        substitute.loadUrl = substitute.getIntent().getExtras() == null ? substitute.loadUrl : substitute.getIntent().getExtras().getString("loadUrl", substitute.loadUrl);
        substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("titleName", substitute.titleName);
    }
}
