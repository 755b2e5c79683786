/*
 * On click, starts chord mapping, then sets status 2 in three places: the activity's mappingStatus
 * field, the guitar chord view, and the status sent by sendStatus. This keeps all three in step.
 */
package app.ui;

import android.view.View;

import app.databinding.ChordPageBinding;
import app.listener.BaseClickListener;

import com.up.liberlive_c1.activity.ChordMappingActivity;

public class ChordMappingStartClickListener extends BaseClickListener {
    public final ChordMappingActivity activity;

    public ChordMappingStartClickListener(ChordMappingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.startMapping();
        activity.mappingStatus = 2;
        ((ChordPageBinding) activity.binding).guitarChordView.setStatus(2);
        activity.sendStatus("2");
    }
}
