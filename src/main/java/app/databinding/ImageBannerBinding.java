package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the banner layout binding; it holds the single banner image view.
 */
public abstract class ImageBannerBinding extends ViewDataBinding {
    public final ImageView ivBanner;

    public ImageBannerBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.ivBanner = imageView;
    }
}
