/*
 * Builds the view binding for the chord setting screen from an inflated root. The public
 * constructor has mapBindings collect twelve views into slots, then chains through two private
 * constructors. bindViews turns slots 2 and 3 into nested BasicChordBinding and CustomChordBinding
 * objects, checking every required child, and packs the ten values ChordPageBinding expects. The
 * last constructor hands those values to super, clears the tags on slots 0 and 1, tags root with
 * this binding and calls invalidateAll. After that, executeBindings, hasPendingBindings and
 * invalidateAll share only dirtyFlags, each guarded by the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import views.ViewFinder;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.widget.GuitarChordView;
import com.up.liberlive_c1.widget.StatusBarHeightView;
import com.up.liberlive_c1.widget.StatusView;

/**
 * Binding for the chord setting page. It resolves the two included key layouts itself and passes
 * every view to ChordPageBinding. It has no bound variables: onFieldChange always returns false,
 * and executeBindings only clears the flags.
 */
public class ChordSettingBinding extends ChordPageBinding  {

    /**
     * Maps layout IDs to slots in the array from mapBindings. Slots 0 and 1 have no entry and are
     * read as the root ConstraintLayout and a FrameLayout. Every slot must stay below the count of
     * 12 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Slots 2 and 3 hold include roots, not final views; bindViews replaces them with nested
        // bindings before they reach ChordPageBinding.
        viewIndexMap.put(R.id.i_key_basic, 2);
        viewIndexMap.put(R.id.i_key_custom, 3);
        viewIndexMap.put(R.id.statusbar, 4);
        viewIndexMap.put(R.id.status_view, 5);
        viewIndexMap.put(R.id.layout_content, 6);
        viewIndexMap.put(R.id.tv_big_title, 7);
        viewIndexMap.put(R.id.chord_view, 8);
        viewIndexMap.put(R.id.ll_setting, 9);
        viewIndexMap.put(R.id.btn_basic, 10);
        viewIndexMap.put(R.id.btn_custom, 11);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() is true until invalidateAll or executeBindings resets it.
     */
    public long dirtyFlags = -1;

    /**
     * Delegating through this(...) lets the static mapBindings and bindViews calls run before
     * super, which Java requires to come first in a constructor. The null argument describes no
     * include layouts to mapBindings, which is why bindViews binds the two includes by hand.
     */
    public ChordSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 12, null, viewIndexMap));
    }

    /**
     * Keeps the raw slot array next to the packed view array, because the last constructor still
     * needs slots 0 and 1 after super has run.
     */
    private ChordSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, bindings, bindViews(bindings));
    }

    /** Finds the buttons and chord view and binds the two key includes, in ChordPageBinding's order. */
    private static Object[] bindViews(Object[] bindings) {
        // A slot mapBindings could not fill is null, and a cast of null stays null, so a missing
        // button or chord view is passed on as null rather than failing here.
        Button basicButton = (Button) bindings[10];
        Button customButton = (Button) bindings[11];
        GuitarChordView chordView = (GuitarChordView) bindings[8];

        // The included key layouts are bound in place; the first missing child view aborts binding
        BasicChordBinding basicChord;
        // The labeled blocks act as early exits. After a successful build, break basicBlock skips
        // both the throw and the null assignment. break missing drops to the throw, with missingId
        // naming the lookup that failed.
        basicBlock: {
            if (bindings[2] != null) {
                View basicRoot = (View) bindings[2];
                // Reassigned before every lookup so that, when one returns null, the exception
                // below names that exact ID.
                int missingId;
                missing: {
                    // There are fourteen lookups in order: the seven text views tv_basic_1 to
                    // tv_basic_7, then the seven number views tv_number_1 to tv_number_7.
                    missingId = R.id.tv_basic_1;
                    TextView basic1 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (basic1 == null) break missing;
                    missingId = R.id.tv_basic_2;
                    TextView basic2 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (basic2 == null) break missing;
                    missingId = R.id.tv_basic_3;
                    TextView basic3 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (basic3 == null) break missing;
                    missingId = R.id.tv_basic_4;
                    TextView basic4 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (basic4 == null) break missing;
                    missingId = R.id.tv_basic_5;
                    TextView basic5 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (basic5 == null) break missing;
                    missingId = R.id.tv_basic_6;
                    TextView basic6 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (basic6 == null) break missing;
                    missingId = R.id.tv_basic_7;
                    TextView basic7 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (basic7 == null) break missing;
                    missingId = R.id.tv_number_1;
                    TextView number1 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (number1 == null) break missing;
                    missingId = R.id.tv_number_2;
                    TextView number2 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (number2 == null) break missing;
                    missingId = R.id.tv_number_3;
                    TextView number3 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (number3 == null) break missing;
                    missingId = R.id.tv_number_4;
                    TextView number4 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (number4 == null) break missing;
                    missingId = R.id.tv_number_5;
                    TextView number5 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (number5 == null) break missing;
                    missingId = R.id.tv_number_6;
                    TextView number6 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (number6 == null) break missing;
                    missingId = R.id.tv_number_7;
                    TextView number7 = (TextView) ViewFinder.findChildViewById(basicRoot, missingId);
                    if (number7 == null) break missing;
                    // The include root itself must be a ConstraintLayout; any other view type
                    // makes this cast throw ClassCastException instead of the missing-view error.
                    basicChord = new BasicChordBinding((ConstraintLayout) basicRoot, basic1,
                            basic2, basic3, basic4, basic5, basic6,
                            basic7, number1, number2, number3, number4,
                            number5, number6, number7);
                    break basicBlock;
                }
                // For example, if tv_basic_1 to tv_basic_3 are found but tv_basic_4 is not,
                // missingId still holds R.id.tv_basic_4, and the message ends with that ID's full
                // resource name.
                String resourceName = basicRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached only when slot 2 is null, meaning mapBindings found no i_key_basic view.
            // ChordPageBinding then gets null for the basic include, and no child check is made.
            basicChord = null;
        }

        CustomChordBinding customChord;
        // Same pattern as the basic include, with thirty-five required children: the rows
        // ll_custom_1 to ll_custom_7, then the twenty-one cells tv_custom_1_1 through
        // tv_custom_7_3, then the seven number views.
        customBlock: {
            if (bindings[3] != null) {
                View customRoot = (View) bindings[3];
                int missingId;
                missing: {
                    missingId = R.id.ll_custom_1;
                    LinearLayout row1 = (LinearLayout) ViewFinder.findChildViewById(customRoot, missingId);
                    if (row1 == null) break missing;
                    missingId = R.id.ll_custom_2;
                    LinearLayout row2 = (LinearLayout) ViewFinder.findChildViewById(customRoot, missingId);
                    if (row2 == null) break missing;
                    missingId = R.id.ll_custom_3;
                    LinearLayout row3 = (LinearLayout) ViewFinder.findChildViewById(customRoot, missingId);
                    if (row3 == null) break missing;
                    missingId = R.id.ll_custom_4;
                    LinearLayout row4 = (LinearLayout) ViewFinder.findChildViewById(customRoot, missingId);
                    if (row4 == null) break missing;
                    missingId = R.id.ll_custom_5;
                    LinearLayout row5 = (LinearLayout) ViewFinder.findChildViewById(customRoot, missingId);
                    if (row5 == null) break missing;
                    missingId = R.id.ll_custom_6;
                    LinearLayout row6 = (LinearLayout) ViewFinder.findChildViewById(customRoot, missingId);
                    if (row6 == null) break missing;
                    missingId = R.id.ll_custom_7;
                    LinearLayout row7 = (LinearLayout) ViewFinder.findChildViewById(customRoot, missingId);
                    if (row7 == null) break missing;
                    missingId = R.id.tv_custom_1_1;
                    TextView custom11 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom11 == null) break missing;
                    missingId = R.id.tv_custom_1_2;
                    TextView custom12 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom12 == null) break missing;
                    missingId = R.id.tv_custom_1_3;
                    TextView custom13 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom13 == null) break missing;
                    missingId = R.id.tv_custom_2_1;
                    TextView custom21 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom21 == null) break missing;
                    missingId = R.id.tv_custom_2_2;
                    TextView custom22 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom22 == null) break missing;
                    missingId = R.id.tv_custom_2_3;
                    TextView custom23 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom23 == null) break missing;
                    missingId = R.id.tv_custom_3_1;
                    TextView custom31 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom31 == null) break missing;
                    missingId = R.id.tv_custom_3_2;
                    TextView custom32 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom32 == null) break missing;
                    missingId = R.id.tv_custom_3_3;
                    TextView custom33 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom33 == null) break missing;
                    missingId = R.id.tv_custom_4_1;
                    TextView custom41 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom41 == null) break missing;
                    missingId = R.id.tv_custom_4_2;
                    TextView custom42 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom42 == null) break missing;
                    missingId = R.id.tv_custom_4_3;
                    TextView custom43 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom43 == null) break missing;
                    missingId = R.id.tv_custom_5_1;
                    TextView custom51 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom51 == null) break missing;
                    missingId = R.id.tv_custom_5_2;
                    TextView custom52 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom52 == null) break missing;
                    missingId = R.id.tv_custom_5_3;
                    TextView custom53 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom53 == null) break missing;
                    missingId = R.id.tv_custom_6_1;
                    TextView custom61 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom61 == null) break missing;
                    missingId = R.id.tv_custom_6_2;
                    TextView custom62 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom62 == null) break missing;
                    missingId = R.id.tv_custom_6_3;
                    TextView custom63 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom63 == null) break missing;
                    missingId = R.id.tv_custom_7_1;
                    TextView custom71 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom71 == null) break missing;
                    missingId = R.id.tv_custom_7_2;
                    TextView custom72 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom72 == null) break missing;
                    missingId = R.id.tv_custom_7_3;
                    TextView custom73 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (custom73 == null) break missing;
                    // These IDs are the same as the basic include's number views; here the lookup
                    // is given customRoot, so the search starts from this include's root, not
                    // basicRoot.
                    missingId = R.id.tv_number_1;
                    TextView number1 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (number1 == null) break missing;
                    missingId = R.id.tv_number_2;
                    TextView number2 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (number2 == null) break missing;
                    missingId = R.id.tv_number_3;
                    TextView number3 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (number3 == null) break missing;
                    missingId = R.id.tv_number_4;
                    TextView number4 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (number4 == null) break missing;
                    missingId = R.id.tv_number_5;
                    TextView number5 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (number5 == null) break missing;
                    missingId = R.id.tv_number_6;
                    TextView number6 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (number6 == null) break missing;
                    missingId = R.id.tv_number_7;
                    TextView number7 = (TextView) ViewFinder.findChildViewById(customRoot, missingId);
                    if (number7 == null) break missing;
                    // Argument order must match the CustomChordBinding constructor: rows 1 to 7,
                    // cells row by row, then numbers 1 to 7.
                    customChord = new CustomChordBinding((ConstraintLayout) customRoot, row1,
                            row2, row3, row4, row5,
                            row6, row7, custom11, custom12, custom13,
                            custom21, custom22, custom23, custom31, custom32,
                            custom33, custom41, custom42, custom43, custom51,
                            custom52, custom53, custom61, custom62, custom63,
                            custom71, custom72, custom73, number1, number2,
                            number3, number4, number5, number6, number7);
                    break customBlock;
                }
                // Same error path as the basic include: the message names the first of the
                // thirty-five IDs that was not found.
                String resourceName = customRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // A null slot 3 means the custom include is absent, and null is passed on without any
            // child checks.
            customChord = null;
        }

        // Positions 0 to 9 are read back by index in the four-argument constructor, so the order
        // must match its casts. For example, position 5 is slot 6, layout_content, and position 8
        // is slot 4, the status bar view. Moving an entry without updating those casts gives a
        // ClassCastException or hands over the wrong view.
        return new Object[] {
                basicButton,
                customButton,
                chordView,
                basicChord,
                customChord,
                (ConstraintLayout) bindings[6],
                (LinearLayout) bindings[9],
                (StatusView) bindings[5],
                (StatusBarHeightView) bindings[4],
                (TextView) bindings[7]
        };
    }

    /**
     * Runs after bindViews has already thrown for any missing include child, so by this point
     * every non-null nested binding is complete.
     */
    private ChordSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, Object[] views) {
        // The 0 tells ViewDataBinding that this binding has no observed fields to register.
        super(bindingComponent, root, 0, (Button) views[0], (Button) views[1], (GuitarChordView) views[2],
                (BasicChordBinding) views[3], (CustomChordBinding) views[4], (ConstraintLayout) views[5],
                (LinearLayout) views[6], (StatusView) views[7], (StatusBarHeightView) views[8], (TextView) views[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Slot 0 is taken as the root, so its tag is cleared first and then set to this binding.
        // The other order would erase the reference that later lookups use to find an existing
        // binding for the view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the initial -1 with the single flag bit 1 and then calls requestRebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Uses the same monitor as hasPendingBindings and invalidateAll, so the reset and a
        // concurrent invalidation never write the field at the same time.
        synchronized(this) {
            // Nothing is written to views, so clearing every bit is the whole binding pass.
            // Afterwards hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1 if the constructor has not yet reached
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The single bit is all this binding needs, since it has no
            // variables whose bits could be lost.
            dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, after the flag is stored, so a pass started by
        // this request finds hasPendingBindings true.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        // Because localFieldCount is 0, no observed field index can arrive that would need a
        // rebind.
        return false;
    }

}
