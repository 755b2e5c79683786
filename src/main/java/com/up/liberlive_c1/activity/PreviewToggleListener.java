/*
 * Toggles preview playback from StyleActivity between 0 and 1. The command and cache field are
 * chosen by the activity's style type: type 1 uses the percent byte and the preview style setting,
 * and type 2 uses the ampersand byte and the preview drum setting. Any other type sends nothing.
 * In both branches, the activity state and the cache change only after the device answers 0, and
 * then the tabs are refreshed.
 */
package com.up.liberlive_c1.activity;

import android.view.View;

import app.callback.ResponseCallback;
import app.device.CommonUtils;
import app.device.DeviceManager;
import app.device.HexUtils;

public class PreviewToggleListener implements View.OnClickListener {

    public final StyleActivity styleActivity;

    public PreviewToggleListener(StyleActivity styleActivity) {
        this.styleActivity = styleActivity;
    }

    @Override
    public void onClick(View v) {
        // This is computed once before branching. The same musicState field serves both the style
        // preview and the drum preview, so a tap flips whichever type is shown.
        int musicState = styleActivity.musicState == 0 ? 1 : 0;

        if (styleActivity.styleType == 1) {
            String mac = DeviceManager.getSavedMac();
            String msg = musicState + "";
            ResponseCallback resultListener = new ResponseCallback() {
                @Override
                public void onResponse(int result) {
                    if (result == 0) {
                        styleActivity.musicState = musicState;
                        DeviceManager.getInstance().getDeviceSetting().setPreview_style_cache(musicState + "");
                        styleActivity.updateTabUi();
                    }
                }
            };
            byte[] cmdToBytes = CommonUtils.concatBytes(new byte[]{'%'}, new byte[]{}, HexUtils.hexToBytes(msg));
            DeviceManager.writeCommand(mac, cmdToBytes, resultListener);
        } else if (styleActivity.styleType == 2) {
            String mac = DeviceManager.getSavedMac();
            String msg = musicState + "";
            ResponseCallback resultListener = new ResponseCallback() {
                @Override
                public void onResponse(int result) {
                    if (result == 0) {
                        styleActivity.musicState = musicState;
                        DeviceManager.getInstance().getDeviceSetting().setPreview_drum_cache(musicState + "");
                        styleActivity.updateTabUi();
                    }
                }
            };
            byte[] cmdToBytes = CommonUtils.concatBytes(new byte[]{'&'}, new byte[]{}, HexUtils.hexToBytes(msg));
            DeviceManager.writeCommand(mac, cmdToBytes, resultListener);
        }


    }


}
