/*
 * Response callback for one bpm write command that logs the result code together with the bpm it
 * was created for.
 */
package app.dialog;

import android.util.Log;

import app.callback.ResponseCallback;

public class BpmResponseListener implements ResponseCallback {

  public final int bpm;

  public BpmResponseListener(BpmSettingDialog dialog, int bpm) {
    // Each wheel selection creates its own listener, so the logged bpm is the one sent in that
    // command, even if the wheel has moved again.
    this.bpm = bpm;
  }

  @Override
  public void onResponse(int code) {

    Log.d("TAG---", "设置bpm：" + "：onResponse() called with: code = [" + code + "],bpm:[" + this.bpm + "]");

  }

}
