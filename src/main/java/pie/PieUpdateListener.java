/*
 * Animator update listener that writes each animated value into the PieView's sweepAngle field and
 * then redraws the view.
 */
package pie;

import android.animation.ValueAnimator;

import com.up.liberlive_c1.widget.PieView;

/**
 * Drives the pie's wedge: each animation frame sets the sweep angle to the animated value and
 * redraws.
 */
public class PieUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PieView pieView;

    public PieUpdateListener(PieView pieView) {
        this.pieView = pieView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, for example from ValueAnimator.ofFloat; any
        // other value type fails this cast.
        pieView.sweepAngle = (Float) animation.getAnimatedValue();
        pieView.invalidate();
    }
}
