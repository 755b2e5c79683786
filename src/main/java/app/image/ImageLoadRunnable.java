/*
 * Packs one ImageLoader.load call so it can be queued and run later. The loader checks the view's
 * activity only when run() executes, so a screen closed in between gets no load.
 */
package app.image;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

/**
 * A load posted to the view (also imported as image.ImageLoadTask): runs ImageLoader.load once the
 * view is laid out.
 */
public class ImageLoadRunnable implements Runnable {
    public final ImageLoader loader;
    public final Object model;
    public final ImageView view;
    public final int resId;
    public final int radiusPx;
    public final RequestOptions options;

    public ImageLoadRunnable(ImageLoader loader, Object model, ImageView view, int resId, int radiusPx) {
        this(loader, model, view, resId, radiusPx, null);
    }

    /**
     * The options form passes resId 0 and radius 0, leaving any rounding to the options.
     */
    public ImageLoadRunnable(ImageLoader loader, Object model, ImageView view, RequestOptions options) {
        this(loader, model, view, 0, 0, options);
    }

    private ImageLoadRunnable(ImageLoader loader, Object model, ImageView view, int resId, int radiusPx, RequestOptions options) {
        this.loader = loader;
        this.model = model;
        this.view = view;
        this.resId = resId;
        this.radiusPx = radiusPx;
        this.options = options;
    }

    @Override
    public void run() {
        loader.load(view, model, resId, radiusPx, options);
    }
}
