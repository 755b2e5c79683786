/*
 * Device setting callback: for command 0 it stores the first two parsed values as the style
 * screen's star levels and refreshes its tabs.
 */
package app.ui;

import app.device.DeviceManager;
import bleresponse.SettingCallback;

import com.up.liberlive_c1.activity.StyleActivity;

public class StarLevelCallback implements SettingCallback {
    public final StyleActivity activity;

    public StarLevelCallback(StyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int cmd, Object object) {
        // The response object must be a byte array; anything else throws ClassCastException.
        byte[] data = (byte[]) object;
        // Only command 0 is handled; other commands are ignored.
        if (cmd == 0) {
            // Stored levels are one below the parsed values, e.g. a parsed 3 becomes 2.
            this.activity.starLevels[0] = DeviceManager.parseDeviceBytes(data)[0] - 1;
            this.activity.starLevels[1] = DeviceManager.parseDeviceBytes(data)[1] - 1;
            // The tabs refresh only after both levels are stored.
            this.activity.updateTabUi();
        }
    }
}
