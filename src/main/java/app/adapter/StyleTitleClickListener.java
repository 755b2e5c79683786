/*
 * Handles a tap on a category tab by marking it selected. When the title adapter has a listener
 * and the activity's content adapter exists, it sets isPendingScroll and smooth-scrolls the style
 * list to the position stored for that tab, or 0 if none is stored. It then redraws all tabs so
 * only the new one shows as checked.
 */
package app.adapter;

import android.view.View;

import com.up.liberlive_c1.activity.StyleActivity;

import app.databinding.StylePanelBindingBase;
import app.listener.BaseClickListener;
import app.ui.StyleTitleCallback;

public class StyleTitleClickListener extends BaseClickListener {

    public final StyleTitleAdapter adapter;
    public final int position;

    public StyleTitleClickListener(StyleTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onViewClick(View v) {
        adapter.selectedPosition = position;
        StyleTitleAdapter.StyleSelectListener listener = adapter.listener;
        if(listener != null){
            StyleActivity activity = ((StyleTitleCallback)listener).activity;
            StyleContentAdapter itemAdapter = activity.itemAdapter;
            if (itemAdapter != null) {
                activity.isPendingScroll = true;
                ((StylePanelBindingBase) activity.binding).rvStyleContent.smoothScrollToPosition(itemAdapter.getPositionAt(position));
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
