/*
 * Keeps the layout type and three views of an open page, so a caller can branch on layoutType
 * while reading the same fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of include_open_page. layoutType records the type passed in; the other fields
 * take the same arguments for every type.
 */
public final class OpenPageBinding {

    public final int layoutType;

    public final ConstraintLayout rootLayout;

    public final ImageView ivWelcome;

    public final TextView tvTitle;

    public OpenPageBinding(ConstraintLayout constraintLayout, ImageView ivDevice, ImageView ivWelcome, TextView textView, int type) {
        this.layoutType = type;
        // Both paths assign every final field before leaving, as Java requires; type 1 and all
        // other types end with identical references.
        if (type != 1) {
            this.rootLayout = constraintLayout;
            this.ivWelcome = ivWelcome;
            this.tvTitle = textView;
            return;
        }
        this.rootLayout = constraintLayout;
        this.ivWelcome = ivWelcome;
        this.tvTitle = textView;
    }

}
