package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the title bar views. layoutType records the type passed in; rootLayout, ivBack and tvTitle
 * take the same arguments for every type.
 */
public final class TitleBarHolder {

    public final int layoutType;

    public final ConstraintLayout rootLayout;

    public final ImageView ivBack;

    public final TextView tvTitle;

    public TitleBarHolder(ConstraintLayout constraintLayout, ImageView imageView, ImageView i_back, TextView textView, int type) {
        this.layoutType = type;
        if (type != 1) {
            this.rootLayout = constraintLayout;
            this.ivBack = i_back;
            this.tvTitle = textView;
            return;
        }
        this.rootLayout = constraintLayout;
        this.ivBack = i_back;
        this.tvTitle = textView;
    }

}
