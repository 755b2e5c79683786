package app.crop;

import com.yalantis.ucrop.view.UCropView;

/**
 * Holds the UCropView it was built with; declares no methods of its own.
 */
public class UCropViewCallback implements m7.c_2 {
    public final UCropView cropView;

    public UCropViewCallback(UCropView cropView) {
        this.cropView = cropView;
    }
}
