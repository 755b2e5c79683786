/*
 * Holds the single BLE device connection and drives it through BleClient. connect sets state 1
 * while it tries. On code 0 it caches the MAC and name, posts a connected event, requests an MTU,
 * registers the status listener, opens notifications and sends setting request "7"; any other code
 * resets the state to 0. Every command goes through writeCommand, which prefixes the key bytes. A
 * setting request then reads the command characteristic and hands the bytes to
 * SettingResponseCallback. Device settings are kept in memory and mirrored to the cache.
 */
package app.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;
import android.util.Log;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.App;
import com.up.liberlive_c1.vo.DeviceInfoEntity;
import com.up.liberlive_c1.vo.DeviceSettingEntity;

import java.util.UUID;

import ble.BleClient;
import bleresponse.ConnectCallback;
import app.callback.ResponseCallback;
import bleresponse.SettingCallback;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import app.cache.CacheManager;
import app.camera.AppUtils;

public class DeviceManager {

  /**
   * volatile so the double-checked creation in getInstance publishes a fully built object.
   */
  public static volatile DeviceManager instance = null;

  public DeviceManager() {
  }

  /**
   * The outer check avoids taking the lock once the instance exists. The inner check stops two
   * threads that both saw null from each creating an instance.
   */
  public static DeviceManager getInstance() {

    if (instance == null) {
      synchronized (DeviceManager.class) {

        if (instance == null) {
          instance = new DeviceManager();
        }
      }
    }
    return instance;
  }

  /**
   * 0 before any attempt or after a failed one, 1 while connect is in progress, 2 after a
   * successful connect. The disconnect listener does not change it.
   */
  public int connectionState = 0;
  public String connectedMac;
  public String connectedName;
  public DeviceInfoEntity deviceInfo;
  public DeviceInfoEntity pendingDeviceInfo;
  public long lastActivityTime;

  public static BleClient getBleClient() {
    return DeviceManager.getInstance().bleClient;
  }

  /**
   * Created with the application instance when the manager is constructed; the static getBleClient
   * reaches it through getInstance.
   */
  public BleClient bleClient = new BleClient(App.instance);

  public void connect(String mac, BleConnectOptions options, ConnectCallback callback) {
    // Checks the singleton's state, so a second call made during an attempt only logs a warning
    // and returns.
    if (instance.connectionState == 1) {
      Log.w("TAG---", "");
      return;
    }

    Log.w("TAG----",
        "connect() called with: mac = [" + mac + "], options = [" + options + "], bleConnectResponse = [" + callback
            + "]");
    instance.connectionState = 1;
    getBleClient().connect(mac, options, new ConnectCallback() {
      @SuppressLint("MissingPermission")
      @Override
      public void onResponse(int code, Object profile) {
        // The caller's callback sees every result code before the manager's own state changes.
        if (callback != null) {
          callback.onResponse(code, profile);
        }
        if (code == 0) {
          instance.connectionState = 2;
          connectedMac = mac;

          // The cached MAC is what getSavedMac, openNotify and the setting request below read, so
          // it has to be stored before they run.
          CacheManager.getInstance().putString("key_device_mac", mac);

          BluetoothDevice device = BluetoothUtils.getBluetoothAdapter().getRemoteDevice(mac);

          if (device != null) {
            if (device.getName() != null) {
              CacheManager.getInstance().putString("key_device_name", device.getName());
            }
          }
          LiveEventBus.get("event_device_connected").post(mac);

          // Asks for an MTU of 200 on the MAC just cached; EmptyCallback discards the result.
          getBleClient().requestMtu(getSavedMac(), 200, new EmptyCallback());

          // The status listener is registered only after a successful connect; on disconnect it
          // clears the connected fields.
          getBleClient().delegate.registerConnectStatusListener(mac, connectStatusListener);
          openNotify();

          String savedMac = getSavedMac();
          // Command "7" requests the device settings; on failure SettingResponseCallback resends
          // it up to three times.
          sendSettingRequest(savedMac, "7", new SettingResponseCallback(DeviceManager.this, savedMac));
        } else {
          instance.connectionState = 0;
        }
      }
    });
  }

  public static String getSavedMac() {
    return CacheManager.getInstance().getString("key_device_mac");
  }

  /**
   * Only a two-byte input, which is four hex characters, fills the result; each byte's hex pair
   * goes to AppUtils.parseHex. Any other length leaves both entries 0.
   */
  public static int[] parseDeviceBytes(byte[] bytes) {
    int[] result = new int[2];
    String hexString = HexUtils.toHex(bytes);

    if (hexString.length() == 4) {
      String segment1 = hexString.substring(0, 2);
      String segment2 = hexString.substring(2, 4);
      result[0] = AppUtils.parseHex(segment1);
      result[1] = AppUtils.parseHex(segment2);
    }

    return result;
  }

  /**
   * Every command is the bytes decoded from encryptionKey followed by the command bytes, written
   * to writeUuid on serviceUuid.
   */
  public static void writeCommand(String mac, byte[] command, ResponseCallback listener) {

    byte[] encryptionKeyBytes = HexUtils.hexToBytes(encryptionKey);

    byte[] fullCommand = CommonUtils.concatBytes(encryptionKeyBytes, command);

    getBleClient().write(mac, serviceUuid, writeUuid, fullCommand, listener);
  }

  /**
   * The frame is 0x02 followed by the decoded command. For example, "7" is padded to "07" and
   * gives {0x02, 0x07}. When the write succeeds, the command characteristic is read and its value
   * goes to callback.
   */
  public static void sendSettingRequest(String mac, String hexCommand, SettingCallback callback) {
    byte[] commandBytes = { 0x02 };
    byte[] dataBytes = HexUtils.hexToBytes(hexCommand);

    byte[] fullCommand = CommonUtils.concatBytes(commandBytes, new byte[] { }, dataBytes);

    writeCommand(mac, fullCommand, new ResponseCallback() {
      @Override
      public void onResponse(int code) {

        // If the write fails, callback is never called.
        if (code == 0) {
          getBleClient().requestCharacteristic(mac, serviceUuid, commandUuid, callback);
        }
      }
    });
  }

  /**
   * Same frame shape as a setting request but with lead byte 0x24 and no read afterwards; listener
   * receives only the write result.
   */
  public static void sendConfigCommand(String mac, String hexConfig, ResponseCallback listener) {
    byte[] commandByte = { 0x24 };
    byte[] configBytes = HexUtils.hexToBytes(hexConfig);

    byte[] fullCommand = CommonUtils.concatBytes(commandByte, new byte[] { }, configBytes);
    writeCommand(mac, fullCommand, listener);
  }

  public DeviceSettingEntity deviceSetting;

  /**
   * Loaded from the cache only while the in-memory value is null; after that the field is returned
   * directly.
   */
  public DeviceSettingEntity getDeviceSetting() {
    if (deviceSetting == null) {
      deviceSetting = CacheManager.getInstance().getObject("key_device_setting", DeviceSettingEntity.class);
    }
    return deviceSetting;
  }

  /**
   * Updates memory and the cache together, so a later getDeviceSetting sees the same object.
   */
  public void setDeviceSetting(DeviceSettingEntity deviceSetting) {
    this.deviceSetting = deviceSetting;
    CacheManager.getInstance().putObject("key_device_setting", deviceSetting);
  }

  public BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {
    @Override
    public void onConnectStatusChanged(String mac, int connectStatus) {
      // A connected status is only logged.
      if (connectStatus == Constants.STATUS_CONNECTED) {
        Log.d("TAG---", "连接onConnectStatusChanged() called with: mac = [" + mac + "], status = [" + connectStatus + "]");
      } else if (connectStatus == Constants.STATUS_DISCONNECTED) {
        // Disconnect clears the connected MAC, name and device info but leaves connectionState as
        // it was.
        connectedMac = null;
        connectedName = null;
        deviceInfo = null;
        int connectStatusA;
        BluetoothManager bluetoothManager = BluetoothUtils.getBluetoothManager();
        BluetoothDevice device = null;

        try {
          if (bluetoothManager != null) {
            if (!TextUtils.isEmpty(mac)) {
              BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter();
              if (adapter != null) {
                device = adapter.getRemoteDevice(mac);
              }
            }
            // The GATT state is queried only for the log line. device stays null if the MAC is
            // empty or there is no adapter. A missing manager or any thrown error is logged as -1.
            connectStatusA = bluetoothManager.getConnectionState(device, BluetoothProfile.GATT);
          } else {
            connectStatusA = -1;
          }
        } catch (Throwable e) {
          BluetoothLog.e(e);
          connectStatusA = -1;
        }

        Log.d("TAG---",
            "断开onConnectStatusChanged() called with: mac = [" + mac + "], status = [" + connectStatus + "]"
                + "connectStatus:" + connectStatusA);

        // The disconnected event is posted whatever the state query returned.
        LiveEventBus.get("event_device_disconnected").post(mac);
      } else {
        Log.d("TAG---", "其他状态onConnectStatusChanged() called with: mac = [" + mac + "], status = [" + connectStatus + "]");
      }
    }
  };

  /**
   * Notifications are opened on the cached MAC, so this must run after connect stores it. Each
   * notification goes to NotifyCallback.
   */
  private void openNotify() {
    Log.w("TAG----", "openNotify() called");

    String mac = CacheManager.getInstance().getString("key_device_mac");
    NotifyCallback callback = new NotifyCallback(DeviceManager.this);
    getBleClient().notify(mac, serviceUuid, notifyUuid, callback);
  }

  /**
   * The service and characteristic UUIDs are read from system properties once, when the class is
   * initialised.
   */
  public static UUID serviceUuid = UUID.fromString(System.getProperty("ble.serviceUuid", ""));
  public static UUID writeUuid = UUID.fromString(System.getProperty("ble.writeUuid", ""));
  public static UUID commandUuid = UUID.fromString(System.getProperty("ble.commandUuid", ""));
  public static UUID notifyUuid = UUID.fromString(System.getProperty("ble.notifyUuid", ""));

  /**
   * Read from a system property at class initialisation; writeCommand decodes it as hex for every
   * command.
   */
  public static String encryptionKey = System.getProperty("ble.encryptionKey", "");

  /**
   * Counts consecutive failed setting responses; SettingResponseCallback resets it to 0 on
   * success.
   */
  public int retryCount;
}
