/*
 * When the play page guide completes, hides the guide view and stores FALSE under the
 * MUSIC_PLAY_PAGE_GUIDE key in CacheManager.
 */
package app.ui;

import android.view.View;

import app.cache.CacheManager;
import app.databinding.PlayerBinding;

import com.up.liberlive_c1.activity.MusicPlayActivity;
import com.up.liberlive_c1.widget.HomeGuidePage;

public class GuideDismissListener implements HomeGuidePage.OnCompletedListener {
    public final MusicPlayActivity activity;

    public GuideDismissListener(MusicPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        ((PlayerBinding) activity.binding).guidePage.setVisibility(View.GONE);
        CacheManager.getInstance().put("MUSIC_PLAY_PAGE_GUIDE", Boolean.FALSE);
    }
}
