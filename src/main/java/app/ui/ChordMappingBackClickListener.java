/*
 * Closes the chord mapping screen on click by finishing its activity, through BaseClickListener's
 * onViewClick hook.
 */
package app.ui;

import android.view.View;

import app.listener.BaseClickListener;

import com.up.liberlive_c1.activity.ChordMappingActivity;

public class ChordMappingBackClickListener extends BaseClickListener {
    public final ChordMappingActivity activity;

    public ChordMappingBackClickListener(ChordMappingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}
