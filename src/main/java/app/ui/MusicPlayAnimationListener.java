/*
 * When the home flip animation started by RotateClickListener ends, this listener opens the
 * /app/music_play route through ARouter. It passes the cached music_song_id as songId, defaulting
 * to "1". It then calls overridePendingTransition(0, 0), so no window transition plays after the
 * flip. The start and repeat callbacks do nothing.
 */
package app.ui;

import android.os.Bundle;
import android.view.animation.Animation;

import com.up.liberlive_c1.activity.MainActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.cache.CacheManager;

public class MusicPlayAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public MusicPlayAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        String id = CacheManager.getInstance().getString("music_song_id", "1");
        Bundle bundle = new Bundle();
        bundle.putString("songId", id);
        ARouter.getInstance().build("/app/music_play")
                .with(bundle).navigation();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
