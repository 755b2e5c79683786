/*
 * Builds both chord grids once in initView from the saved device setting: the key sets the basic
 * chord names, and kboard_mode chooses which tab opens first. A tap on a custom pad opens a
 * picker; the confirmed choice is written as a frame to the saved device address and echoed on the
 * pad text, and write results are only logged. The start and stop buttons are wired to separate
 * listener classes, while startMapping and stopMapping only swap which of the two buttons is
 * visible.
 */
package com.up.liberlive_c1.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.DeviceSettingEntity;

import app.callback.ResponseCallback;
import app.chord.ui.ChordHelper;
import app.databinding.BasicChordBinding;
import app.databinding.CustomChordBinding;
import app.databinding.ChordPageBinding;
import app.device.CommonUtils;
import app.device.DeviceManager;
import app.dialog.ChordMappingDialog;
import app.ui.ChordMappingBackClickListener;
import app.ui.ChordMappingStartClickListener;
import app.ui.ChordMappingStopClickListener;
import app.viewmodel.ChordMappingViewModel;

/**
 * 和弦映射: the chord mapping screen, opened from the home screen's mode label. The basic tab shows
 * the seven basic chords in the current key; the custom tab shows the chord mapped to each of the
 * 7x3 custom pads, and a tap on a pad picks its chord in ChordMappingDialog, which is sent to the
 * instrument. Start and stop send the mapping status (2 and 0); while mapping runs, the guitar
 * chord grid lights the pads the instrument reports.
 */
public class ChordMappingActivity extends CustomViewModelActivity<ChordPageBinding, ChordMappingViewModel> {
    /** Semitone of each basic slot's root in C: C D E F G A B. */
    public static final int[] BASIC_LEVELS = {0, 2, 4, 5, 7, 9, 11};
    /** 0 stopped, 2 mapping. */
    public int mappingStatus = 0;
    /**
     * Found by id on the root rather than through the binding; at any time only one of the two is
     * visible.
     */
    public Button startButton;
    public Button stopButton;

    @Override
    public Class<ChordMappingViewModel> getViewModelClass() {
        return ChordMappingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chord_mapping;
    }

    @Override
    public void initView() {
        super.initView();
        binding.statusView.observeEvents(this);
        binding.statusView.closeIcon.setOnClickListener(new ChordMappingBackClickListener(this));
        startButton = binding.getRoot().findViewById(R.id.btn_start_mapping);
        stopButton = binding.getRoot().findViewById(R.id.btn_stop_mapping);
        startButton.setOnClickListener(new ChordMappingStartClickListener(this));
        stopButton.setOnClickListener(new ChordMappingStopClickListener(this));
        binding.buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustom(false);
            }
        });
        binding.buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustom(true);
            }
        });

        // A missing setting falls back to key 0. The key string must parse as an integer.
        DeviceSettingEntity setting = DeviceManager.getInstance().getDeviceSetting();
        int key = setting != null ? Integer.parseInt(setting.getKey()) : 0;
        BasicChordBinding basic = binding.basicChord;
        TextView[] basicTexts = {basic.tvBasic1, basic.tvBasic2, basic.tvBasic3, basic.tvBasic4,
                basic.tvBasic5, basic.tvBasic6, basic.tvBasic7};
        // Each label comes from ChordHelper given the slot's semitone level, the slot index and
        // the key; the fifth label, for example, passes level 7 and index 4.
        for (int i = 0; i < basicTexts.length; i++) {
            basicTexts[i].setText(ChordHelper.getChordNameByOffset(BASIC_LEVELS[i], i, key));
        }

        // Column c (1..7) shows rows 1..3 top to bottom: the pad rows 2, 1, 0 of the instrument.
        CustomChordBinding custom = binding.customChord;
        TextView[][] pads = {
                {custom.tvCustom11, custom.tvCustom12, custom.tvCustom13},
                {custom.tvCustom21, custom.tvCustom22, custom.tvCustom23},
                {custom.tvCustom31, custom.tvCustom32, custom.tvCustom33},
                {custom.tvCustom41, custom.tvCustom42, custom.tvCustom43},
                {custom.tvCustom51, custom.tvCustom52, custom.tvCustom53},
                {custom.tvCustom61, custom.tvCustom62, custom.tvCustom63},
                {custom.tvCustom71, custom.tvCustom72, custom.tvCustom73}};
        for (int column = 0; column < pads.length; column++) {
            for (int k = 0; k < 3; k++) {
                // Worked example: tvCustom11 (column 0, k 0) gets slot (2 - 0) * 7 + 0 = 14, and
                // tvCustom73 (column 6, k 2) gets 0 * 7 + 6 = 6, so the slots cover 0 to 20.
                final int slot = (2 - k) * 7 + column;
                // Copied into final locals so each listener captures its own slot and view rather
                // than the changing loop variables.
                final TextView padText = pads[column][k];
                padText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickChord(slot, padText);
                    }
                });
            }
        }
        // Any kboard_mode other than "0" opens the custom tab; a null setting opens the basic tab.
        showCustom(setting != null && !"0".equals(setting.getKboard_mode()));
        // The screen always opens with the start button showing, whatever status the instrument is
        // in.
        stopMapping();
    }

    public void showCustom(boolean custom) {
        // Exactly one grid is visible, and the selected state of the two tab buttons follows it.
        binding.basicChord.root.setVisibility(custom ? View.GONE : View.VISIBLE);
        binding.customChord.root.setVisibility(custom ? View.VISIBLE : View.GONE);
        binding.buttonLeft.setSelected(!custom);
        binding.buttonRight.setSelected(custom);
    }

    /**
     * Opens the chord picker for one custom pad (slot = row * 7 + column). Each pick is sent as
     * 1B 03 00 slot root type and shown on the pad.
     */
    public void pickChord(final int slot, final TextView padText) {
        // A new dialog is built for each tap, so no choice carries over from an earlier pad.
        ChordMappingDialog dialog = new ChordMappingDialog(this);
        // The wheels start on their first rows, C and Maj.
        dialog.selectedRoot = "0";
        dialog.selectedType = "0";
        dialog.listener = new ChordMappingDialog.ChordMappingListener() {
            @Override
            public void onChordChanged(String root, String type) {
                // An empty or missing choice sends nothing and leaves the pad text unchanged.
                if (root == null || root.isEmpty() || type == null || type.isEmpty()) {
                    return;
                }
                // Worked example: slot 14, root "2" and type "1" give the six bytes 1B 03 00 0E 02
                // 01; each value is narrowed to a single byte.
                byte[] frame = CommonUtils.concatBytes(new byte[]{0x1B}, new byte[]{0x03, 0x00},
                        new byte[]{(byte) slot, (byte) Integer.parseInt(root), (byte) Integer.parseInt(type)});
                // The result goes to a LogResponse tagged "mapping 14" for slot 14; the pad text
                // below changes without waiting for that result.
                DeviceManager.writeCommand(DeviceManager.getSavedMac(), frame, new LogResponse("mapping " + slot));
                padText.setText(ChordHelper.getNoteName(root) + ChordHelper.getChordSuffixWithMajor(type, true));
            }
        };
        dialog.show();
    }

    public void startMapping() {
        startButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);
    }

    public void stopMapping() {
        startButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
    }

    /** Sends the mapping status to the instrument: 24 02 starts mapping, 24 00 stops it. */
    public void sendStatus(String status) {
        // The status string goes to sendConfigCommand unchanged, and LogResponse tags its log line
        // with it.
        DeviceManager.sendConfigCommand(DeviceManager.getSavedMac(), status, new LogResponse("status " + status));
    }

    /** Logs the write result of a mapping command. */
    public static class LogResponse implements ResponseCallback {
        public final String what;

        public LogResponse(String what) {
            this.what = what;
        }

        @Override
        public void onResponse(int code) {
            // Only logs; a failed write leaves the pad text and the buttons as they are.
            Log.d("TAG---", "chord mapping " + what + ": code = [" + code + "]");
        }
    }
}
