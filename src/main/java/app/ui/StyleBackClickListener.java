/*
 * Closes the style screen on click by finishing its activity, through BaseClickListener's
 * onViewClick hook.
 */
package app.ui;

import android.view.View;

import app.listener.BaseClickListener;

import com.up.liberlive_c1.activity.StyleActivity;

public class StyleBackClickListener extends BaseClickListener {
    public final StyleActivity activity;

    public StyleBackClickListener(StyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
