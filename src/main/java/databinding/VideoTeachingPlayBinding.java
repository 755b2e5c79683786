/*
 * Data binding for the video teaching play layout, with no variables. The public constructor maps
 * the inflated view tree into a slot array. The private constructor reads the VideoView from that
 * array and registers the binding on the root view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding of activity_video_teaching_play (VideoTeachingPlayActivity): the DKPlayer VideoView; no
 * variables.
 */
public class VideoTeachingPlayBinding extends ViewDataBinding {

    public final VideoView videoView;

    public VideoTeachingPlayBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: slot 0 is the root and WebBinding.ids puts video_view in slot 1. The null
        // argument means the layout has no included layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, WebBinding.ids(R.id.video_view)));
    }

    private VideoTeachingPlayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        videoView = (VideoView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding so it can later be found from the view.
        view.setTag(R.id.dataBinding, this);
    }

    /**
     * The layout has no variables, so there is nothing to execute, nothing is ever pending and no
     * field change needs handling.
     */
    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
