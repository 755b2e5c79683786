package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.vo.SongDetailsVo;
import com.up.liberlive_c1.widget.HomeGuidePage;
import com.up.liberlive_c1.widget.StatusBarHeightView;
import com.up.liberlive_c1.widget.StatusView;
import com.up.liberlive_c1.widget.lrc.LrcView;

/**
 * Player screen views and the variables bound into them. playing is the only variable of an
 * observable type.
 */
public abstract class PlayerBinding extends ViewDataBinding  {

    // views
    public final HomeGuidePage guidePage;
    public final ImageView ivPrevious;
    public final ImageView ivNext;
    public final ImageView ivPlayPause;
    public final ImageView ivFavorite;
    public final ImageView ivOpen;
    public final LrcView lrcView;
    public final ImageView ivBack;
    public final StatusView statusView;
    public final TextView titleText;
    // variables
    public String lyric;
    public ObservableBoolean playing;
    public SongDetailsVo songDetails;

    /**
     * tvTitle is exposed as titleText. The argument order must match the slots supplied by the
     * implementing class.
     */
    public PlayerBinding(Object _bindingComponent, View root, int localFieldCount
        , HomeGuidePage guidePage
        , ImageView ivPrevious
        , ImageView ivNext
        , ImageView ivPlayPause
        , ImageView ivFavorite
        , ImageView ivOpen
        , ImageView ivSpare
        , LrcView lrcView
        , ImageView ivBack
        , StatusView statusView
        , StatusBarHeightView statusbar
        , TextView tvTitle
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.guidePage = guidePage;
        this.ivPrevious = ivPrevious;
        this.ivNext = ivNext;
        this.ivPlayPause = ivPlayPause;
        this.ivFavorite = ivFavorite;
        this.ivOpen = ivOpen;
        this.lrcView = lrcView;
        this.ivBack = ivBack;
        this.statusView = statusView;
        this.titleText = tvTitle;
    }
    /**
     * These setters are the only way the implementing class receives its values.
     */
    public abstract void setLyric(String lyric);
    public abstract void setPlaying(ObservableBoolean playing);
    public abstract void setSongDetails(SongDetailsVo songDetails);
}
