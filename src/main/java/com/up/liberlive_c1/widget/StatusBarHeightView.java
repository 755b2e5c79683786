/*
 * Measures itself to the system status bar height, read from the platform's status_bar_height
 * dimension, and takes the width its parent allows.
 */
package com.up.liberlive_c1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spacer at the top of the full-screen pages: as tall as the status bar, so the content below it
 * starts under the (transparent) status bar.
 */
public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context) {
        super(context);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent; the height then stays 0 and the
        // spacer collapses.
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        // heightMeasureSpec is ignored, so a layout_height set in XML has no effect.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
