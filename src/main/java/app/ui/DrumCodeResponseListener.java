/*
 * Handles the device's reply to a drum style change. Only on code 0, it copies the picked style's
 * code into drum_code0 or drum_code1, matching the style activity's selected tab 0 or 1. It then
 * stores the setting back in DeviceManager and posts it on LiveEventBus. Any other tab value
 * leaves the codes untouched but still stores and posts the setting.
 */
package app.ui;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.vo.DeviceSettingEntity;
import com.up.liberlive_c1.vo.PickStyleVo;

import app.callback.ResponseCallback;
import app.device.DeviceManager;

public class DrumCodeResponseListener implements ResponseCallback {
    public final StyleCallbackHolder owner;
    public final PickStyleVo pickStyle;

    public DrumCodeResponseListener(StyleCallbackHolder owner, PickStyleVo pickStyle) {
        this.owner = owner;
        this.pickStyle = pickStyle;
    }

    @Override
    public void onResponse(int code) {
        if (code == 0) {
            DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
            if (owner.activity.selectedTab == 0) {
                deviceSetting.setDrum_code0(pickStyle.getCode());
            } else if (owner.activity.selectedTab == 1) {
                deviceSetting.setDrum_code1(pickStyle.getCode());
            }
            DeviceManager.getInstance().setDeviceSetting(deviceSetting);
            LiveEventBus.get(DeviceSettingEntity.class).post(deviceSetting);
        }
    }
}
