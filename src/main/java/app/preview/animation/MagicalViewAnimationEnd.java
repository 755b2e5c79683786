package app.preview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;

/**
 * Calls setShowEndParams() when the animation finishes.
 */
public class MagicalViewAnimationEnd extends AnimatorListenerAdapter {
    public final MagicalView view;

    public MagicalViewAnimationEnd(MagicalView view) {
        this.view = view;
    }

    /**
     * onAnimationEnd also runs after a cancel, so setShowEndParams() is called either way.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        MagicalViewMembers.call(view, "setShowEndParams");
    }


}
