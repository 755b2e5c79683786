/*
 * Plain holder of the include's root and two image views. The constructor maps ivChord1 to
 * unselectedIcon and ivChord2 to selectedIcon, so callers must pass them in that order.
 */
package chord;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the style screen's chord (pick) picture, an include of activity_style
 * (layout_style_chord): the picture and the two slot marks that StyleActivity switches.
 */
public class ChordBinding {
    public final ConstraintLayout root;
    public final ImageView unselectedIcon;
    public final ImageView selectedIcon;

    public ChordBinding(ConstraintLayout root, ImageView ivChord, ImageView ivChord1, ImageView ivChord2) {
        this.root = root;
        this.unselectedIcon = ivChord1;
        this.selectedIcon = ivChord2;
    }
}
