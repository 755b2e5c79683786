package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for uCrop's crop screen view (uCrop is not served): the image view and the crop frame over it.
 */
public class UCropView extends FrameLayout {
    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    /**
     * Unlike uCrop's, links no listeners between the image and overlay.
     */
    public UCropView(Context context) {
        super(context);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(cropImageView);
        addView(overlayView);
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
