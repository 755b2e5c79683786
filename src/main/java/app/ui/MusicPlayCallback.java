/*
 * Ties a PlayMenuDialog menu listener to the music play activity, which it keeps in its activity
 * field.
 */
package app.ui;

import app.dialog.PlayMenuDialog;

import com.up.liberlive_c1.activity.MusicPlayActivity;

public class MusicPlayCallback implements PlayMenuDialog.PlayMenuListener {
    public final MusicPlayActivity activity;

    public MusicPlayCallback(MusicPlayActivity activity) {
        this.activity = activity;
    }
}
