package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Stand-in for uCrop's crop image view (uCrop is not served): keeps the crop rectangle and moves the
 * image by a translation of its matrix.
 */
public class GestureCropImageView extends ImageView {
    private final RectF cropRect = new RectF();
    private final Matrix imageMatrix = new Matrix();

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Only copies the rectangle; uCrop's CropImageView also subtracts padding and refits the
     * image.
     */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public void postTranslate(float deltaX, float deltaY) {
        imageMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(imageMatrix);
    }
}
