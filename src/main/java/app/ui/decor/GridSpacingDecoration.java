/*
 * Sets offsets for items in a grid RecyclerView, spacing columns evenly as in the edge-less layout
 * but adding a leading left inset for the very first item only. spanCount must be positive.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (position == 0) {
            // First item gets spacing on the left
            outRect.left = spacing - column * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
        }

        // With spanCount 3 and spacing 30, positions 0 to 3 get left/right 30/20, 10/10, 20/0 and
        // 0/20.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (position < spanCount) {
            outRect.top = spacing; // Top row gets top margin
        }

        outRect.bottom = spacing; // Bottom of every item gets margin
    }

}
