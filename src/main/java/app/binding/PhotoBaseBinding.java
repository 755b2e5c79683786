/*
 * Base binding for a page with one zoomable PhotoView, holding the URL that subclasses load into
 * it through setUrl.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoBaseBinding extends ViewDataBinding {

    public final PhotoView photoView;
    public String url;

    public PhotoBaseBinding(Object bindingComponent, View root, int localFieldCount, PhotoView photoView) {
        super(bindingComponent, root, localFieldCount);
        this.photoView = photoView;
    }

    public abstract void setUrl(String url);
}
