/*
 * Abstract banner binding that keeps the banner ImageView, passed in by the concrete binding, as a
 * public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBannerBinding extends ViewDataBinding {
    public final ImageView ivBanner;

    public ImageBannerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBanner = imageView;
    }
}
