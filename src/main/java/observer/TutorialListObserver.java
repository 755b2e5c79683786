/*
 * Observer that fills VideoTeachListActivity's tutorial adapter with each result list the server
 * sends.
 */
package observer;

import androidx.lifecycle.Observer;

import com.up.liberlive_c1.activity.VideoTeachListActivity;
import com.up.liberlive_c1.vo.TutorialListVo;

/**
 * Fills the tutorial list of VideoTeachListActivity with the server's results.
 */
public class TutorialListObserver implements Observer<TutorialListVo> {
    public final VideoTeachListActivity activity;

    public TutorialListObserver(VideoTeachListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(TutorialListVo tutorialListVo) {
        // A null reply or a null result list keeps the current list on screen.
        if (tutorialListVo == null || tutorialListVo.getResults() == null) {
            return;
        }
        // The list is replaced rather than appended to, and the whole adapter is redrawn.
        activity.videoAdapter.videos = tutorialListVo.getResults();
        activity.videoAdapter.notifyDataSetChanged();
    }
}
