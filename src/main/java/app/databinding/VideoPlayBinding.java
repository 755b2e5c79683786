/*
 * Binds the video playback screen, which has no variables. The constructor maps eight slots, binds
 * the included title bar when it exists, and passes the text views, the VideoView and the
 * container views to VideoPlayBindingBase. Only the root LinearLayout's tag is cleared here, and
 * the dirty flag only tracks a pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.up.liberlive_c1.R;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayBinding extends VideoPlayBindingBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Every child comes through this map in slots 1 to 7; video_list in slot 3 is passed on as
        // a ConstraintLayout.
        VIEW_ID_MAP.put(R.id.inclue_title, 1);
        VIEW_ID_MAP.put(R.id.video_play_cardview, 2);
        VIEW_ID_MAP.put(R.id.video_list, 3);
        VIEW_ID_MAP.put(R.id.video_play_fr, 4);
        VIEW_ID_MAP.put(R.id.video, 5);
        VIEW_ID_MAP.put(R.id.tv_song_name, 6);
        VIEW_ID_MAP.put(R.id.tv_singer, 7);
    }

    public long dirtyFlags = -1L;

    public VideoPlayBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, VIEW_ID_MAP));
    }

    private VideoPlayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 7 is passed as the singer view and slot 6 as the song name, matching tv_singer and
        // tv_song_name in the map; with no title include the title binding is null.
        super(bindingComponent, view, 0, bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null, (TextView) bindings[7], (TextView) bindings[6], (VideoView) bindings[5], (ConstraintLayout) bindings[3], (CardView) bindings[2], (FrameLayout) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
