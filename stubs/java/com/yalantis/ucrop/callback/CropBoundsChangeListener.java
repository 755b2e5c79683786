package com.yalantis.ucrop.callback;

/**
 * Stand-in for uCrop's bounds listener (uCrop is not served): told when the image's aspect ratio is known.
 */
public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float cropRatio);
}
