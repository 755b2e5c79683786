/*
 * Animates a crop overlay by shifting its start rect by width and height times the animated value,
 * then refreshing the grid and redrawing each frame. When the overlay has a listener, it is cast
 * to CropRectCallback and the image is translated only by the change since the previous frame, so
 * the overlay and the image move together.
 */
package app.crop;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.yalantis.ucrop.view.OverlayView;

public class CropAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int height;
    public float lastValue = 0.0f;
    public final RectF startRect;
    public final OverlayView view;
    public final int width;

    public CropAnimationUpdater(OverlayView view, int width, int height, RectF startRect) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.startRect = startRect;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animator) {
        this.view.getCropViewRect().set(new RectF(this.startRect.left + (this.width * ((Float) animator.getAnimatedValue()).floatValue()), this.startRect.top + (this.height * ((Float) animator.getAnimatedValue()).floatValue()), this.startRect.right + (this.width * ((Float) animator.getAnimatedValue()).floatValue()), this.startRect.bottom + (this.height * ((Float) animator.getAnimatedValue()).floatValue())));
        this.view.updateGridPoints();
        this.view.postInvalidate();
        if (this.view.getOverlayViewChangeListener() != null) {
            ((CropRectCallback) this.view.getOverlayViewChangeListener()).cropView.getCropImageView().postTranslate(this.width * (((Float) animator.getAnimatedValue()).floatValue() - this.lastValue), this.height * (((Float) animator.getAnimatedValue()).floatValue() - this.lastValue));
        }
        // Saved after the translate so the next frame moves by the difference; with values 0.25
        // then 0.75, the image moves 0.25 and then 0.5 of width and height.
        this.lastValue = ((Float) animator.getAnimatedValue()).floatValue();
    }
}
