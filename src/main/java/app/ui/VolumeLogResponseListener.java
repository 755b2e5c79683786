/*
 * Logs the device's reply code together with the requested volume under the tag TAG---. The
 * activity argument is not kept, and nothing else changes.
 */
package app.ui;

import android.util.Log;

import com.up.liberlive_c1.activity.MoreSettingActivity;

import app.callback.ResponseCallback;

public class VolumeLogResponseListener implements ResponseCallback {
    public final int volume;

    public VolumeLogResponseListener(MoreSettingActivity activity, int volume) {
        this.volume = volume;
    }

    @Override
    public void onResponse(int code) {
        Log.d("TAG---", "设置Volume：：onResponse() called with: code = [" + code + "]," +
                "volume:[" + volume + "]");
    }
}
