/*
 * When run, reads MagicalView's internal members through MagicalViewMembers and starts a delayed
 * transition on the content layout's parent. It then clears the layout's translation and sets the
 * wrapper's size and margins to the stored origin values, and the transition animates from the old
 * layout to these new values.
 */
package app.preview.animation;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.ViewGroup;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.magical.MagicalViewWrapper;

/**
 * Animates the content layout into the layout position held in the view's fields.
 */
public class TransitionRunnable implements Runnable {
    public final MagicalView view;

    public TransitionRunnable(MagicalView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Bounds, transform and image-matrix changes run together over 250 ms.
        TransitionSet set = new TransitionSet()
                .setDuration(250L)
                .addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
        // contentLayout must already have a parent ViewGroup, since getParent() below is cast and
        // used at once.
        ViewGroup contentLayout = (ViewGroup) MagicalViewMembers.get(view, "contentLayout");
        MagicalViewWrapper magicalWrapper = (MagicalViewWrapper) MagicalViewMembers.get(view, "magicalWrapper");
        // This call must come before the changes below. It records the current layout, and the
        // changes made after it, up to the next frame, are what it animates. Made before this
        // call, they would jump instead of animating.
        TransitionManager.beginDelayedTransition((ViewGroup) contentLayout.getParent(), set);
        MagicalViewMembers.call(view, "beginBackToMin", true);
        contentLayout.setTranslationX(0);
        contentLayout.setTranslationY(0);
        magicalWrapper.setWidth(MagicalViewMembers.getInt(view, "mOriginWidth"));
        magicalWrapper.setHeight(MagicalViewMembers.getInt(view, "mOriginHeight"));
        magicalWrapper.setMarginTop(MagicalViewMembers.getInt(view, "mOriginTop"));
        magicalWrapper.setMarginLeft(MagicalViewMembers.getInt(view, "mOriginLeft"));
        MagicalViewMembers.call(view, "changeBackgroundViewAlpha", true);
    }
}
