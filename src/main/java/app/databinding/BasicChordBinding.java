/*
 * Holds references to views already found in an inflated layout; it looks nothing up itself and
 * only returns root as the binding's root view. Key labels and number labels pair by their digit,
 * so tvBasic3 and tvNumber3 belong to the same key.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the basic-key include (i_key_basic) of the chord mapping page: the seven key names and their numbers.
 */
public final class BasicChordBinding implements ViewBinding {

    /**
     * The include's top layout, which getRoot returns.
     */
    public final ConstraintLayout root;
    public final TextView tvBasic1;
    public final TextView tvBasic2;
    public final TextView tvBasic3;
    public final TextView tvBasic4;
    public final TextView tvBasic5;
    public final TextView tvBasic6;
    public final TextView tvBasic7;
    public final TextView tvNumber1;
    public final TextView tvNumber2;
    public final TextView tvNumber3;
    public final TextView tvNumber4;
    public final TextView tvNumber5;
    public final TextView tvNumber6;
    public final TextView tvNumber7;

    /**
     * All fourteen labels are TextViews taken by position, so passing two in swapped order
     * compiles and silently relabels keys; keep the caller's argument order in step with this
     * list.
     */
    public BasicChordBinding(ConstraintLayout root, TextView tvBasic1, TextView tvBasic2, TextView tvBasic3, TextView tvBasic4, TextView tvBasic5, TextView tvBasic6, TextView tvBasic7, TextView tvNumber1, TextView tvNumber2, TextView tvNumber3, TextView tvNumber4, TextView tvNumber5, TextView tvNumber6, TextView tvNumber7) {
        this.root = root;
        this.tvBasic1 = tvBasic1;
        this.tvBasic2 = tvBasic2;
        this.tvBasic3 = tvBasic3;
        this.tvBasic4 = tvBasic4;
        this.tvBasic5 = tvBasic5;
        this.tvBasic6 = tvBasic6;
        this.tvBasic7 = tvBasic7;
        this.tvNumber1 = tvNumber1;
        this.tvNumber2 = tvNumber2;
        this.tvNumber3 = tvNumber3;
        this.tvNumber4 = tvNumber4;
        this.tvNumber5 = tvNumber5;
        this.tvNumber6 = tvNumber6;
        this.tvNumber7 = tvNumber7;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
