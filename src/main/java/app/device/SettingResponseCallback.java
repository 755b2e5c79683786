/*
 * Decodes the reply to setting request "7" into a DeviceSettingEntity and carries over the
 * previous tempo. It then stores the entity in DeviceManager and the cache, saves its key as the
 * device level and posts it on the event bus. A nonzero code instead increments
 * DeviceManager.retryCount and resends the request with a new callback, so retries are chained
 * through new instances that share one counter.
 */
package app.device;

import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.vo.DeviceSettingEntity;

import bleresponse.SettingCallback;
import app.cache.CacheManager;
import app.camera.AppUtils;

public class SettingResponseCallback implements SettingCallback {
  public final DeviceManager deviceManager;

  public SettingResponseCallback(DeviceManager deviceManager, String string) {
    this.deviceManager = deviceManager;
    this.mac = string;
  }

  public final String mac;

  @Override
  public void onResponse(int code, Object value) {
    // The reply is turned into lower-case hex with two characters per byte, so substring(2i, 2i+2)
    // is byte i.
    byte[] bytes = (byte[]) value;
    if (code == 0) {
      DeviceSettingEntity deviceSettingEntity = new DeviceSettingEntity();
      String string = HexUtils.toHex(bytes);

      // At least 15 bytes are needed. A shorter reply leaves the parsed fields unset, but the
      // entity is still stored and posted.
      if (string.length() >= 30) {
        // Bytes 0 to 10 are each parsed on their own and passed, in order, to one setter.
        deviceSettingEntity.setPick0_style(String.valueOf(AppUtils.parseHex(string.substring(0, 2))));

        String format = String.format("", AppUtils.parseHex(string.substring(2, 4)));
        deviceSettingEntity.setPick0_type(format);
        deviceSettingEntity.setPick0_star(String.valueOf(AppUtils.parseHex(string.substring(4, 6))));
        deviceSettingEntity.setPick1_style(String.valueOf(AppUtils.parseHex(string.substring(6, 8))));
        deviceSettingEntity.setPick1_type(String.format("", AppUtils.parseHex(string.substring(8, 10))));
        deviceSettingEntity.setPick1_star(String.valueOf(AppUtils.parseHex(string.substring(10, 12))));
        deviceSettingEntity.setPreview_drum(String.valueOf(AppUtils.parseHex(string.substring(12, 14))));

        deviceSettingEntity.setPreview_style(String.valueOf(AppUtils.parseHex(string.substring(14, 16))));

        deviceSettingEntity.setKboard_mode(String.valueOf(AppUtils.parseHex(string.substring(16, 18))));

        deviceSettingEntity.setAuto_bass_en(String.valueOf(AppUtils.parseHex(string.substring(18, 20))));

        deviceSettingEntity.setKey(String.valueOf(AppUtils.parseHex(string.substring(20, 22))));

        String valueOf = String.valueOf(AppUtils.parseHex(String.format(
            "",
            string.substring(24, 26),
            string.substring(22, 24))));

        deviceSettingEntity.setDrum_code0(valueOf);

        String valueOf2 = String.valueOf(AppUtils.parseHex(String.format(
            "",
            string.substring(28, 30),
            string.substring(26, 28))));

        deviceSettingEntity.setDrum_code1(valueOf2);
      }

      // The kept setting is replaced; the tempo of one already loaded carries over
      DeviceSettingEntity previousSetting = this.deviceManager.deviceSetting;
      // Only the tempo survives from the setting that was loaded before; every other field comes
      // from this reply.
      if (previousSetting != null) {
        deviceSettingEntity.setBpm(previousSetting.getBpm());
      }
      this.deviceManager.deviceSetting = deviceSettingEntity;

      // Written straight to the cache, like setDeviceSetting does, so a later getDeviceSetting
      // sees the new entity.
      CacheManager.getInstance().putObject("key_device_setting", deviceSettingEntity);

      String key = deviceSettingEntity.getKey();
      CacheManager.getInstance().putString("key_device_level", key);

      Log.d("TAG---", "onResponse() called with: code = [" + code + "], data = [" + deviceSettingEntity + "]");
      LiveEventBus.get(DeviceSettingEntity.class).post(deviceSettingEntity);
      // Success clears the shared counter so the next run of failures starts again at one.
      this.deviceManager.retryCount = 0;
    } else {
      int retryCount = this.deviceManager.retryCount;
      retryCount++;
      this.deviceManager.retryCount = retryCount;
      // The counter is incremented before the test. Starting from 0, the original request can be
      // followed by at most three resends; the fourth failure stops.
      if (retryCount <= 3) {
        DeviceManager.sendSettingRequest(
            this.mac,
            "7",
            new SettingResponseCallback(this.deviceManager, this.mac));
      }
    }
  }
}
