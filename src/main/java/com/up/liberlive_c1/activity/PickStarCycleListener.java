/*
 * Cycles the selected pick tab's star level in StyleActivity through 0, 1 and 2, and sends the new
 * level to the saved device. On a 0 result it stores the level in the activity and in the cached
 * device setting, then refreshes the tabs.
 */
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
        String mac = DeviceManager.getSavedMac();
        // The tab is captured before the write so the callback updates the tab that was sent, even
        // if the selection changes first.
        int tab = styleActivity.selectedTab;
        // Example: level 2 becomes (2+1)%3 = 0.
        int starLevel = (styleActivity.starLevels[tab] + 1) % 3;
        ResponseCallback resultListener = new ResponseCallback() {
            @Override
            public void onResponse(int result) {
                if (result == 0) {
                    styleActivity.starLevels[tab] = starLevel;
                    // 存储缓冲
                    DeviceSettingEntity deviceSettingEntity = DeviceManager.getInstance().getDeviceSetting();
                    if (tab == 0) {
                        deviceSettingEntity.setPick0_star_cache(starLevel + "");
                    } else {
                        deviceSettingEntity.setPick1_star_cache(starLevel + "");
                    }
                    styleActivity.updateTabUi();
                }
            }
        };
        // The command is the exclamation byte, then the tab digit and then the level digit, each
        // parsed as hex.
        byte[] cmdBytes = CommonUtils.concatBytes(new byte[]{'!'}, new byte[]{}, HexUtils.hexToBytes(tab + ""), HexUtils.hexToBytes(starLevel + ""));
        Log.w("TAG---",
                HexUtils.toHex(cmdBytes) + "");
        DeviceManager.writeCommand(mac, cmdBytes, resultListener);
    }


}
