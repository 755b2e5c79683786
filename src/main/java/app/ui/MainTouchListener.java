/*
 * One touch listener serves six home screen buttons and the BPM dialog's tap button, chosen by
 * type: types 0 to 5 act on a MainActivity, type 6 on a BpmSettingDialog. ACTION_DOWN shows a
 * pressed or selected look. ACTION_UP runs the button's action: the key dial popup, the chord
 * mapping screen, the BPM dialog, the style screen with style 1 or 2, or tap-tempo BPM entry. For
 * types 1 to 4 and 6, ACTION_UP also clears that look. Only DOWN and UP are handled, and every
 * path returns true, so the event is consumed and the view's click listener does not fire.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.dialog.BpmSettingDialog;

import com.up.liberlive_c1.activity.ChordMappingActivity;
import com.up.liberlive_c1.activity.MainActivity;
import com.up.liberlive_c1.activity.StyleActivity;

public final class MainTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch. A MainActivity built with a value outside 0 to 5 reaches the
     * dialog block, and its cast there throws ClassCastException.
     */
    public final int type;
    /**
     * Holds either the MainActivity or the BpmSettingDialog; each branch casts it back to the type
     * its constructor stored.
     */
    public final Object target;

    public MainTouchListener(MainActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    /**
     * Fixes type 6, so onTouch passes the switch through default into the tap-tempo block.
     */
    public MainTouchListener(BpmSettingDialog dialog) {
        this.type = 6;
        this.target = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Each case returns, so the block after the switch runs only through default.
        switch (type) {
            // UP shows the popup.
            case 0: {
                MainActivity a = (MainActivity) target;
                // 底而的 key 按钮
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    a.keyBinding.keyDial.setVisibility(View.VISIBLE);
                    a.mainBinding.keyButton.setSelected(true);
                    a.mainBinding.keyButton.setPressed(true);
                    a.mainBinding.keyText.setSelected(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.showKeyDialPopup();
                }
                return true;
            }
            // Chord mapping button: UP clears the pressed look and opens ChordMappingActivity,
            // with currentActivity as the intent's context.
            case 1: {
                MainActivity a = (MainActivity) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    a.mainBinding.chordMappingButton.setPressed(true);
                    a.mainBinding.chordMappingText.setPressed(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.mainBinding.chordMappingButton.setPressed(false);
                    a.mainBinding.chordMappingText.setPressed(false);
                    // 转和押图
                    Intent intent = new Intent(a.currentActivity, ChordMappingActivity.class);
                    a.startActivity(intent);
                }
                return true;
            }
            // BPM button: while it is held, the pressed overlay replaces styleTwoButton. UP
            // restores it and opens a non-cancelable BpmSettingDialog, so back presses and outside
            // taps do not close the dialog.
            case 2: {
                MainActivity a = (MainActivity) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    a.mainBinding.bpmButton.setPressed(true);
                    a.mainBinding.bpmPressed.setPressed(true);
                    a.mainBinding.bpmPressed.setVisibility(View.VISIBLE);
                    a.mainBinding.styleTwoButton.setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.mainBinding.bpmButton.setPressed(false);
                    a.mainBinding.bpmPressed.setPressed(false);
                    a.mainBinding.bpmPressed.setVisibility(View.GONE);
                    a.mainBinding.styleTwoButton.setVisibility(View.VISIBLE);

                    Dialog dialog = new BpmSettingDialog(a);
                    dialog.setCancelable(false);
                    dialog.show();
                }
                return true;
            }
            // Style two button: UP clears the pressed look and opens StyleActivity with extra
            // style 2.
            case 3: {
                MainActivity a = (MainActivity) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    a.mainBinding.styleTwoButton.setPressed(true);
                    a.mainBinding.styleTwoText.setPressed(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.mainBinding.styleTwoButton.setPressed(false);
                    a.mainBinding.styleTwoText.setPressed(false);
                    Intent intent = new Intent(a.currentActivity, StyleActivity.class);
                    intent.putExtra("style", 2);
                    a.startActivity(intent);
                }
                return true;
            }
            // Style one button: like the BPM button, it swaps styleTwoButton for a pressed overlay
            // while held, then opens StyleActivity with extra style 1.
            case 4: {
                MainActivity a = (MainActivity) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    a.mainBinding.styleOneButton.setPressed(true);
                    a.mainBinding.styleOnePressed.setPressed(true);
                    a.mainBinding.styleOnePressed.setVisibility(View.VISIBLE);
                    a.mainBinding.styleTwoButton.setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.mainBinding.styleOneButton.setPressed(false);
                    a.mainBinding.styleOnePressed.setPressed(false);
                    a.mainBinding.styleOnePressed.setVisibility(View.GONE);
                    a.mainBinding.styleTwoButton.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(a.currentActivity, StyleActivity.class);
                    intent.putExtra("style", 1);
                    a.startActivity(intent);
                }
                return true;
            }
            // Like type 0, but keyButton is not set pressed.
            case 5: {
                MainActivity a = (MainActivity) target;
                // 底而的 key 按钮
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    a.keyBinding.keyDial.setVisibility(View.VISIBLE);
                    a.mainBinding.keyButton.setSelected(true);
                    a.mainBinding.keyText.setSelected(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    a.showKeyDialPopup();
                }
                return true;
            }
            default:
                break;
        }
        {
            BpmSettingDialog d = (BpmSettingDialog) target;
            // tapping the button twice within two seconds sets the BPM from the interval
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                d.button.setPressed(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Every UP stores its time, so the next tap is measured from this one. A gap over
                // 2000 ms only resets the reference.
                long curTime = System.currentTimeMillis();
                long elapsed = curTime - d.timestamp;
                d.timestamp = curTime;
                if (elapsed <= 2000) {
                    // For example, taps 500 ms apart give s = 0.5 and 120 BPM. 1600 ms gives 37,
                    // raised to 40, and 200 ms gives 300, lowered to 240. Equal timestamps give
                    // 60/0, which is infinity; the int cast turns it into Integer.MAX_VALUE, which
                    // is clamped to 240.
                    float s = elapsed / 1000.0f;
                    int bpm = (int) (60.0f / s);
                    if (bpm < 40) {
                        bpm = 40;
                    }
                    if (bpm > 240) {
                        bpm = 240;
                    }
                    // Shifts the clamped range 40..240 to wheel indexes 0..200, so 120 BPM selects
                    // item 80.
                    int index = bpm - 40;
                    d.wheelView.setSelectedItem(index);
                }
                d.button.setPressed(false);
            }
            return true;
        }
    }
}
