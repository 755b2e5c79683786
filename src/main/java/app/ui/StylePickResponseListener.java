/*
 * Handles the device's reply to a pick style change. On code 0, it writes the picked style and the
 * tab's star level into the device setting slot for the active tab. It then stores the setting in
 * DeviceManager and under key_device_setting in CacheManager, and posts it on LiveEventBus. Tab 0
 * fills the pick0 fields, and every other tab value fills pick1. A null setting or a non-zero code
 * changes nothing.
 */
package app.ui;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.vo.DeviceSettingEntity;
import com.up.liberlive_c1.vo.PickStyleVo;

import app.cache.CacheManager;
import app.callback.ResponseCallback;
import app.device.DeviceManager;

public class StylePickResponseListener implements ResponseCallback {
    public final StyleCallbackHolder owner;
    public final PickStyleVo pickStyle;

    public StylePickResponseListener(StyleCallbackHolder owner, PickStyleVo pickStyle) {
        this.owner = owner;
        this.pickStyle = pickStyle;
    }

    @Override
    public void onResponse(int code) {
        if (code == 0) {
            DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
            if (null != deviceSetting) {
                if (owner.activity.selectedTab == 0) {
                    // complete_code is split by position: character 0 is the style and characters
                    // 1 and 2 are the type, so "abc" gives style "a" and type "bc". A code shorter
                    // than 3 characters throws StringIndexOutOfBoundsException here.
                    deviceSetting.setPick0_style(pickStyle.getComplete_code().substring(0, 1));
                    deviceSetting.setPick0_type(pickStyle.getComplete_code().substring(1, 3));
                    deviceSetting.setPick0_star(String.valueOf(owner.activity.starLevels[0]));
                } else {
                    deviceSetting.setPick1_style(pickStyle.getComplete_code().substring(0, 1));
                    deviceSetting.setPick1_type(pickStyle.getComplete_code().substring(1, 3));
                    deviceSetting.setPick1_star(String.valueOf(owner.activity.starLevels[1]));
                }
                DeviceManager.getInstance().deviceSetting = deviceSetting;
                CacheManager.getInstance().saveObject("key_device_setting",
                        deviceSetting);
                LiveEventBus.get(DeviceSettingEntity.class).post(deviceSetting);
            }
        }
    }
}
