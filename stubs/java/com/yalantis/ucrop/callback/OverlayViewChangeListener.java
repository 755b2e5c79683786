package com.yalantis.ucrop.callback;

import android.graphics.RectF;

/**
 * Stand-in for uCrop's overlay listener (uCrop is not served): told when the crop frame moves.
 */
public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}
