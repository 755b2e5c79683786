/*
 * Opens the video player screen for a tapped tutorial row. The clicked position indexes the
 * results held in the activity's TutorialViewModel tutorialList, not the adapter's videos list, so
 * both lists must match in order and length. The chosen result is passed to
 * VideoTeachingPlayActivity as the "data" extra, and nothing happens when the adapter has no
 * listener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.viewmodel.TutorialViewModel;

import com.up.liberlive_c1.activity.VideoTeachListActivity;
import com.up.liberlive_c1.activity.VideoTeachingPlayActivity;
import com.up.liberlive_c1.vo.TutorialListVo;
import com.altavex.arch.base.activity.BaseViewModelActivity;

public class TutorialClickListener implements View.OnClickListener {

    public final TutorialListAdapter adapter;
    public final int position;

    public TutorialClickListener(TutorialListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TutorialListAdapter.VideoSelectListener listener = adapter.listener;
        if (listener != null) {
            // Opens the player for the tutorial at this position
            VideoTeachListActivity.VideoItemCallback callback = (VideoTeachListActivity.VideoItemCallback) listener;
            BaseViewModelActivity activity = callback.activity;
            TutorialListVo.ResultsBean bean = ((TutorialViewModel) activity.viewModel).tutorialList.getValue().getResults()
                    .get(position);
            Intent intent = new Intent(callback.activity, VideoTeachingPlayActivity.class);
            intent.putExtra("data", bean);
            callback.activity.startActivity(intent);
        }
    }
}
