/*
 * Drives the player screen from three inputs: an observable playing flag, a SongDetailsVo and a
 * note string. Each setter stores its value, ORs in its dirty bit under the lock and requests a
 * rebind. The playing flag is also registered in observer slot 0, so later changes to it come back
 * through onFieldChange. executeBindings snapshots and clears the flags, computes the icon, the
 * three texts and the three note-coloured drawables only for the dirty groups, then applies them
 * to the views in one final step.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.chord.ui.ChordHelper;
import app.context.AppContext;
import bindingadapters.TextBindingAdapter;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.SongDetailsVo;
import com.up.liberlive_c1.widget.HomeGuidePage;
import com.up.liberlive_c1.widget.StatusBarHeightView;
import com.up.liberlive_c1.widget.StatusView;
import com.up.liberlive_c1.widget.lrc.LrcView;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a song's details, note and playing state onto the player screen. Dirty bits: 1 is
 * playing, 2 is songDetails, 4 is note and 8 is everything. The masks 9, 10 and 12 each join one
 * variable's bit with the everything bit.
 */
public class SongPlayBinding extends PlayerBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Holds the dirty bits described above; it starts with all bits set, and invalidateAll then
     * leaves only bit 8.
     */
    public long dirtyFlags = -1L;

    public final TextView tvArranger;

    public final TextView tvOriginalSinger;

    static {
        // Slots 8 to 14 come from view ids; the lower slots hold the views whose tags the
        // constructor clears.
        VIEW_ID_MAP.put(R.id.statusbar, 8);
        VIEW_ID_MAP.put(R.id.iv_top, 9);
        VIEW_ID_MAP.put(R.id.status_view, 10);
        VIEW_ID_MAP.put(R.id.music_play_video, 11);
        VIEW_ID_MAP.put(R.id.lrc, 12);
        VIEW_ID_MAP.put(R.id.iv_config, 13);
        VIEW_ID_MAP.put(R.id.guide_page, 14);
    }

    public SongPlayBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, VIEW_ID_MAP));
    }

    private SongPlayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot, which is used for playing.
        super(bindingComponent, view, 1, (HomeGuidePage) bindings[14], (ImageView) bindings[7], (ImageView) bindings[13], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[9], (LrcView) bindings[12], (ImageView) bindings[11], (StatusView) bindings[10], (StatusBarHeightView) bindings[8], (TextView) bindings[2]);
        this.ivBackstage.setTag(null);
        this.ivExplore.setTag(null);
        this.ivLineSpectrum.setTag(null);
        this.ivTitleCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The arranger and original singer views are kept on this class rather than on the base,
        // from slots 3 and 4.
        this.tvArranger = (TextView) bindings[3];
        this.tvArranger.setTag(null);
        this.tvOriginalSinger = (TextView) bindings[4];
        this.tvOriginalSinger.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets only bit 8, which every mask below includes, so the first pass fills all the views.
        invalidateAll();
    }

    /**
     * Stores the note and marks bit 4; the views change only on the next rebind.
     */
    @Override
    public void setNote(String note) {
        this.note = note;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setPlaying(ObservableBoolean observableBoolean) {
        // Moves observer slot 0 to the new ObservableBoolean and drops the listener on any
        // previous one, so only the current flag can set bit 1.
        updateRegistration(0, observableBoolean);
        this.playing = observableBoolean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setSongDetails(SongDetailsVo songDetailsVo) {
        this.songDetails = songDetailsVo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a bit a setter ORs in lands
            // either in this pass or in the next, and is never lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean observableBoolean = this.playing;
        SongDetailsVo songDetailsVo = this.songDetails;
        boolean playingValue = false;
        String key = this.note;
        Drawable drawable;
        if ((dirtyFlags & 9) != 0) {
            // A null playing observable counts as not playing.
            if (observableBoolean != null) {
                playingValue = observableBoolean.get();
            }
            if ((dirtyFlags & 9) != 0) {
                if (playingValue) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            int iconRes;
            // Playing shows the lettered selector, otherwise the numbered one. The drawable is
            // loaded with the line spectrum view's context.
            if (playingValue) {
                iconRes = R.drawable.selector_ic_lettered;
            } else {
                iconRes = R.drawable.selector_ic_numbered;
            }
            drawable = AppCompatResources.getDrawable(this.ivLineSpectrum.getContext(), iconRes);
        } else {
            drawable = null;
        }
        String originalSinger;
        String title;
        String arranger;
        // If bit 2 or 8 is set but there are no details, all three texts become null and the views
        // are cleared.
        if ((dirtyFlags & 10) != 0 && songDetailsVo != null) {
            originalSinger = songDetailsVo.getOriginal_singer();
            title = songDetailsVo.getTitle();
            arranger = songDetailsVo.getArranger();
        } else {
            arranger = null;
            originalSinger = null;
            title = null;
        }
        Drawable titleCardDrawable;
        Drawable backstageDrawable;
        Drawable exploreDrawable;
        // Mask 12 matches the note bit or the everything bit. For a key whose note name is C, all
        // three images switch to their red variants.
        if ((dirtyFlags & 12) != 0) {
            // Each note name has its own coloured title card, backstage button and explore background
            String note = ChordHelper.getNoteName(key);
            int titleCardRes;
            // E and B match only the plain name, while the other five letters also match their
            // sharp form; for example, the note #D gives the orange card.
            if (TextUtils.equals(note, "C") || TextUtils.equals(note, "#C")) {
                titleCardRes = R.mipmap.bg_title_card_red;
            } else if (TextUtils.equals(note, "D") || TextUtils.equals(note, "#D")) {
                titleCardRes = R.mipmap.bg_title_card_orange;
            } else if (TextUtils.equals(note, "E")) {
                titleCardRes = R.mipmap.bg_title_card_yellow;
            } else if (TextUtils.equals(note, "F") || TextUtils.equals(note, "#F")) {
                titleCardRes = R.mipmap.bg_title_card_green;
            } else if (TextUtils.equals(note, "G") || TextUtils.equals(note, "#G")) {
                titleCardRes = R.mipmap.bg_title_card_blue;
            } else if (TextUtils.equals(note, "A") || TextUtils.equals(note, "#A")) {
                titleCardRes = R.mipmap.bg_title_card_deep_blue;
            } else if (TextUtils.equals(note, "B")) {
                titleCardRes = R.mipmap.bg_title_card_purple;
            } else {
                // An unmatched or null note name gives resource 0, so the title card image is
                // cleared rather than loaded.
                titleCardRes = 0;
            }
            if (titleCardRes != 0) {
                titleCardDrawable = AppContext.getDrawable(titleCardRes);
            } else {
                titleCardDrawable = null;
            }

            note = ChordHelper.getNoteName(key);
            int backstageRes;
            if (TextUtils.equals(note, "C") || TextUtils.equals(note, "#C")) {
                backstageRes = R.drawable.selector_bt_backstage_red;
            } else if (TextUtils.equals(note, "D") || TextUtils.equals(note, "#D")) {
                backstageRes = R.drawable.selector_bt_backstage_orange;
            } else if (TextUtils.equals(note, "E")) {
                backstageRes = R.drawable.selector_bt_backstage_yellow;
            } else if (TextUtils.equals(note, "F") || TextUtils.equals(note, "#F")) {
                backstageRes = R.drawable.selector_bt_backstage_green;
            } else if (TextUtils.equals(note, "G") || TextUtils.equals(note, "#G")) {
                backstageRes = R.drawable.selector_bt_backstage_blue;
            } else if (TextUtils.equals(note, "A") || TextUtils.equals(note, "#A")) {
                backstageRes = R.drawable.selector_bt_backstage_deep_blue;
            } else if (TextUtils.equals(note, "B")) {
                backstageRes = R.drawable.selector_bt_backstage_purple;
            } else {
                // Unlike the title card, an unmatched note still gets an image here: the white
                // backstage mipmap.
                backstageRes = R.mipmap.bt_backstage_white;
            }
            backstageDrawable = AppContext.getDrawable(backstageRes);

            note = ChordHelper.getNoteName(key);
            int exploreRes;
            if (TextUtils.equals(note, "C") || TextUtils.equals(note, "#C")) {
                exploreRes = R.drawable.selector_bg_explore_red;
            } else if (TextUtils.equals(note, "D") || TextUtils.equals(note, "#D")) {
                exploreRes = R.drawable.selector_bg_explore_orange;
            } else if (TextUtils.equals(note, "E")) {
                exploreRes = R.drawable.selector_bg_explore_yellow;
            } else if (TextUtils.equals(note, "F") || TextUtils.equals(note, "#F")) {
                // For F and #F the explore background is the selector with no colour suffix, while
                // the title card and backstage use their green variants.
                exploreRes = R.drawable.selector_bg_explore;
            } else if (TextUtils.equals(note, "G") || TextUtils.equals(note, "#G")) {
                exploreRes = R.drawable.selector_bg_explore_blue;
            } else if (TextUtils.equals(note, "A") || TextUtils.equals(note, "#A")) {
                exploreRes = R.drawable.selector_bg_explore_deep_blue;
            } else if (TextUtils.equals(note, "B")) {
                exploreRes = R.drawable.selector_bg_explore_purple;
            } else {
                // Unmatched notes get the white explore mipmap. For example, a note name X yields
                // no title card, a white backstage and a white explore image.
                exploreRes = R.mipmap.bg_explore_white;
            }
            exploreDrawable = AppContext.getDrawable(exploreRes);
        } else {
            // Without bit 4 or 8 these stay null, but they are never applied, because the view
            // step checks the same mask.
            titleCardDrawable = null;
            exploreDrawable = null;
            backstageDrawable = null;
        }
        // ivBackstage gets the backstage drawable, ivExplore the explore one and ivTitleCard the
        // title card.
        if ((dirtyFlags & 12) != 0) {
            this.ivBackstage.setImageDrawable(backstageDrawable);
            this.ivExplore.setImageDrawable(exploreDrawable);
            this.ivTitleCard.setImageDrawable(titleCardDrawable);
        }
        // Each view group is written only when its mask matched, so a group that was not touched
        // keeps what the last pass set.
        if ((dirtyFlags & 9) != 0) {
            this.ivLineSpectrum.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 10) != 0) {
            TextBindingAdapter.setText(this.tvArranger, arranger);
            TextBindingAdapter.setText(this.tvOriginalSinger, originalSinger);
            TextBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left, including one a setter set after the last pass, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 replaces any set bits, and because it is in masks 9, 10 and 12, the next pass
            // redoes every group.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the only registered observable, the playing flag; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangePlaying((ObservableBoolean) variable, fieldId);
    }

    private boolean onChangePlaying(ObservableBoolean observableBoolean, int fieldId) {
        // Only field id 0 sets bit 1; returning true makes the framework request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
