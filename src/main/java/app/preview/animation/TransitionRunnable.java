package app.preview.animation;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.ViewGroup;

import com.luck.picture.lib.magical.MagicalView;

/**
 * Animates w into the layout position held in the view's fields.
 */
public class TransitionRunnable implements Runnable {
    public final MagicalView view;

    public TransitionRunnable(MagicalView view) {
        this.view = view;
    }

    @Override
    public void run() {
        TransitionSet set = new TransitionSet()
                .setDuration(250L)
                .addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
        // beginDelayedTransition must come before the changes below. The 250 ms transition then
        // animates from the old bounds and transform to the new ones on the next layout.
        TransitionManager.beginDelayedTransition((ViewGroup) view.w.getParent(), set);
        view.b(true);
        // Translation is cleared so that the final position comes only from the margins set below.
        view.w.setTranslationX(0);
        view.w.setTranslationY(0);
        view.y.setWidth(view.l);
        view.y.setHeight(view.k);
        view.y.setTopMargin(view.j);
        view.y.setLeftMargin(view.i);
        view.c(true);
    }
}
