package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the video list screen; includedTitle is null when the title include is absent.
 */
public abstract class VideoListBindingBase extends ViewDataBinding {

    public final TitleBarBinding includedTitle;

    public final RecyclerView videoList;

    public VideoListBindingBase(Object obj, View view, int i, TitleBarBinding titleBarBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        this.includedTitle = titleBarBinding;
        this.videoList = recyclerView;
    }
}
