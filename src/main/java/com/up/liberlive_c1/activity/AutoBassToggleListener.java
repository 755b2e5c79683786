/*
 * Toggles the auto-bass setting from StyleActivity. It flips the state between 0 and 1, sends the
 * new state to the saved device, and applies it locally only when the device answers 0.
 */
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
        int bassState = styleActivity.bassState == 0 ? 1 : 0;
        String mac = DeviceManager.getSavedMac();
        String msg = bassState + "";
        ResponseCallback resultListener = new ResponseCallback() {
            @Override
            public void onResponse(int result) {
                if (result == 0) {
                    // A nonzero result leaves the activity and the cache at the old value.
                    styleActivity.bassState = bassState;
                    DeviceManager.getInstance().getDeviceSetting().setAuto_bass_en_cache(bassState + "");
                    styleActivity.updateTabUi();
                }
            }
        };
        // The command is the quote byte followed by the new state's digit, parsed as hex.
        byte[] cmdToBytes = CommonUtils.concatBytes(new byte[]{'\''}, new byte[]{}, HexUtils.hexToBytes(msg));
        DeviceManager.writeCommand(mac, cmdToBytes, resultListener);
    }

}
