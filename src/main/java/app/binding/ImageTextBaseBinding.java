package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Only the image view is exposed as a field. The message view passed in is not kept.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ImageView image;

    public ImageTextBaseBinding(Object localFieldObject, View view, int index, ImageView image, TextView message) {
        super(localFieldObject, view, index);
        this.image = image;
    }
}
