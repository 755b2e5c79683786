/*
 * Loads an image URL into a PhotoView. setUrl stores the URL and sets dirty bit 1, invalidateAll
 * sets bit 2, and executeBindings acts when either bit is set. Before loading, it checks that the
 * view has a context and, for an Activity context, that the activity is neither finishing nor
 * destroyed. It then asks the shared ImageLoader whether the view can take a load and posts the
 * load to the view.
 */
package app.binding;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.up.liberlive_c1.R;
import app.image.ImageLoadRunnable;
import app.image.ImageLoader;

public class PhotoPageBinding extends PhotoBaseBinding {
    public long dirtyFlags = -1L;

    public PhotoPageBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private PhotoPageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (PhotoView) bindings[1]);
        this.photoView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String urlAlias = this.url;
        // For example, after setUrl the flags are 1 and 1 & 3 = 1, so the stored URL, possibly
        // null, is handed to the loader.
        if ((flags & 3L) != 0L) {
            ImageView view = this.photoView;
            boolean loadEnabled = false;
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    // Skip loading into views of an activity that is going away
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            loadEnabled = true;
                        }
                    } else {
                        // Any context that is not an Activity, such as an application context,
                        // counts as usable.
                        loadEnabled = true;
                    }
                }
            }

            if (loadEnabled) {
                ImageLoader loader = ImageLoader.getInstance();
                if (loader.isLoadable(view)) {
                    // Posting defers the load to the view's message queue, to run after the
                    // current binding pass returns.
                    view.post(new ImageLoadRunnable(loader, urlAlias, view, null));
                }
            }

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
