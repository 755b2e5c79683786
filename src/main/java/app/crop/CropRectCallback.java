package app.crop;

import android.graphics.RectF;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;
import com.yalantis.ucrop.view.UCropView;

public class CropRectCallback implements OverlayViewChangeListener {
    public final UCropView cropView;

    public CropRectCallback(UCropView cropView) {
        this.cropView = cropView;
    }

    /**
     * Passes rect to setCropRect on the crop view's image view.
     */
    public void onCropRectUpdated(RectF rect) {
        this.cropView.getCropImageView().setCropRect(rect);
    }
}
