/*
 * LinearSmoothScroller for the style grid. It is passed to startSmoothScroll with a target
 * position, and snapping to the start aligns the target item's top with the list's top instead of
 * the nearest edge.
 */
package scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of the style grid: brings the target row to the top of the list, so a category
 * tab shows its header first.
 */
public class StyleSmoothScroller extends LinearSmoothScroller {

    public StyleSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
