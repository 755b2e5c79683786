/*
 * Binds a chord name and a note to a chord diagram view tree. Each setter stores its value, sets
 * one dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the
 * lock and updates only the views whose inputs changed. The note sets the three images and the
 * title colour through its note name, while the chord name sets only the title text. The
 * constructor maps the layout's views into slots, passes them up to ChordDiagramBinding and calls
 * invalidateAll so that the first pass refreshes everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.chord.ui.ChordHelper;
import com.up.liberlive_c1.R;
import util.ResUtils;

public class ChordDiagramBindingImpl extends ChordDiagramBinding  {

    /**
     * Maps layout view ids to their slot in the array built by mapBindings. Slots 0 to 4 are
     * absent here and are filled from the layout's binding tags instead.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.up.liberlive_c1.R.id.v_line1, 5);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.h_line1, 6);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.tv_replay, 7);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.tv_explore, 8);
    }
    // variables
    public long dirtyFlags = -1L;

    public ChordDiagramBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: ids in VIEW_IDS go to slots 5 to 8 and the tagged views to 0 to 4, so the
        // index casts in the private constructor must match both this table and the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private ChordDiagramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views; slot 0 is the
        // FrameLayout root.
        this.fingersImage.setTag(null);
        this.outlineImage.setTag(null);
        this.scoreImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Schedules a first full pass so that every bound view is set once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setter that runs during
        // this pass sets its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String chordName = this.chordName;
        java.lang.String note = this.note;
        Drawable fingersDrawable = null;
        Drawable scoreDrawable = null;
        Drawable outlineDrawable = null;
        int titleColor = 0;
        // 0x6 means the note changed or everything was invalidated. For example, setNote alone
        // sets 0x2, so the images and colour are rebuilt here while the 0x5 check below skips the
        // title text.
        if ((dirtyFlags & 0x6L) != 0) {
            String fingersNoteName = ChordHelper.getNoteName(note);
            // Sharp notes share their natural note's drawable, so #C gets the same red as C. A
            // name that matches none of these branches leaves the drawable null, which clears the
            // image when it is set below.
            if (TextUtils.equals(fingersNoteName, "C") || TextUtils.equals(fingersNoteName, "#C")) {
                fingersDrawable = ResUtils.getDrawable(R.mipmap.ic_fingers_red);
            }
            else if (TextUtils.equals(fingersNoteName, "D") || TextUtils.equals(fingersNoteName, "#D")) {
                fingersDrawable = ResUtils.getDrawable(R.mipmap.ic_fingers_orange);
            }
            else if (TextUtils.equals(fingersNoteName, "E")) {
                fingersDrawable = ResUtils.getDrawable(R.mipmap.ic_fingers_yellow);
            }
            else if (TextUtils.equals(fingersNoteName, "F") || TextUtils.equals(fingersNoteName, "#F")) {
                fingersDrawable = ResUtils.getDrawable(R.mipmap.ic_fingers_green);
            }
            else if (TextUtils.equals(fingersNoteName, "G") || TextUtils.equals(fingersNoteName, "#G")) {
                fingersDrawable = ResUtils.getDrawable(R.mipmap.ic_fingers_blue);
            }
            else if (TextUtils.equals(fingersNoteName, "A") || TextUtils.equals(fingersNoteName, "#A")) {
                fingersDrawable = ResUtils.getDrawable(R.mipmap.ic_fingers_deep_blue);
            }
            else if (TextUtils.equals(fingersNoteName, "B")) {
                fingersDrawable = ResUtils.getDrawable(R.mipmap.ic_fingers_purple);
            }
            // The note name is looked up again for the title colour and for each image group, each
            // time from the same note.
            String colorNoteName = ChordHelper.getNoteName(note);
            String scoreNoteName = ChordHelper.getNoteName(note);
            if (TextUtils.equals(scoreNoteName, "C") || TextUtils.equals(scoreNoteName, "#C")) {
                scoreDrawable = ResUtils.getDrawable(R.mipmap.ic_score_red);
            }
            else if (TextUtils.equals(scoreNoteName, "D") || TextUtils.equals(scoreNoteName, "#D")) {
                scoreDrawable = ResUtils.getDrawable(R.mipmap.ic_score_orange);
            }
            else if (TextUtils.equals(scoreNoteName, "E")) {
                scoreDrawable = ResUtils.getDrawable(R.mipmap.ic_score_yellow);
            }
            else if (TextUtils.equals(scoreNoteName, "F") || TextUtils.equals(scoreNoteName, "#F")) {
                scoreDrawable = ResUtils.getDrawable(R.mipmap.ic_score_green);
            }
            else if (TextUtils.equals(scoreNoteName, "G") || TextUtils.equals(scoreNoteName, "#G")) {
                scoreDrawable = ResUtils.getDrawable(R.mipmap.ic_score_blue);
            }
            else if (TextUtils.equals(scoreNoteName, "A") || TextUtils.equals(scoreNoteName, "#A")) {
                scoreDrawable = ResUtils.getDrawable(R.mipmap.ic_score_deep_blue);
            }
            else if (TextUtils.equals(scoreNoteName, "B")) {
                scoreDrawable = ResUtils.getDrawable(R.mipmap.ic_score_purple);
            }
            String outlineNoteName = ChordHelper.getNoteName(note);
            if (TextUtils.equals(outlineNoteName, "C") || TextUtils.equals(outlineNoteName, "#C")) {
                outlineDrawable = ResUtils.getDrawable(R.mipmap.bg_outlines_red);
            }
            else if (TextUtils.equals(outlineNoteName, "D") || TextUtils.equals(outlineNoteName, "#D")) {
                outlineDrawable = ResUtils.getDrawable(R.mipmap.bg_outlines_orange);
            }
            else if (TextUtils.equals(outlineNoteName, "E")) {
                outlineDrawable = ResUtils.getDrawable(R.mipmap.bg_outlines_yellow);
            }
            else if (TextUtils.equals(outlineNoteName, "F") || TextUtils.equals(outlineNoteName, "#F")) {
                outlineDrawable = ResUtils.getDrawable(R.mipmap.bg_outlines_green);
            }
            else if (TextUtils.equals(outlineNoteName, "G") || TextUtils.equals(outlineNoteName, "#G")) {
                outlineDrawable = ResUtils.getDrawable(R.mipmap.bg_outlines_blue);
            }
            else if (TextUtils.equals(outlineNoteName, "A") || TextUtils.equals(outlineNoteName, "#A")) {
                outlineDrawable = ResUtils.getDrawable(R.mipmap.bg_outlines_deep_blue);
            }
            else if (TextUtils.equals(outlineNoteName, "B")) {
                outlineDrawable = ResUtils.getDrawable(R.mipmap.bg_outlines_purple);
            }
            // The title colour comes from ChordHelper.getChordColor, not from the branches above,
            // so it is decided separately from the drawables.
            titleColor = ChordHelper.getChordColor(colorNoteName);
        }
        // Views are written only after every value is computed, under the same 0x6 condition as
        // the block above.
        if ((dirtyFlags & 0x6L) != 0) {
            this.fingersImage.setImageDrawable(fingersDrawable);
            this.outlineImage.setImageDrawable(outlineDrawable);
            this.scoreImage.setImageDrawable(scoreDrawable);
            this.titleText.setTextColor(titleColor);
        }
        // 0x5 covers a new chord name or a full invalidation; a note change alone leaves the title
        // text as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.titleText, chordName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any pending bits are replaced by 0x4, which both checks in
            // executeBindings include, so the next pass refreshes all views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from a setter or invalidateAll until the next
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered here, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void setChordName(String chordName) {
        this.chordName = chordName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setNote(String note) {
        this.note = note;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): chordName
        flag 1 (0x2L): note
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
