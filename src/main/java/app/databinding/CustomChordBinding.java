/*
 * Holds the views of a seven-row grid of chord cells found in the custom-key include; it looks
 * nothing up and only hands back root from getRoot. Row layouts, cells and number labels share the
 * row digit, so row 4 is llCustom4, with cells tvCustom41 to tvCustom43 and label tvNumber4.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the custom-key include (i_key_custom) of the chord mapping page: seven rows of three chord cells and their numbers.
 */
public final class CustomChordBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * There is one layout per row digit, 1 to 7.
     */
    public final LinearLayout llCustom1;
    public final LinearLayout llCustom2;
    public final LinearLayout llCustom3;
    public final LinearLayout llCustom4;
    public final LinearLayout llCustom5;
    public final LinearLayout llCustom6;
    public final LinearLayout llCustom7;
    /**
     * Cells are named tvCustom plus row then column, both counted from 1. A zero-based pair (r, c)
     * therefore maps to the field tvCustom{r+1}{c+1}, so (6, 1) is tvCustom72.
     */
    public final TextView tvCustom11;
    public final TextView tvCustom12;
    public final TextView tvCustom13;
    public final TextView tvCustom21;
    public final TextView tvCustom22;
    public final TextView tvCustom23;
    public final TextView tvCustom31;
    public final TextView tvCustom32;
    public final TextView tvCustom33;
    public final TextView tvCustom41;
    public final TextView tvCustom42;
    public final TextView tvCustom43;
    public final TextView tvCustom51;
    public final TextView tvCustom52;
    public final TextView tvCustom53;
    public final TextView tvCustom61;
    public final TextView tvCustom62;
    public final TextView tvCustom63;
    public final TextView tvCustom71;
    public final TextView tvCustom72;
    public final TextView tvCustom73;
    /**
     * There is one number label per row, sharing that row's digit.
     */
    public final TextView tvNumber1;
    public final TextView tvNumber2;
    public final TextView tvNumber3;
    public final TextView tvNumber4;
    public final TextView tvNumber5;
    public final TextView tvNumber6;
    public final TextView tvNumber7;

    /**
     * Takes thirty-six views by position: root, seven row layouts, twenty-one cells row by row,
     * then seven number labels. Most are TextViews, so a swapped pair compiles and shows chords in
     * the wrong cell; the caller's order must match this one exactly.
     */
    public CustomChordBinding(ConstraintLayout root, LinearLayout llCustom1, LinearLayout llCustom2, LinearLayout llCustom3, LinearLayout llCustom4, LinearLayout llCustom5, LinearLayout llCustom6, LinearLayout llCustom7, TextView tvCustom11, TextView tvCustom12, TextView tvCustom13, TextView tvCustom21, TextView tvCustom22, TextView tvCustom23, TextView tvCustom31, TextView tvCustom32, TextView tvCustom33, TextView tvCustom41, TextView tvCustom42, TextView tvCustom43, TextView tvCustom51, TextView tvCustom52, TextView tvCustom53, TextView tvCustom61, TextView tvCustom62, TextView tvCustom63, TextView tvCustom71, TextView tvCustom72, TextView tvCustom73, TextView tvNumber1, TextView tvNumber2, TextView tvNumber3, TextView tvNumber4, TextView tvNumber5, TextView tvNumber6, TextView tvNumber7) {
        // Stores references only; views are neither copied nor checked for null, so a missing view
        // fails only when first used.
        this.root = root;
        this.llCustom1 = llCustom1;
        this.llCustom2 = llCustom2;
        this.llCustom3 = llCustom3;
        this.llCustom4 = llCustom4;
        this.llCustom5 = llCustom5;
        this.llCustom6 = llCustom6;
        this.llCustom7 = llCustom7;
        this.tvCustom11 = tvCustom11;
        this.tvCustom12 = tvCustom12;
        this.tvCustom13 = tvCustom13;
        this.tvCustom21 = tvCustom21;
        this.tvCustom22 = tvCustom22;
        this.tvCustom23 = tvCustom23;
        this.tvCustom31 = tvCustom31;
        this.tvCustom32 = tvCustom32;
        this.tvCustom33 = tvCustom33;
        this.tvCustom41 = tvCustom41;
        this.tvCustom42 = tvCustom42;
        this.tvCustom43 = tvCustom43;
        this.tvCustom51 = tvCustom51;
        this.tvCustom52 = tvCustom52;
        this.tvCustom53 = tvCustom53;
        this.tvCustom61 = tvCustom61;
        this.tvCustom62 = tvCustom62;
        this.tvCustom63 = tvCustom63;
        this.tvCustom71 = tvCustom71;
        this.tvCustom72 = tvCustom72;
        this.tvCustom73 = tvCustom73;
        this.tvNumber1 = tvNumber1;
        this.tvNumber2 = tvNumber2;
        this.tvNumber3 = tvNumber3;
        this.tvNumber4 = tvNumber4;
        this.tvNumber5 = tvNumber5;
        this.tvNumber6 = tvNumber6;
        this.tvNumber7 = tvNumber7;
    }

    /**
     * Returns the include's ConstraintLayout, not one of the row layouts.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
