package com.up.liberlive_c1.activity;

import android.util.Log;
import android.view.View;

import app.callback.ResponseCallback;
import app.device.CommonUtils;
import app.device.DeviceManager;
import app.device.HexUtils;

import com.up.liberlive_c1.vo.DeviceSettingEntity;

public class PickStarCycleListener implements View.OnClickListener {

    public final StyleActivity styleActivity;

    public PickStarCycleListener(StyleActivity styleActivity) {
        this.styleActivity = styleActivity;
    }

    @Override
    public void onClick(View v) {
        String mac11 = DeviceManager.getSavedMac();
        int i1 = styleActivity.selectedTab;
        int i2 = (styleActivity.starLevels[i1] + 1) % 3;
        ResponseCallback resultListener = new ResponseCallback() {
            @Override
            public void onResponse(int result) {
                if (result == 0) {
                    styleActivity.starLevels[i1] = i2;
                    // 存储缓冲
                    DeviceSettingEntity deviceSettingEntity = DeviceManager.getInstance().getDeviceSetting();
                    if (i1 == 0) {
                        deviceSettingEntity.setPick0_star_cache(i2 + "");
                    } else {
                        deviceSettingEntity.setPick1_star_cache(i2 + "");
                    }
                    styleActivity.updateTabUi();
                }
            }
        };
        byte[] cmdBytes = CommonUtils.concatBytes(new byte[]{'!'}, new byte[]{}, HexUtils.hexToBytes(i1 + ""), HexUtils.hexToBytes(i2 + ""));
        Log.w("TAG---",
                HexUtils.toHex(cmdBytes) + "");
        DeviceManager.writeCommand(mac11, cmdBytes, resultListener);
    }


}
