/*
 * Defers handling of one chord play result. When run, it passes the held activity and entity to
 * MusicPlayActivity.handleChordResult, with Boolean.FALSE as the third argument.
 */
package app.ui;

import com.up.liberlive_c1.activity.MusicPlayActivity;
import com.up.liberlive_c1.vo.ChordPlayEntity;

public class MusicPlayRunnable implements Runnable {
    public final MusicPlayActivity activity;
    public final ChordPlayEntity entity;

    public MusicPlayRunnable(MusicPlayActivity activity, ChordPlayEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void run() {
        MusicPlayActivity.handleChordResult(activity, entity, Boolean.FALSE);
    }
}
