/*
 * Plain view binding for the chord mapping grid. It holds the root layout, the instrument
 * background image, a 7x3 block of key images and the column and row line views. It only keeps
 * references: it does no lookup, listening or state handling. Whatever builds it must already have
 * found every view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of view_chord_mapping (the chord mapping grid: instrument picture, 7x3 keys, column and row lines), built by GuitarChordView.
 */
public final class ViewChordMappingBinding {
    public final ConstraintLayout root;
    public final ImageView ivBgInstrument;
    /**
     * Key fields are named keyXY: the first digit runs from 1 to 7 and the second from 1 to 3,
     * which gives the 21 images of the 7x3 grid.
     */
    public final ImageView key11;
    public final ImageView key12;
    public final ImageView key13;
    public final ImageView key21;
    public final ImageView key22;
    public final ImageView key23;
    public final ImageView key31;
    public final ImageView key32;
    public final ImageView key33;
    public final ImageView key41;
    public final ImageView key42;
    public final ImageView key43;
    public final ImageView key51;
    public final ImageView key52;
    public final ImageView key53;
    public final ImageView key61;
    public final ImageView key62;
    public final ImageView key63;
    public final ImageView key71;
    public final ImageView key72;
    public final ImageView key73;
    /**
     * There are eight column lines (vCol0 to vCol7) and four row lines (vRow0 to vRow3), one more
     * than the seven key groups and one more than the three keys in each group.
     */
    public final View vCol0;
    public final View vCol1;
    public final View vCol2;
    public final View vCol3;
    public final View vCol4;
    public final View vCol5;
    public final View vCol6;
    public final View vCol7;
    public final View vRow0;
    public final View vRow1;
    public final View vRow2;
    public final View vRow3;

    /**
     * Only stores what it is given. No argument is checked for null. Because all the ImageView
     * parameters share one type, a caller that passes them in the wrong order swaps keys without
     * any compile error. Callers must keep the exact order: root, background, key11 to key73 row
     * by row, then the column lines and then the row lines.
     */
    public ViewChordMappingBinding(ConstraintLayout root, ImageView ivBgInstrument, ImageView key11, ImageView key12, ImageView key13, ImageView key21, ImageView key22, ImageView key23, ImageView key31, ImageView key32, ImageView key33, ImageView key41, ImageView key42, ImageView key43, ImageView key51, ImageView key52, ImageView key53, ImageView key61, ImageView key62, ImageView key63, ImageView key71, ImageView key72, ImageView key73, View vCol0, View vCol1, View vCol2, View vCol3, View vCol4, View vCol5, View vCol6, View vCol7, View vRow0, View vRow1, View vRow2, View vRow3) {
        this.root = root;
        this.ivBgInstrument = ivBgInstrument;
        this.key11 = key11;
        this.key12 = key12;
        this.key13 = key13;
        this.key21 = key21;
        this.key22 = key22;
        this.key23 = key23;
        this.key31 = key31;
        this.key32 = key32;
        this.key33 = key33;
        this.key41 = key41;
        this.key42 = key42;
        this.key43 = key43;
        this.key51 = key51;
        this.key52 = key52;
        this.key53 = key53;
        this.key61 = key61;
        this.key62 = key62;
        this.key63 = key63;
        this.key71 = key71;
        this.key72 = key72;
        this.key73 = key73;
        this.vCol0 = vCol0;
        this.vCol1 = vCol1;
        this.vCol2 = vCol2;
        this.vCol3 = vCol3;
        this.vCol4 = vCol4;
        this.vCol5 = vCol5;
        this.vCol6 = vCol6;
        this.vCol7 = vCol7;
        this.vRow0 = vRow0;
        this.vRow1 = vRow1;
        this.vRow2 = vRow2;
        this.vRow3 = vRow3;
    }
}
