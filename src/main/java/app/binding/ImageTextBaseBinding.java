/*
 * Base binding that keeps the image view of an image-and-message layout for subclasses to use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ImageView image;

    public ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
