/*
 * On click, starts a Flip3DAnimation on the home content, centred on its midpoint, for 200 ms.
 * setFillAfter keeps the end state, so the content does not snap back before
 * MusicPlayAnimationListener opens the music play screen.
 */
package app.ui;

import android.view.View;

import app.chord.ui.Flip3DAnimation;
import app.databinding.HomeBindingBase;

import com.up.liberlive_c1.activity.MainActivity;

public class RotateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RotateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View view = ((HomeBindingBase) activity.binding).homeContent;
        Flip3DAnimation animation = new Flip3DAnimation(0, -90,
                view.getWidth() / 2f, view.getHeight() / 2f, 450, true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new MusicPlayAnimationListener(activity));
        animation.setDuration(200);
        view.startAnimation(animation);
    }
}
