/*
 * Passes crop aspect-ratio changes to the overlay view of the same UCropView, so the overlay frame
 * takes on that ratio as its target.
 */
package app.crop;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;
import com.yalantis.ucrop.view.UCropView;

public class UCropViewCallback implements CropBoundsChangeListener {
    public final UCropView cropView;

    public UCropViewCallback(UCropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void onCropAspectRatioChanged(float cropRatio) {
        cropView.getOverlayView().setTargetAspectRatio(cropRatio);
    }
}
