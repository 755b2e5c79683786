/*
 * Shared entry point for putting images into ImageViews with Glide. Every load first calls
 * canLoadInto, which turns away null views and views whose Activity is finishing or destroyed. It
 * then builds one Glide request from the model or a resource id, adds corner rounding when a
 * radius is given and applies the caller's options last.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loader (also imported as image.ImageLoader): loads a URL or a resource into an
 * ImageView through Glide, optionally with rounded corners.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** False when the view's activity is finishing or destroyed (Glide refuses those). */
    public boolean canLoadInto(ImageView view) {
        if (view == null || view.getContext() == null) {
            return false;
        }
        Context context = view.getContext();
        // Only a direct Activity context is checked; an application context or any other
        // non-Activity context always passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public boolean isLoadable(ImageView view) {
        return canLoadInto(view);
    }

    public void load(ImageView view, String url) {
        // URL form: resource 0, no rounding, no options.
        load(view, url, 0, 0, null);
    }

    /**
     * Loads model (a URL, or when null the resource resId) into view; radiusPx > 0 rounds the
     * corners; options (may be null) are applied on top.
     */
    public void load(ImageView view, Object model, int resId, int radiusPx, RequestOptions options) {
        if (!canLoadInto(view)) {
            return;
        }
        // A null model falls back to the resource id, boxed as an Integer.
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(view).load(model != null ? model : resId);
        // A zero or negative radius keeps square corners.
        if (radiusPx > 0) {
            request = request.transform(new RoundedCorners(radiusPx));
        }
        if (options != null) {
            request = request.apply(options);
        }
        request.into(view);
    }
}
