/*
 * Binds an observable holder of a chord entity to a home screen built on a drawer layout. It sets
 * a container's background and a title's text from the holder's current chord. setChordList
 * registers the holder in listener slot 0, so a later set on it reaches onFieldChange, marks bit
 * 0x1 and schedules a pass. The constructor maps sixteen slots, binds the included open page into
 * its own binding and checks the chord guide include for its required children, throwing if any is
 * missing.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.ChordEntity;
import views.ViewFinder;

public class HomeActivityBinding extends HomeBindingBase  {

    /**
     * Slots 6 to 15 are found by id; slots 0 to 5 come from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.up.liberlive_c1.R.id.i_open_page, 6);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.layout_draw, 7);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.statusbar, 8);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.pieChart, 9);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.iv_go_live, 10);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.status_view, 11);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.layout_menu, 12);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.menu_list, 13);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.guide_page, 14);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.tv_device, 15);
    }
    // variables
    public long dirtyFlags = -1L;

    public HomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }
    private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observable registration slot, which setChordList uses
        // for chordList.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.up.liberlive_c1.widget.HomeGuidePage) bindings[14]
            , bindOpenPage((View) bindings[6])
            , (android.widget.ImageView) bindings[10]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.up.liberlive_c1.widget.PieView) bindings[9]
            , (com.up.liberlive_c1.widget.StatusView) bindings[11]
            , (com.up.liberlive_c1.widget.StatusBarHeightView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.navContainer.setTag(null);
        this.homeContent.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // The guide include in slot 5 is only validated, so a missing child throws here during
        // construction.
        checkChordGuide((View) bindings[5]);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static OpenPageBinding bindOpenPage(View view) {
        // A layout without the include gives a null open page binding rather than an error.
        if (view == null) return null;
        int id;
        // id always names the view about to be looked up, so when a lookup returns null the
        // exception below names that first missing view.
        id = R.id.iv_device;
        ImageView ivDevice = (ImageView) ViewFinder.findChild(view, R.id.iv_device);
        if (ivDevice != null) {
            id = R.id.iv_welcome;
            ImageView ivWelcome = (ImageView) ViewFinder.findChild(view, R.id.iv_welcome);
            if (ivWelcome != null) {
                id = R.id.tv_connect_finish;
                TextView tvConnectFinish = (TextView) ViewFinder.findChild(view, R.id.tv_connect_finish);
                if (tvConnectFinish != null) {
                    // All three children were found; the include's root must be a ConstraintLayout
                    // or this cast fails.
                    return new OpenPageBinding((ConstraintLayout) view, ivDevice, ivWelcome, tvConnectFinish, 0);
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the missing id goes into
        // the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The chord selector guide is only checked for its required child views, nothing is kept.
    private static void checkChordGuide(View view) {
        if (view == null) return;
        int id = R.id.c_guitar;
        // The same ordered lookup as in bindOpenPage: c_guitar first, then v_chord_selector_guide.
        if ((ConstraintLayout) ViewFinder.findChild(view, R.id.c_guitar) != null) {
            id = R.id.v_chord_selector_guide;
            if (ViewFinder.findChild(view, R.id.v_chord_selector_guide) != null) {
                ConstraintLayout guideRoot = (ConstraintLayout) view;
                return;
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<ChordEntity> chordList = this.chordList;
        Drawable chordBg = null;
        String chordText = null;
        // 0x3 means chordList was replaced, its value was set, or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            ChordEntity chord = null;
            // A null holder or a null value leaves both the background and the text null, so the
            // views are cleared rather than left as they were.
            if (chordList != null) {
                chord = chordList.get();
            }
            if (chord != null) {
                chordBg = chord.chordBg;
                chordText = chord.chordText;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.navContainer.setBackground(chordBg);
            BindingAdapters.setText(this.titleText, chordText);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is included in the 0x3 test, so the next pass refreshes both views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the chordList registration made in setChordList.
            case 0 :
                return onChangeChordList((androidx.databinding.ObservableField<ChordEntity>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeChordList(androidx.databinding.ObservableField<ChordEntity> chordList, int fieldId) {
        // ObservableField.set reports field id 0, so a new value marks the chordList bit; other
        // ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setChordList(androidx.databinding.ObservableField<ChordEntity> chordList) {
        // Replaces the listener on the previous holder with one on this holder, so later set calls
        // on it trigger a rebind.
        updateRegistration(0, chordList);
        this.chordList = chordList;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): chordList
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
