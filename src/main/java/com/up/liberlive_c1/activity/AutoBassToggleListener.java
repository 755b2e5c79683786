package com.up.liberlive_c1.activity;

import android.view.View;

import app.callback.ResponseCallback;
import app.device.CommonUtils;
import app.device.DeviceManager;
import app.device.HexUtils;

public class AutoBassToggleListener implements View.OnClickListener {

    public final StyleActivity styleActivity;

    public AutoBassToggleListener(StyleActivity styleActivity) {
        this.styleActivity = styleActivity;
    }

    @Override
    public void onClick(View v) {
        styleActivity.bassState = styleActivity.bassState == 0 ? 1 : 0;
        String mac21 = DeviceManager.getSavedMac();
        String msg = styleActivity.bassState + "";
        ResponseCallback resultListener = new ResponseCallback() {
            @Override
            public void onResponse(int result) {
                if (result == 0) {
                    DeviceManager.getInstance().getDeviceSetting().setAuto_bass_en_cache(styleActivity.bassState + "");
                    styleActivity.updateTabUi();
                }
            }
        };
        byte[] cmdToBytes = CommonUtils.concatBytes(new byte[]{'\''}, new byte[]{}, HexUtils.hexToBytes(msg));
        DeviceManager.writeCommand(mac21, cmdToBytes, resultListener);
    }

}
