/*
 * Base activity that turns device connection events from LiveEventBus into overridable hooks. Its
 * observers are tied to the activity's lifecycle, and each event payload is passed on as a MAC
 * string. On creation, if DeviceManager already holds a connected MAC, onDeviceStateUpdate runs
 * with recovery true. A live connect event calls onDeviceConnected and then onDeviceStateUpdate
 * with recovery false. All three hooks do nothing unless a subclass overrides them.
 */
package com.up.liberlive_c1.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.device.DeviceManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.altavex.arch.base.activity.BaseViewModelActivity;

public abstract class CustomViewModelActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VDB, VM> {

    @Override
    public void initViewModel() {
        super.initViewModel();
        // 设备断开连接后的回调
        LiveEventBus.get("event_device_disconnected")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        Log.d("TAG---", CustomViewModelActivity.this.getClass().getSimpleName() + "" + o + "]");
                        onDeviceDisconnected(o.toString());
                    }
                });
        // 设备连接上之后的回调
        LiveEventBus.get("event_device_connected")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        Log.d("TAG---", CustomViewModelActivity.this.getClass().getSimpleName() + "" + o + "]");
                        onDeviceConnected(o.toString());
                        // Recovery false marks a fresh connection, unlike the true that onCreate
                        // passes for a link that already existed.
                        onDeviceStateUpdate(o.toString(), false);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceManager.getInstance().connectedMac != null) {
            onDeviceStateUpdate(DeviceManager.getInstance().connectedMac, true);
        }
    }

    public void onDeviceConnected(String mac) {

    }

    public void onDeviceDisconnected(String mac) {

    }

    public void onDeviceStateUpdate(String mac, boolean recovery) {

    }

}
