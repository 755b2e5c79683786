/*
 * Holds the home screen's instrument control images so touch handling can reach each one by field.
 * It is built from views the caller already found, does no lookup and is not a ViewBinding. The
 * pads form a seven-by-three grid named by row then column, ivPad11 to ivPad73, and the six
 * strings are numbered 1 to 6.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * View binding of the home screen's instrument views (drum pad, key dial, function key, 7x3 pads, picks A/B, six strings), built by MainActivity.
 */
public final class KeyBinding {
    public final View root;
    public final ImageView ivDrumPad;
    public final ImageView ivKeyDial;
    public final ImageView ivKeyFunc;
    /**
     * Pad fields are ivPad plus row and column, both counted from 1: row 5, column 3 is ivPad53.
     */
    public final ImageView ivPad11;
    public final ImageView ivPad12;
    public final ImageView ivPad13;
    public final ImageView ivPad21;
    public final ImageView ivPad22;
    public final ImageView ivPad23;
    public final ImageView ivPad31;
    public final ImageView ivPad32;
    public final ImageView ivPad33;
    public final ImageView ivPad41;
    public final ImageView ivPad42;
    public final ImageView ivPad43;
    public final ImageView ivPad51;
    public final ImageView ivPad52;
    public final ImageView ivPad53;
    public final ImageView ivPad61;
    public final ImageView ivPad62;
    public final ImageView ivPad63;
    public final ImageView ivPad71;
    public final ImageView ivPad72;
    public final ImageView ivPad73;
    public final ImageView ivPickA;
    public final ImageView ivPickB;
    public final ImageView ivStrings1;
    public final ImageView ivStrings2;
    public final ImageView ivStrings3;
    public final ImageView ivStrings4;
    public final ImageView ivStrings5;
    public final ImageView ivStrings6;
    /** The key dial under the name MainTouchListener reads. */
    public final ImageView keyDial;

    /**
     * Thirty-two image views arrive by position after root, all of one type, so a swapped pair
     * compiles and moves a control's image to another spot. The order is drum pad, dial, function
     * key, the 21 pads row by row, picks A and B, then strings 1 to 6.
     */
    public KeyBinding(View root, ImageView ivDrumPad, ImageView ivKeyDial, ImageView ivKeyFunc, ImageView ivPad11, ImageView ivPad12, ImageView ivPad13, ImageView ivPad21, ImageView ivPad22, ImageView ivPad23, ImageView ivPad31, ImageView ivPad32, ImageView ivPad33, ImageView ivPad41, ImageView ivPad42, ImageView ivPad43, ImageView ivPad51, ImageView ivPad52, ImageView ivPad53, ImageView ivPad61, ImageView ivPad62, ImageView ivPad63, ImageView ivPad71, ImageView ivPad72, ImageView ivPad73, ImageView ivPickA, ImageView ivPickB, ImageView ivStrings1, ImageView ivStrings2, ImageView ivStrings3, ImageView ivStrings4, ImageView ivStrings5, ImageView ivStrings6) {
        this.root = root;
        this.ivDrumPad = ivDrumPad;
        this.ivKeyDial = ivKeyDial;
        this.ivKeyFunc = ivKeyFunc;
        this.ivPad11 = ivPad11;
        this.ivPad12 = ivPad12;
        this.ivPad13 = ivPad13;
        this.ivPad21 = ivPad21;
        this.ivPad22 = ivPad22;
        this.ivPad23 = ivPad23;
        this.ivPad31 = ivPad31;
        this.ivPad32 = ivPad32;
        this.ivPad33 = ivPad33;
        this.ivPad41 = ivPad41;
        this.ivPad42 = ivPad42;
        this.ivPad43 = ivPad43;
        this.ivPad51 = ivPad51;
        this.ivPad52 = ivPad52;
        this.ivPad53 = ivPad53;
        this.ivPad61 = ivPad61;
        this.ivPad62 = ivPad62;
        this.ivPad63 = ivPad63;
        this.ivPad71 = ivPad71;
        this.ivPad72 = ivPad72;
        this.ivPad73 = ivPad73;
        this.ivPickA = ivPickA;
        this.ivPickB = ivPickB;
        this.ivStrings1 = ivStrings1;
        this.ivStrings2 = ivStrings2;
        this.ivStrings3 = ivStrings3;
        this.ivStrings4 = ivStrings4;
        this.ivStrings5 = ivStrings5;
        this.ivStrings6 = ivStrings6;
        // keyDial is the same object as ivKeyDial, not a copy, so a change made through either
        // name shows on the one view.
        this.keyDial = ivKeyDial;
    }
}
