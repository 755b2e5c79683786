/*
 * Binds the style panel layout, which has no variables. The constructor maps fourteen slots,
 * builds holder objects for the included chord and drum layouts, and passes every view to
 * StylePanelBindingBase. The two helpers look up the required child views one by one and throw
 * NullPointerException naming the first one that is missing. As in the other bindings without
 * variables, the dirty flag only tracks whether a pass is pending, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import chord.ChordBinding;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.widget.StatusBarHeightView;
import com.up.liberlive_c1.widget.StatusView;
import picture.style.PictureStyleHolder;
import views.ViewLookup;

public class StylePanelBinding extends StylePanelBindingBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Slots 1 and 2 receive the roots of the included chord and drum layouts, which the two
        // helper methods wrap later; slot 0 is the root.
        VIEW_ID_MAP.put(R.id.i_style_chord, 1);
        VIEW_ID_MAP.put(R.id.i_style_drum, 2);
        VIEW_ID_MAP.put(R.id.statusbar, 3);
        VIEW_ID_MAP.put(R.id.status_view, 4);
        VIEW_ID_MAP.put(R.id.tv_big_title, 5);
        VIEW_ID_MAP.put(R.id.ll_pick, 6);
        VIEW_ID_MAP.put(R.id.btn_pick_b, 7);
        VIEW_ID_MAP.put(R.id.btn_pick_a, 8);
        VIEW_ID_MAP.put(R.id.iv_level, 9);
        VIEW_ID_MAP.put(R.id.iv_bass, 10);
        VIEW_ID_MAP.put(R.id.iv_music, 11);
        VIEW_ID_MAP.put(R.id.rv_style, 12);
        VIEW_ID_MAP.put(R.id.rv_style_content, 13);
    }

    public long dirtyFlags = -1L;

    public StylePanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, VIEW_ID_MAP));
    }

    private StylePanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Both included layouts are bound while the base constructor's arguments are evaluated, so
        // a missing child view aborts construction with that exception.
        super(bindingComponent, view, 0, (Button) bindings[8], (Button) bindings[7], bindChordLayout(bindings[1]), bindDrumLayout(bindings[2]), (ImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[11], (LinearLayout) bindings[6], (RecyclerView) bindings[12], (RecyclerView) bindings[13], (StatusView) bindings[4], (StatusBarHeightView) bindings[3], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the included chord layout; a missing child view is reported by its resource name
    private static ChordBinding bindChordLayout(Object included) {
        // If the layout has no included chord view, the chord holder is null.
        if (included == null) {
            return null;
        }
        View root = (View) included;
        // id always names the view currently being searched. If iv_chord and iv_chord_1 are found
        // but iv_chord_2 is not, the message ends with iv_chord_2's resource name.
        int id = R.id.iv_chord;
        ImageView ivChord = (ImageView) ViewLookup.findChildViewById(root, R.id.iv_chord);
        if (ivChord != null) {
            id = R.id.iv_chord_1;
            ImageView ivChord1 = (ImageView) ViewLookup.findChildViewById(root, R.id.iv_chord_1);
            if (ivChord1 != null) {
                id = R.id.iv_chord_2;
                ImageView ivChord2 = (ImageView) ViewLookup.findChildViewById(root, R.id.iv_chord_2);
                if (ivChord2 != null) {
                    // Once all three images are found, the included root is cast to
                    // ConstraintLayout and wrapped together with them.
                    return new ChordBinding((ConstraintLayout) root, ivChord, ivChord1, ivChord2);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id that was not found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Binds the included drum layout; a missing child view is reported by its resource name
    private static PictureStyleHolder bindDrumLayout(Object included) {
        // If there is no included drum view, the drum holder is null.
        if (included == null) {
            return null;
        }
        View root = (View) included;
        // The drum lookup follows the chord pattern with four children. If only iv_drum is found,
        // id has already moved to iv_drum_0 and the message names it.
        int id = R.id.iv_drum;
        ImageView ivDrum = (ImageView) ViewLookup.findChildViewById(root, R.id.iv_drum);
        if (ivDrum != null) {
            id = R.id.iv_drum_0;
            ImageView ivDrum0 = (ImageView) ViewLookup.findChildViewById(root, R.id.iv_drum_0);
            if (ivDrum0 != null) {
                id = R.id.iv_drum_1;
                ImageView ivDrum1 = (ImageView) ViewLookup.findChildViewById(root, R.id.iv_drum_1);
                if (ivDrum1 != null) {
                    id = R.id.iv_drum_2;
                    ImageView ivDrum2 = (ImageView) ViewLookup.findChildViewById(root, R.id.iv_drum_2);
                    if (ivDrum2 != null) {
                        return new PictureStyleHolder((ConstraintLayout) root, ivDrum, ivDrum0, ivDrum1, ivDrum2);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // invalidateAll sets 1 and this pass clears it; there are no views to update.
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
