/*
 * On click, selects tab 0, then refreshes the tab UI and scrolls to the selected item. In the
 * response listeners, tab 0 maps to the pick0 and drum_code0 slots.
 */
package app.ui;

import android.view.View;

import app.listener.BaseClickListener;

import com.up.liberlive_c1.activity.StyleActivity;

public class StyleModeZeroClickListener extends BaseClickListener {
    public final StyleActivity activity;

    public StyleModeZeroClickListener(StyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.selectedTab = 0;
        activity.updateTabUi();
        activity.scrollToSelectedItem();
    }
}
