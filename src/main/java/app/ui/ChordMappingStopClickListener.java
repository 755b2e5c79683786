/*
 * On click, stops chord mapping, then sets status 0 in three places: the activity's mappingStatus
 * field, the guitar chord view, and the status sent by sendStatus. This keeps all three in step.
 */
package app.ui;

import android.view.View;

import app.databinding.ChordPageBinding;
import app.listener.BaseClickListener;

import com.up.liberlive_c1.activity.ChordMappingActivity;

public class ChordMappingStopClickListener extends BaseClickListener {
    public final ChordMappingActivity activity;

    public ChordMappingStopClickListener(ChordMappingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.stopMapping();
        activity.mappingStatus = 0;
        ((ChordPageBinding) activity.binding).guitarChordView.setStatus(0);
        activity.sendStatus("0");
    }
}
