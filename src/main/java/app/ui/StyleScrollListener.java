/*
 * RecyclerView scroll listener for StyleActivity that keeps the selected category in step with the
 * list position, reading and writing state fields on the activity. Sync runs on each scroll step
 * while the user drags. It also runs once when a settle ends in idle, unless isPendingScroll is
 * set. Reaching idle clears that flag, and lastScrollState records each new state for the next
 * comparison.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.up.liberlive_c1.activity.StyleActivity;

public class StyleScrollListener extends RecyclerView.OnScrollListener {
    public final StyleActivity activity;

    public StyleScrollListener(StyleActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Log.w(this.activity.logTag, "onScrollStateChanged() called with: recyclerView = [" + recyclerView.getScrollState() + "], newState = [" + newState + "]");
        // A settle (2) that ends in idle (0) resyncs the category, unless isPendingScroll is set.
        if (this.activity.lastScrollState == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_IDLE && !this.activity.isPendingScroll) {
            StyleActivity.syncCategoryWithScroll(this.activity);
        }
        // Cleared after the check above, so a pending scroll skips the sync only for the settle
        // that ends it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.activity.isPendingScroll = false;
        }
        this.activity.lastScrollState = newState;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int scrollState = recyclerView.getScrollState();
        Log.d(this.activity.logTag, "onScrolled() called with: recyclerView = [" + scrollState + "], dx = [" + dx + "], dy = [" + dy + "]");
        if (RecyclerView.SCROLL_STATE_DRAGGING == scrollState) {
            StyleActivity.syncCategoryWithScroll(this.activity);
        }
    }
}
