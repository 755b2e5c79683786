/*
 * Copies the "songId" string extra of a MusicPlayActivity's launching intent into its songId
 * field; MusicPlayActivity.initView triggers it through ARouter.getInstance().inject(this).
 */
package com.up.liberlive_c1.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MusicPlayActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MusicPlayActivity substitute = (MusicPlayActivity)target;
        // With no extras, or no "songId" key in them, the field keeps the value it already had.
        substitute.songId = substitute.getIntent().getExtras() == null ? substitute.songId : substitute.getIntent().getExtras().getString("songId", substitute.songId);
    }
}
