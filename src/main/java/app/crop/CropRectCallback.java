package app.crop;

import android.graphics.RectF;

import com.yalantis.ucrop.view.UCropView;

public class CropRectCallback implements m7.d_2 {
    public final UCropView cropView;

    public CropRectCallback(UCropView cropView) {
        this.cropView = cropView;
    }

    /**
     * Passes rect to setCropRect on the crop view's h.
     */
    public void a(RectF rect) {
        this.cropView.h.setCropRect(rect);
    }
}
