/*
 * Settings screen for a connected device. It restores four values from the "MORE_SETTING" cache
 * entry into two seekbars, a labelled seekbar and a switch, and sends each user change to the
 * device as a byte command through DeviceManager. Every change first updates the settings field,
 * then saveSettings writes it as JSON, then the command goes out. On opening, a query command asks
 * the device for a date string, and the reply decides whether the labelled seekbar, the switch and
 * their two texts are shown.
 */
package com.up.liberlive_c1.activity;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import app.cache.CacheManager;
import app.callback.ResponseCallback;
import bleresponse.SettingCallback;
import app.camera.AppUtils;
import app.databinding.MoreSettingBinding;
import app.device.CommonUtils;
import app.device.DeviceManager;
import app.device.HexUtils;
import app.device.ReconnectCallback;
import app.listener.BackClickListener;
import app.model.PageInfo;
import app.ui.VolumeLogResponseListener;
import app.viewmodel.MoreSettingViewModel;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.widget.MoreSettingSeekbar;
import com.altavex.arch.base.activity.BaseViewModelActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MoreSettingActivity extends BaseViewModelActivity<MoreSettingBinding, MoreSettingViewModel> {
    /**
     * Holds the current values. It is never null after initView, because missing or unparsable
     * cache data is replaced by defaults.
     */
    public PageInfo settings;

    @Override
    public Class<MoreSettingViewModel> getViewModelClass() {
        return MoreSettingViewModel.class;
    }

    @Override
    public void initView() {
        super.initView();

        String connectedMac = DeviceManager.getSavedMac();

        // Query the device; the extra settings are only shown when its reported date is later than the reference date
        SettingCallback dateListener = new SettingCallback() {
            @Override
            public void onResponse(int code, Object data) {
                // The reply bytes become hex text, and each two-digit pair is turned back into one
                // char, so each byte becomes one character; bytes 0x41 0x42 give "4142" and then
                // "AB".
                String response = HexUtils.toHex((byte[]) data);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0, length = response.length() / 2; i < length; i++) {
                    stringBuilder.append((char) (AppUtils.parseHex(response.substring(i * 2, (i + 1) * 2))));
                }
                String string = String.valueOf(stringBuilder).replaceAll("", "");
                String dateStr = string.split("")[1];
                String[] split = dateStr.split("");
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
                    SimpleDateFormat parse = new SimpleDateFormat("MMM dd yyyy HH:mm:ss", Locale.ENGLISH);

                    Date sd = simpleDateFormat.parse(split[0]);
                    Date pd = parse.parse("");
                    // The device date must be strictly later than the reference; an equal date
                    // hides the controls. INVISIBLE keeps their space in the layout.
                    if (sd.compareTo(pd) > 0) {
                        binding.moreSettingTextOne.setVisibility(View.VISIBLE);
                        binding.moreSettingTextTwo.setVisibility(View.VISIBLE);
                        binding.moreSettingTest.setVisibility(View.VISIBLE);
                        binding.moreSettingSwitch.setVisibility(View.VISIBLE);
                    } else {
                        binding.moreSettingTextOne.setVisibility(View.INVISIBLE);
                        binding.moreSettingTextTwo.setVisibility(View.INVISIBLE);
                        binding.moreSettingTest.setVisibility(View.INVISIBLE);
                        binding.moreSettingSwitch.setVisibility(View.INVISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        // Query command: header byte 2, an empty part, then the bytes of the hex text "2". The
        // reply arrives in dateListener.
        byte[] requestCommand = CommonUtils.concatBytes(new byte[]{2}, new byte[]{}, HexUtils.hexToBytes("2"));
        DeviceManager.writeCommand(connectedMac, requestCommand, new ReconnectCallback(connectedMac, dateListener));


        String settingsString = CacheManager.getInstance().getString("MORE_SETTING", null);
        settings = com.blankj.utilcode.util.GsonUtils.fromJson(settingsString, PageInfo.class);
        // 返回按钮
        binding.includeTitle.tvTitle.setText(getString(R.string.more_setting));
        binding.includeTitle.ivBack.setOnClickListener(new BackClickListener(this));

        // Values are restored before any listener is attached, so setProgress and setChecked here
        // send no commands.
        if (settings != null) {
            binding.seekbarOne.setProgress(settings.pageIndex);
            binding.seekbarTwo.setProgress(settings.pageSize);
            // The labelled bar keeps the raw stored value and its label shows that value minus 50;
            // a stored 110 shows "60min".
            binding.moreSettingTest.setLabel(settings.totalCount - 50 + "min", settings.totalCount);
            // The switch is on only when totalPages is exactly 1.
            binding.moreSettingSwitch.setChecked(settings.totalPages == 1);
        } else {
            settings = new PageInfo(80, 80, 60, 1);
        }

        binding.seekbarOne.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends only when the user lets go of the bar, not on every progress step. Type 2
                // marks this bar's value.
                sendSettingToDevice(MoreSettingActivity.this, seekBar.getProgress(), 2);
            }
        });

        binding.seekbarTwo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Type 3 marks the second bar's value in the same command.
                sendSettingToDevice(MoreSettingActivity.this, seekBar.getProgress(), 3);
            }
        });

        binding.moreSettingTest.setOnProgressChangeListener(new MoreSettingSeekbar.OnProgressChangeListener() {

            @Override
            public String onTextUpdate(int progress, boolean fromUser) {
                String label = progress - 50 + "min";
                // Programmatic updates only return the label. User moves also save the raw
                // progress and send progress minus 50 with header byte 41, so progress 110 sends
                // 60.
                if (fromUser) {
                    settings.totalCount = progress;
                    saveSettings();
                    String connectedMac = DeviceManager.getSavedMac();
                    ResponseCallback listener = new ResponseCallback() {
                        @Override
                        public void onResponse(int code) {
                            Log.d("TAG---", "设置自动关机时间：：onResponse() called with: code = [" + code + "" + progress + "]");
                        }
                    };
                    byte[] command = CommonUtils.concatBytes(new byte[]{41}, new byte[]{},
                            HexUtils.hexToBytes(AppUtils.toHexUpper(progress - 50)));
                    DeviceManager.writeCommand(connectedMac, command, listener);
                }
                return label;
            }
        });

        binding.moreSettingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked is stored as 1 and unchecked as 0, and the same number is sent with
                // header byte 42.
                settings.totalPages = isChecked ? 1 : 0;
                saveSettings();
                String connectedMac = DeviceManager.getSavedMac();
                ResponseCallback listener = new ResponseCallback() {
                    @Override
                    public void onResponse(int code) {
                        Log.d("TAG---", code + "" + isChecked + "]");
                    }
                };
                byte[] command = CommonUtils.concatBytes(new byte[]{42}, new byte[]{},
                        HexUtils.hexToBytes(AppUtils.toHexUpper(isChecked ? 1 : 0)));
                DeviceManager.writeCommand(connectedMac, command, listener);
            }
        });

    }

    /**
     * Copies the four fields into a fresh PageInfo and stores its JSON under "MORE_SETTING". The
     * settings field must not be null when this is called.
     */
    public final void saveSettings() {
        PageInfo newSettings = new PageInfo(80, 80, 60, 1);
        newSettings.pageIndex = settings.pageIndex;
        newSettings.pageSize = settings.pageSize;
        newSettings.totalCount = settings.totalCount;
        newSettings.totalPages = settings.totalPages;
        CacheManager.getInstance().putString("MORE_SETTING", com.blankj.utilcode.util.GsonUtils.toJson(newSettings));
    }

    /**
     * Records value in pageIndex for type 2 or in pageSize for type 3; other types change no
     * field. It then saves and sends header 0x19, the value bytes and the type bytes, with the
     * reply going to a VolumeLogResponseListener built from the activity and value. For example,
     * value 80 from the first bar sends 0x19, the bytes for 80, then the bytes for 2.
     */
    public static void sendSettingToDevice(MoreSettingActivity moreSettingActivity, int value, int type) {
        if (type == 2) {
            moreSettingActivity.settings.pageIndex = value;
        } else if (type == 3) {
            moreSettingActivity.settings.pageSize = value;
        }
        moreSettingActivity.saveSettings();
        String mac = DeviceManager.getSavedMac();
        VolumeLogResponseListener listener = new VolumeLogResponseListener(moreSettingActivity, value);
        byte[] header = new byte[]{0x19};
        byte[] empty = new byte[]{};
        byte[] data1 = HexUtils.hexToBytes(AppUtils.toHexUpper(value));
        byte[] data2 = HexUtils.hexToBytes(AppUtils.toHexUpper(type));
        byte[] command = CommonUtils.concatBytes(header, empty, data1, data2);
        DeviceManager.writeCommand(mac, command, listener);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_more_setting;
    }

}
