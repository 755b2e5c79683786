package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

/**
 * Stand-in for uCrop's crop frame (uCrop is not served): holds the frame rectangle, fits it to an
 * aspect ratio inside the view and reports changes to its listener.
 */
public class OverlayView extends View {
    private final RectF cropViewRect = new RectF();
    private OverlayViewChangeListener callback;

    public OverlayView(Context context) {
        super(context);
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    public OverlayViewChangeListener getOverlayViewChangeListener() {
        return callback;
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        this.callback = callback;
    }

    /** Redraws the frame after its rectangle changed. */
    public void updateGridPoints() {
        invalidate();
    }

    /** Fits the largest frame of the given width/height ratio, centred, into the view. */
    public void setTargetAspectRatio(float ratio) {
        int width = getWidth();
        int height = getHeight();
        // uCrop defers this until layout when the width is zero; this stub drops the call.
        if (ratio <= 0 || width == 0 || height == 0) {
            return;
        }
        float frameWidth = Math.min(width, height * ratio);
        float frameHeight = frameWidth / ratio;
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        cropViewRect.set(left, top, left + frameWidth, top + frameHeight);
        if (callback != null) {
            callback.onCropRectUpdated(cropViewRect);
        }
        updateGridPoints();
    }
}
