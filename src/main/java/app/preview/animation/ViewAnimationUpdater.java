/*
 * On each frame, passes the animator's current float value and eight stored ints to MagicalView's
 * showNormalMin. The ints come as origin and target pairs for top, left, width and height.
 */
package app.preview.animation;

import android.animation.ValueAnimator;

import com.luck.picture.lib.magical.MagicalView;

/**
 * Feeds each animation frame into the view's showNormalMin().
 */
public class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MagicalView view;

    public ViewAnimationUpdater(MagicalView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce floats, for example one made with ValueAnimator.ofFloat.
        // Otherwise this cast throws ClassCastException.
        float value = (Float) animation.getAnimatedValue();
        MagicalViewMembers.call(view, "showNormalMin", false, value,
                MagicalViewMembers.getInt(view, "mOriginTop"),
                MagicalViewMembers.getInt(view, "targetImageTop"),
                MagicalViewMembers.getInt(view, "mOriginLeft"),
                MagicalViewMembers.getInt(view, "targetEndLeft"),
                MagicalViewMembers.getInt(view, "mOriginWidth"),
                MagicalViewMembers.getInt(view, "targetImageWidth"),
                MagicalViewMembers.getInt(view, "mOriginHeight"),
                MagicalViewMembers.getInt(view, "targetImageHeight"));
    }
}
