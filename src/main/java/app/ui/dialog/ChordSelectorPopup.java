/*
 * Builds a focusable popup holding a twelve-item chord wheel and measures its natural width. The
 * class is itself a PopupWindow but puts its content in a separate inner PopupWindow,
 * contentPopup, which popupWindow also references, and dismiss listeners go to that inner window.
 * The constructor configures the wheel on the ChordPopup subclass, so every instance must be a
 * ChordPopup or the cast throws ClassCastException.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.up.liberlive_c1.R;
import com.wx.wheelview.widget.WheelView;

import java.util.Arrays;

import app.databinding.WheelSingleBaseBinding;
import app.context.AppContext;
import app.dialog.ChordPopup;
import com.wx.wheelview.adapter.ArrayWheelAdapter;

public abstract class ChordSelectorPopup extends PopupWindow {
    public Activity activity = null;
    public PopupWindow contentPopup = null;
    /** The shown window under the name MainActivity reads. */
    public PopupWindow popupWindow = null;
    public View contentView = null;
    public View anchorView = null;

    public int contentWidth = 0;

    public ChordSelectorPopup(Activity activity, View anchorView, int style) {
        this.activity = activity;
        this.anchorView = anchorView;

        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_chord_selector, null, false);
        // This inner window, not this object, holds the content view and every setting below.
        contentPopup = new PopupWindow();
        popupWindow = contentPopup;
        contentPopup.setContentView(contentView);

        contentPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        contentPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        contentPopup.setAnimationStyle(style);
        contentPopup.setFocusable(true);
        contentPopup.setOutsideTouchable(true);
        // PopupWindow needs a background drawable on older platform versions for outside touches
        // to dismiss it.
        contentPopup.setBackgroundDrawable(new BitmapDrawable());

        // Raw UNSPECIFIED specs let the view report its natural size with no parent limit, which
        // fills contentWidth.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentWidth = contentView.getMeasuredWidth();

        contentView.setOnTouchListener(new PopupTouchListener(this));

        // Set up the chord wheel held by the concrete popup
        View view = contentView;
        ChordPopup popup = (ChordPopup) this;
        WheelSingleBaseBinding wheelBinding = DataBindingUtil.bind(view);
        popup.binding = wheelBinding;
        // A null binding skips the wheel setup, but the width is still remeasured below.
        if (wheelBinding != null) {
            // Twelve semitones from C, with sharps written with a leading #; selection 0 starts
            // the wheel on "C".
            String[] chords = {"C", "#C", "D", "#D", "E", "F", "#F", "G", "#G", "A", "#A", "B"};
            wheelBinding.wheelView.setWheelAdapter(new ArrayWheelAdapter(popup.activity));
            popup.binding.wheelView.setWheelData(Arrays.asList(chords));
            popup.binding.wheelView.setSelection(0);
            popup.binding.wheelView.setWheelClickable(true);
            WheelView.WheelViewStyle wheelStyle = new WheelView.WheelViewStyle();
            wheelStyle.backgroundColor = Color.TRANSPARENT;
            wheelStyle.selectedTextColor = AppContext.getColor(R.color.c_fff2f2f2);
            wheelStyle.textColor = Color.GRAY;
            wheelStyle.textSize = 18;
            wheelStyle.selectedTextZoom = 1.0F;
            popup.binding.wheelView.setStyle(wheelStyle);
        }
        // The view is remeasured after the wheel gets its data and style, so contentWidth reflects
        // the filled wheel; popup is this object, so the same field is overwritten.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.contentWidth = view.getMeasuredWidth();
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Null installs a default that restores the activity window to full opacity and adds
        // FLAG_DIM_BEHIND; activity must be non-null when it runs.
        if (onDismissListener == null) {
            contentPopup.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    activity.getWindow().setAttributes(params);
                }
            });
        } else {
            contentPopup.setOnDismissListener(onDismissListener);
        }
    }

}
