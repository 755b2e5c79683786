/*
 * Declares typed references to a screen's views, among them an LrcView, a HomeGuidePage, a
 * StatusView, a title text and several image views. It also declares three bound variables whose
 * setters subclasses implement: a note string, an ObservableBoolean named playing and a
 * SongDetailsVo.
 */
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

public abstract class PlayerBinding extends ViewDataBinding  {

    // views
    public final HomeGuidePage guidePage;
    public final ImageView ivBackstage;
    public final ImageView ivConfig;
    public final ImageView ivExplore;
    public final ImageView ivLineSpectrum;
    public final ImageView ivTitleCard;
    public final LrcView lrcView;
    public final ImageView musicPlayVideo;
    public final StatusView statusView;
    public final TextView titleText;
    // variables
    public String note;
    public ObservableBoolean playing;
    public SongDetailsVo songDetails;

    /**
     * Each argument is assigned by position, so a subclass must pass its mapped slots in this
     * order; tvTitle is kept as titleText.
     */
    public PlayerBinding(Object _bindingComponent, View root, int localFieldCount
        , HomeGuidePage guidePage
        , ImageView ivBackstage
        , ImageView ivConfig
        , ImageView ivExplore
        , ImageView ivLineSpectrum
        , ImageView ivTitleCard
        , ImageView ivTop
        , LrcView lrcView
        , ImageView musicPlayVideo
        , StatusView statusView
        , StatusBarHeightView statusbar
        , TextView tvTitle
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.guidePage = guidePage;
        this.ivBackstage = ivBackstage;
        this.ivConfig = ivConfig;
        this.ivExplore = ivExplore;
        this.ivLineSpectrum = ivLineSpectrum;
        this.ivTitleCard = ivTitleCard;
        this.lrcView = lrcView;
        this.musicPlayVideo = musicPlayVideo;
        this.statusView = statusView;
        this.titleText = tvTitle;
    }
    public abstract void setNote(String note);
    public abstract void setPlaying(ObservableBoolean playing);
    public abstract void setSongDetails(SongDetailsVo songDetails);
}
