/*
 * Copies the launching Intent's extras into a PhotoViewActivity's fields when ARouter injection
 * runs on it. Each boolean or int read passes the field's current value as the default, so an
 * absent extra leaves the field initializer in place.
 */
package com.altavex.arch.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PhotoViewActivity substitute = (PhotoViewActivity)target;
        substitute.showDownload = substitute.getIntent().getBooleanExtra("showDownload", substitute.showDownload);
        substitute.showCount = substitute.getIntent().getBooleanExtra("showCount", substitute.showCount);
        // There is no default here, so a missing "urls" extra sets urls to null, and initView
        // treats that as zero images.
        substitute.urls = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("urls");
        substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    }
}
