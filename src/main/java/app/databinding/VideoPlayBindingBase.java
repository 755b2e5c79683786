/*
 * Abstract video playback binding that keeps the title bar binding, the singer and song name
 * TextViews and the VideoView as public final fields. Its constructor also receives the card,
 * frame and list container views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class VideoPlayBindingBase extends ViewDataBinding {

    /**
     * Null when the layout has no included title bar.
     */
    public final TitleBarBinding includedTitle;

    public final TextView tvSinger;

    public final TextView tvSongName;

    public final VideoView videoView;

    public VideoPlayBindingBase(Object bindingComponent, View root, int localFieldCount, TitleBarBinding titleBarBinding, TextView tvSinger, TextView tvSongName, VideoView videoView, ConstraintLayout constraintLayout, CardView cardView, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.includedTitle = titleBarBinding;
        this.tvSinger = tvSinger;
        this.tvSongName = tvSongName;
        this.videoView = videoView;
    }
}
