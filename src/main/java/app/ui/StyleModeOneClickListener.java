/*
 * On click, selects tab 1, then refreshes the tab UI and scrolls to the selected item. In the
 * response listeners, tab 1 maps to the pick1 and drum_code1 slots.
 */
package app.ui;

import android.view.View;

import app.listener.BaseClickListener;

import com.up.liberlive_c1.activity.StyleActivity;

public class StyleModeOneClickListener extends BaseClickListener {
    public final StyleActivity activity;

    public StyleModeOneClickListener(StyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.selectedTab = 1;
        activity.updateTabUi();
        activity.scrollToSelectedItem();
    }
}
