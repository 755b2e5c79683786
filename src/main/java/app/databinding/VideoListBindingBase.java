/*
 * Abstract video list binding that exposes the included title bar binding, which is null when the
 * include is absent, and the list RecyclerView, both set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoListBindingBase extends ViewDataBinding {

    public final TitleBarBinding includedTitle;

    /**
     * Filled from slot 2 of VideoListBinding's mapping.
     */
    public final RecyclerView videoList;

    public VideoListBindingBase(Object bindingComponent, View root, int localFieldCount, TitleBarBinding titleBarBinding, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.includedTitle = titleBarBinding;
        this.videoList = recyclerView;
    }
}
