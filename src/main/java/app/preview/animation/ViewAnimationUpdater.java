package app.preview.animation;

import android.animation.ValueAnimator;

import com.luck.picture.lib.magical.MagicalView;

/**
 * Feeds each animation frame into the view's k().
 */
public class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MagicalView view;

    public ViewAnimationUpdater(MagicalView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, e.g. from ValueAnimator.ofFloat, or this cast
        // throws. The view's current fields are read again on every frame.
        float value = (Float) animation.getAnimatedValue();
        view.k(false, value,
                view.j,
                view.p,
                view.i,
                view.s,
                view.l,
                view.q,
                view.k,
                view.r);
    }
}
