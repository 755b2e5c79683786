/*
 * Holds one style row's views, passed in already found. getRoot gives the row's ConstraintLayout,
 * and status is a layout rather than a text or image view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.up.liberlive_c1.widget.image.RoundedImageView;

/**
 * View binding of a style row (item_style_child): cover, status layout, bass, bpm and name.
 */
public final class StyleChildBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RoundedImageView cover;

    public final ConstraintLayout status;

    public final TextView bass;

    public final TextView bpm;

    public final TextView name;

    /**
     * bass, bpm and name are all TextViews taken by position, so their order must match the
     * caller's, or each label shows another's value.
     */
    public StyleChildBinding(ConstraintLayout root, RoundedImageView cover, ConstraintLayout status,
            TextView bass, TextView bpm, TextView name) {
        this.root = root;
        this.cover = cover;
        this.status = status;
        this.bass = bass;
        this.bpm = bpm;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
