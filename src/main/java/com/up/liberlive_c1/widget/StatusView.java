/*
 * A top status bar. It shows close and menu icons, tempo and key text, and a tappable group of
 * Bluetooth, battery and volume indicators. Construction fills in defaults and then the device
 * manager's current device info. observeEvents, or attach, must then be called with an activity.
 * It subscribes to event-bus updates for device info, key, settings, connection and disconnection,
 * and wires the indicator group's click. That click checks location service, permissions and
 * Bluetooth in turn before opening a device search dialog, and shows a dialog or toast at the
 * first check that fails. The stored activity backs every dialog, intent and permission request
 * the click starts.
 */
package com.up.liberlive_c1.widget;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.AppUtils;
import app.chord.ui.ChordHelper;
import app.context.AppContext;
import app.device.DeviceManager;
import app.dialog.DeviceSearchDialog;
import app.dialog.MessageDialog;

import manager.PermissionManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.DeviceInfoEntity;
import com.up.liberlive_c1.vo.DeviceSettingEntity;

import app.cache.CacheManager;

import java.util.List;

import location.LocationUtils;

import permission.PermissionCallback;
import permission.PermissionRequest;

/**
 * 顶部蓝牙连接和KEY值
 * 需要 检查定位服务
 * 需要 蓝牙权限
 */
public class StatusView extends FrameLayout {
    public ImageView closeIcon;
    public ImageView menuIcon;
    public TextView bpmText;
    public TextView keyText;
    /**
     * Container whose click starts the connect flow set up in observeEvents.
     */
    public LinearLayout bluetoothPowerVolumeLayout;
    public ImageView bluetoothIcon;
    public ImageView powerIcon;
    public TextView volumeText;
    /**
     * Created on the first click that passes every check, then reused so later clicks search again
     * in the same dialog.
     */
    public DeviceSearchDialog searchDialog = null;
    /**
     * Null until observeEvents is called.
     */
    public AppCompatActivity activity;
    /** The parts under the names the home screen reads: back, tempo, key and menu. */
    public View leftView, centerView, rightView, menuView;

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without attaching, then added explicitly; the findViewById calls below search
        // inside this child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_status_bar, this, false);
        this.addView(view);

        closeIcon = findViewById(R.id.iv_close);
        menuIcon = findViewById(R.id.iv_menu);

        bpmText = findViewById(R.id.tv_title_bpm);
        keyText = findViewById(R.id.tv_title_key);

        bluetoothPowerVolumeLayout = findViewById(R.id.ll_bluetooth_power_volume);
        bluetoothIcon = findViewById(R.id.iv_bluetooth);
        powerIcon = findViewById(R.id.iv_power);
        volumeText = findViewById(R.id.tv_volume);
        // Aliases point at the same view objects as the specific fields above.
        leftView = closeIcon;
        centerView = bpmText;
        rightView = keyText;
        menuView = menuIcon;

        // Sets tempo and key placeholders first; updateDeviceInfo then overwrites tempo only when
        // device info is non-null.
        showDefaultStatus();

        //第一次进入应用恢复数据
        updateDeviceInfo(DeviceManager.getInstance().deviceInfo);
    }

    /**
     * Every observer is bound to the activity's lifecycle through LiveEventBus.
     */
    public void observeEvents(AppCompatActivity activity) {
        this.activity = activity;
        LiveEventBus.get(DeviceInfoEntity.class).observe(activity, this::updateDeviceInfo);

        // Caches the key so showDefaultStatus can show it again while a device address is still
        // recorded.
        LiveEventBus.get("event_current_key", String.class).observe(activity, key -> {
            CacheManager.getInstance().put("key_device_level", key);
            keyText.setText(String.format(AppContext.getString(R.string.f_key), ChordHelper.getNoteName(key)));
        });

        // Updates only the displayed key; unlike the key event, it writes nothing to the cache.
        LiveEventBus.get(DeviceSettingEntity.class).observe(activity, setting -> {
            String text = String.format(AppContext.getString(R.string.f_key),
                    ChordHelper.getNoteName(setting.getKey()));
            keyText.setText(text);
        });

        // Only shows the indicators and marks Bluetooth enabled; volume and battery values arrive
        // with device info events.
        LiveEventBus.get("event_device_connected").observe(activity, o -> {
            volumeText.setVisibility(VISIBLE);
            powerIcon.setVisibility(VISIBLE);
            bluetoothIcon.setImageResource(R.mipmap.icon_bluetooth_enable);
        });

        // Resets volume and battery to their N/A forms, then showDefaultStatus resets tempo and
        // key.
        LiveEventBus.get("event_device_disconnected").observe(activity, o -> {
            volumeText.setVisibility(VISIBLE);
            powerIcon.setVisibility(VISIBLE);
            volumeText.setText("N/A");
            bluetoothIcon.setImageResource(R.mipmap.icon_bluetooth_disable);
            powerIcon.setImageResource(R.mipmap.icon_battery_na);
            showDefaultStatus();
        });

        bluetoothPowerVolumeLayout.setOnClickListener(v -> {
            String[] permissionsArray;

            // Android 12 and later ask for the Bluetooth runtime permissions; earlier versions ask
            // for location permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionsArray = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};
            } else {
                permissionsArray = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            }

            //首先判断手机定位服务是否打开
            //Android 12 版本可以不需要定位服务
            if (!LocationUtils.isLocationEnabled(getContext()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Reached only below Android 12 with location off; the positive button opens
                // system location settings.
                MessageDialog messageDialog = new MessageDialog(StatusView.this.activity);
                messageDialog.setTitle(getContext().getString(R.string.location_service_not_enabled));
                messageDialog.setContent(getContext().getString(R.string.location_service_hit));
                messageDialog.setPositiveButton(getContext().getString(R.string.to_setting), v2 -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    StatusView.this.activity.startActivity(intent);
                    messageDialog.dismiss();
                });
                messageDialog.setNegativeButton(getContext().getString(R.string.cancel), v2 -> messageDialog.dismiss());
                messageDialog.show();
            } else {
                // With every permission held, the next gate is whether Bluetooth is on.
                if (PermissionManager.getInstance().checkPermission(StatusView.this.activity, permissionsArray)) {
                    //判断是否打开蓝牙
                    if (DeviceManager.getBleClient().isBluetoothEnabled()) {
                        if (searchDialog == null) searchDialog = new DeviceSearchDialog(activity);

                        // Search begins before the dialog is shown.
                        searchDialog.searchDevice();
                        searchDialog.show();
                    } else {
                        MessageDialog messageDialog = new MessageDialog(StatusView.this.activity);
                        messageDialog.setTitle(getContext().getString(R.string.bluetooth_no_turned_on));
                        messageDialog.setContent(getContext().getString(R.string.bluetooth_no_turned_on_hit));
                        messageDialog.setPositiveButton(getContext().getString(R.string.open_bluetooth), v2 -> {
                            // Enabling is attempted only when an adapter exists; the dialog closes
                            // either way.
                            BluetoothAdapter bluetoothAdapter = DeviceManager.getBleClient().getBluetoothAdapter();
                            if (bluetoothAdapter != null) bluetoothAdapter.enable();
                            messageDialog.dismiss();
                        });
                        messageDialog.setNegativeButton(getContext().getString(R.string.cancel), v2 -> messageDialog.dismiss());
                        messageDialog.show();
                    }
                } else {
                    // Outcome is reported to the callback below rather than returned here.
                    PermissionRequest permissionRequest = new PermissionRequest(StatusView.this.activity);
                    permissionRequest.setPermissions(permissionsArray);
                    permissionRequest.setCallback(new PermissionCallback() {

                        // A permanent denial offers the app's permission settings, opened with
                        // request code 1025; any other denial shows a short toast.
                        @Override
                        public void onDenied(List<String> deniedPermissions, boolean hasForeverDenied) {
                            Log.d("StatusView", "onDenied() called with: permissions = [" + deniedPermissions + "], doNotAskAgain = [" + hasForeverDenied + "]");
                            if (hasForeverDenied) {
                                MessageDialog messageDialog = new MessageDialog(StatusView.this.activity);
                                messageDialog.setTitle(getContext().getString(R.string.location_permission_not_enabled));
                                messageDialog.setContent(getContext().getString(R.string.location_permission_hit));
                                messageDialog.setPositiveButton(getContext().getString(R.string.to_setting), v2 -> {
                                    Intent intent = AppUtils.getPermissionSettingsIntent(StatusView.this.activity, deniedPermissions);
                                    StatusView.this.activity.startActivityForResult(intent, 1025);
                                    messageDialog.dismiss();
                                });
                                messageDialog.setNegativeButton(getContext().getString(R.string.cancel), v2 -> messageDialog.dismiss());
                                messageDialog.show();
                            } else {
                                Toast.makeText(getContext(), getContext().getString(R.string.location_permission_hit), Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Nothing follows a grant here; the search starts on a later tap that
                        // passes the permission check.
                        @Override
                        public void onGranted(List<String> grantedPermissions, boolean isAllGranted) {

                        }

                    });
                }
            }
        });
    }

    /** Same as observeEvents. */
    public void attach(AppCompatActivity activity) {
        observeEvents(activity);
    }

    /**
     * Key falls back to the N/A string when no device address is recorded; otherwise it comes from
     * the cached key, with "0" when none is cached. Tempo always shows N/A.
     */
    public final void showDefaultStatus() {
        String key = getContext().getString(R.string.na);
        if (DeviceManager.getInstance().connectedMac != null) {
            key = ChordHelper.getNoteName(CacheManager.getInstance().get("key_device_level","0"));
        }
        this.bpmText.setText(String.format(AppContext.getString(R.string.bpm), AppContext.getString(R.string.na)));
        this.keyText.setText(String.format(AppContext.getString(R.string.f_key), key));
    }

    /**
     * 同步移动蓝牙设备中的数据到页面显示
     */
    public final void updateDeviceInfo(DeviceInfoEntity deviceInfo) {

        // Null leaves whatever is currently displayed.
        if (deviceInfo == null) {
            return;
        }
        volumeText.setText(deviceInfo.volume);

        // A null or non-numeric percentage makes Integer.parseInt throw NumberFormatException.
        int bat = Integer.parseInt(deviceInfo.bat_perc);
        // Thresholds mix inclusive and exclusive bounds: 10 maps to the 10 icon and 20 to the 20
        // icon, while 39 maps to the 40 icon and 40 to the 60 icon.
        Drawable drawable = bat <= 10 ? AppContext.getDrawable(R.mipmap.icon_battery_10) :
                bat <= 20 ? AppContext.getDrawable(R.mipmap.icon_battery_20) :
                        bat < 40 ? AppContext.getDrawable(R.mipmap.icon_battery_40) :
                                bat < 60 ? AppContext.getDrawable(R.mipmap.icon_battery_60) :
                                        bat < 80 ? AppContext.getDrawable(R.mipmap.icon_battery_80) :
                                                AppContext.getDrawable(R.mipmap.icon_battery_100);
        powerIcon.setImageDrawable(drawable);

        // Null or empty tempo is shown as 0.
        String tempo = TextUtils.isEmpty(deviceInfo.tempo) ? "0" : deviceInfo.tempo;
        //设置BPM
        this.bpmText.setText(String.format(AppContext.getString(R.string.bpm), tempo));

        // Any non-null device info marks Bluetooth as enabled.
        bluetoothIcon.setImageResource(R.mipmap.icon_bluetooth_enable);
    }
}
