package app.crop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.yalantis.ucrop.view.OverlayView;

public class OverlayAnimEndListener extends AnimatorListenerAdapter {
    public final OverlayView view;

    public OverlayAnimEndListener(OverlayView view) {
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // A non-null listener is cast to CropRectCallback, so it must be one. It receives the final
        // crop rect.
        if (this.view.getOverlayViewChangeListener() != null) {
            ((CropRectCallback) this.view.getOverlayViewChangeListener()).onCropRectUpdated(this.view.getCropViewRect());
        }
    }
}
