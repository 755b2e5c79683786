/*
 * Static helpers that measure text with a given Paint: the pixel height of one line and the pixel
 * width of a string, both at the paint's current text size.
 */
package com.up.liberlive_c1.widget.lrc;

import android.graphics.Paint;

/**
 * Text measuring helpers for LrcView.
 */
public class TextMeasure {

    /**
     * Height of one line of text in the paint's current size (descent - ascent).
     */
    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static float getTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }
}
