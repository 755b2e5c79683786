/*
 * View data for one chord: text, background, content and color.
 */
package com.up.liberlive_c1.vo;

import app.chord.ui.ChordHelper;
import app.context.AppContext;

import android.graphics.drawable.Drawable;

import com.up.liberlive_c1.R;

public class ChordEntity {
    public String chordText;
    public Drawable chordBg;
    public String content;
    public int chordColor;

    /**
     * Derives the color from chordText through ChordHelper and ignores the chordColor field.
     */
    public int getChordColor() {
        return ChordHelper.getChordColor(chordText);
    }

    public int getNormalColor() {
        return AppContext.getColor(R.color.c_FFA5AFBE);
    }

}
