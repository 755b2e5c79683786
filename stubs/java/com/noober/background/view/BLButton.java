package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for BackgroundLibrary's BLButton (not served). The library draws bl_* background attributes;
 * the layouts here use plain android:background, so this is the plain AppCompatButton.
 */
public class BLButton extends AppCompatButton {

    public BLButton(Context context) {
        super(context);
    }

    /**
     * Any bl_* attributes in attrs are ignored, unlike the library.
     */
    public BLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
