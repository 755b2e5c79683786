/*
 * Turns one ItemModel into the title bar's views and keeps the search text two-way. setItem and
 * typed changes only set dirty bits and ask for a rebind; executeBindings then reads and clears
 * the bits, derives every view value from the item, writes only the view groups those bits cover,
 * and on a full invalidate installs the text watcher and click listeners. Text typed into edtInput
 * goes through propertyListener into item.inputText, whose notification comes back through
 * onFieldChange as slot 0 and triggers a pass that refreshes the field and the clear icon. Clicks
 * arrive in _internalCallbackOnClick by id.
 */
package app.binding;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import adapters.BindingAdapters;
import adapters.TextWatcherAdapter;
import callback.ClickHandler;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.up.liberlive_c1.R;
import titlebar.ItemModel;
import util.ViewUtils;

/**
 * Binds an ItemModel to the edit title bar: search box, icons, title and action text. Dirty bits
 * are 0x1 when the item's inputText changed, 0x2 when a new item was set, and 0x4 on a full
 * invalidate.
 */
public class TitleBarBindingImpl extends TitleBarBinding implements ClickHandler.ItemActions {

    /**
     * The two guidelines have no expressions but still need slots. They take slots 11 and 12 of
     * the 13-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glV1, 11);
        sViewsWithIds.put(R.id.glV2, 12);
    }
    // writes the edited text back into the item's input field
    public InverseBindingListener propertyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copied to a local so the null check and the write use the same model. With no item,
            // or no inputText field, the typed text is dropped.
            ItemModel model = item;
            if (model != null && model.inputText != null) {
                // A null editor text is stored as null, not as an empty string.
                model.inputText.set(edtInput.getText() == null ? null : edtInput.getText().toString());
            }
        }
    };
    /**
     * Slot 2, the search box container: it is not a base field, so it is held here, and it shows
     * and hides together with ivSearch.
     */
    public final BLLinearLayout mboundView0;
    /**
     * Click listeners, each a ClickHandler given this binding and an id in
     * _internalCallbackOnClick's numbering: 1 ivLeft, 2 ivClear, 3 ivMore, 4 tvAction, 5
     * ivRightSecond, 6 ivRight.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback4;
    /**
     * All bits are set, so the binding reports pending work until invalidateAll narrows the flags
     * to 0x4.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void setItem(ItemModel Item) {
        // This only stores and flags the model. The inputText observer moves to the new item on
        // the next executeBindings.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        // Schedules a pass instead of running one, so several changes before the next frame are
        // applied together.
        requestRebind();
    }

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots, indexes 0 to 12, covering the highest index (12) read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: only slot 0, the item's inputText, is ever observed. Slots map as 0
        // titleLayout, 1 ivClear, 2 search container, 3 ivSearch, 4 edtInput, 5 ivLeft, 6
        // ivRightSecond, 7 tvTitle, 8 tvAction, 9 ivRight, 10 ivMore.
        super(bindingComponent, root, 1
                , (BLEditText) bindings[4]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                );
        // Clearing the tags frees them after mapping. The root tag then points back to this
        // binding so it can be found from the view.
        this.edtInput.setTag(null);
        this.ivLeft.setTag(null);
        this.ivClear.setTag(null);
        this.ivRight.setTag(null);
        this.ivRightSecond.setTag(null);
        this.ivMore.setTag(null);
        this.ivSearch.setTag(null);
        this.mboundView0 = (BLLinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.titleLayout.setTag(null);
        this.tvAction.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback4 = new ClickHandler(this, 4);
        // Sets 0x4 so the first pass applies every view property and installs the listeners.
        invalidateAll();
    }

    /**
     * The order of steps matters: item values are computed first, then the clear icon's state,
     * which needs both the input and the 0x10 marker, and only after that are the views written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock. A change that arrives mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one model even if setItem runs meanwhile.
        ItemModel Item = item;
        int clearShown;
        boolean hasInput;
        String hint;
        boolean rightSecondVisible;
        String input;
        boolean actionVisible;
        int leftIconRes;
        int rightIconRes;
        int rightSecondIconRes;
        boolean searchVisible;
        int moreVisibility;
        String actionText;
        boolean titleVisible;
        int leftIconVisibility;
        boolean rightVisible;
        String title;

        // True for an input change, a new item, or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0L) {
            // 0x2 or 0x4 reloads every fixed item value; 0x1 alone (typing) takes the else branch,
            // whose placeholders the later 0x6 block never writes.
            long itemDirty = dirtyFlags & 0x6L;
            if (itemDirty != 0L) {
                int moreState;
                // With no item, texts are null, resource ids 0, leftIconVisibility 0 (VISIBLE) and
                // moreState 0. So the left icon and more button stay visible while the other
                // optional views are gone.
                if (Item != null) {
                    // Plain fields are copied as they are now; later changes to them reach the
                    // views only through setItem or invalidateAll, because only inputText is
                    // observed.
                    hint = Item.inputHint;
                    leftIconRes = Item.leftIconRes;
                    moreState = Item.moreState;
                    rightSecondIconRes = Item.rightSecondIconRes;
                    rightIconRes = Item.rightIconRes;
                    title = Item.title;
                    leftIconVisibility = Item.leftIconVisibility;
                    titleVisible = Item.titleVisible;
                    actionText = Item.actionText;
                    searchVisible = Item.searchVisible;
                } else {
                    title = null;
                    leftIconVisibility = 0;
                    titleVisible = false;
                    actionText = null;
                    searchVisible = false;
                    rightSecondIconRes = 0;
                    rightIconRes = 0;
                    leftIconRes = 0;
                    moreState = 0;
                    hint = null;
                }
                int moreShown;
                // moreState 0 shows ivMore (VISIBLE, 0). Any other value hides it (GONE, 8).
                if (moreState == 0) {
                    moreShown = 1;
                } else {
                    moreShown = 0;
                }
                // A resource id of 0 means no icon, so that view is gone.
                rightSecondVisible = rightSecondIconRes != 0;
                rightVisible = rightIconRes != 0;
                // A null or "" action text hides tvAction.
                boolean emptyAction = TextUtils.isEmpty(actionText);
                if (itemDirty != 0L) {
                    dirtyFlags |= moreShown != 0 ? 0x40L : 0x20L;
                }
                moreVisibility = moreShown != 0 ? 0 : 8;
                actionVisible = !emptyAction;
            } else {
                title = null;
                leftIconVisibility = 0;
                titleVisible = false;
                actionText = null;
                moreVisibility = 0;
                searchVisible = false;
                rightSecondIconRes = 0;
                rightIconRes = 0;
                leftIconRes = 0;
                actionVisible = false;
                hint = null;
                rightSecondVisible = false;
                rightVisible = false;
            }
            // Read on every dirty pass, typing included, because this field is the one value that
            // changes without a new item.
            ObservableField<String> inputField;
            if (Item != null) {
                inputField = Item.inputText;
            } else {
                inputField = null;
            }
            // Slot 0 follows the current item's inputText. A new item moves the observer there,
            // and a null field drops it.
            updateRegistration(0, inputField);
            if (inputField != null) {
                input = inputField.get();
            } else {
                input = null;
            }
            // null and "" both count as no input.
            boolean emptyInput = TextUtils.isEmpty(input);
            // clearShown starts at 1 and is cut to 0 below, either by clearHidden or by empty
            // input.
            clearShown = 1;
            hasInput = !emptyInput;
            // Bit 0x10 in the local copy marks present input for the clearHidden check below; it
            // is never stored back into mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasInput) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            // Reached only when the pass has no dirty bit; every view-writing block below then
            // skips, so these defaults never reach a view.
            clearShown = 1;
            rightVisible = false;
            leftIconVisibility = 0;
            titleVisible = false;
            moreVisibility = 0;
            searchVisible = false;
            rightSecondIconRes = 0;
            rightIconRes = 0;
            leftIconRes = 0;
            actionVisible = false;
            rightSecondVisible = false;
            hasInput = false;
            hint = null;
            actionText = null;
            input = null;
            title = null;
        }

        // ivClear shows only when there is input and clearHidden is 0. For example "abc" with
        // clearHidden 0 gives VISIBLE; "" or clearHidden 1 gives GONE.
        if ((dirtyFlags & 0x10L) != 0L) {
            // With no item, clearHidden is taken as 0.
            if ((Item != null ? Item.clearHidden : 0) != 0) {
                clearShown = 0;
            }
        } else {
            // Without the 0x10 marker the input is empty, so the clear icon is hidden whatever
            // clearHidden says.
            clearShown = 0;
        }

        long bindDirty = dirtyFlags & 0x7L;
        int clearVisibility;
        if (bindDirty != 0L) {
            if (!hasInput) {
                clearShown = 0;
            }
            if (bindDirty != 0L) {
                dirtyFlags |= clearShown != 0 ? 0x100L : 0x80L;
            }
            clearVisibility = clearShown != 0 ? 0 : 8;
        } else {
            // Reached only with no 0x7 bit, and the ivClear write below needs one of those bits,
            // so this value is never applied.
            clearVisibility = 0;
        }

        // Model values other than inputText change only with a new item or a full invalidate.
        // Typing alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.edtInput.setHint(hint);
            // The raw value goes to setVisibility, so the item must hold View.VISIBLE, INVISIBLE
            // or GONE; for example 4 (INVISIBLE) hides the icon but keeps its space.
            this.ivLeft.setVisibility(leftIconVisibility);
            // Resource 0 clears the image.
            this.ivLeft.setImageResource(leftIconRes);
            ViewUtils.setVisibleOrGone(this.ivRight, rightVisible);
            this.ivRight.setImageResource(rightIconRes);
            ViewUtils.setVisibleOrGone(this.ivRightSecond, rightSecondVisible);
            this.ivRightSecond.setImageResource(rightSecondIconRes);
            this.ivMore.setVisibility(moreVisibility);
            ViewUtils.setVisibleOrGone(this.ivSearch, searchVisible);
            // The search icon and its container take the same searchVisible value, so they appear
            // and vanish together.
            ViewUtils.setVisibleOrGone(this.mboundView0, searchVisible);
            ViewUtils.setVisibleOrGone(this.tvAction, actionVisible);
            // Texts are written even when their view is hidden, so a hidden tvAction or tvTitle
            // still holds the item's text.
            BindingAdapters.setText(this.tvAction, actionText);
            ViewUtils.setVisibleOrGone(this.tvTitle, titleVisible);
            BindingAdapters.setText(this.tvTitle, title);
        }
        // Also runs on each typed change, keeping the text and the clear button in step.
        if ((dirtyFlags & 0x7L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field untouched when its content is
            // unchanged. That ends the loop of typing, watcher, inputText.set, bit 0x1 and
            // setText, and keeps the cursor in place.
            BindingAdapters.setText(this.edtInput, input);
            this.ivClear.setVisibility(clearVisibility);
        }
        // Runs only on a full invalidate, so the watcher and click listeners are attached once,
        // not on every item change.
        if ((dirtyFlags & 0x4L) != 0L) {
            // replace the input's two-way text watcher, tracked in its textWatcher tag
            BLEditText edit = this.edtInput;
            InverseBindingListener listener = propertyListener;
            TextWatcherAdapter newWatcher;
            if (listener == null) {
                newWatcher = null;
            } else {
                // propertyListener goes in as the textAttrChanged argument; the before, on and
                // after callbacks are null.
                newWatcher = new TextWatcherAdapter(null, null, listener, null);
            }
            // The tag remembers the installed watcher so it can be removed. Without removal, each
            // invalidateAll would stack another watcher and push the same edit several times.
            Object tag = edit.getTag(R.id.textWatcher);
            edit.setTag(R.id.textWatcher, newWatcher);
            TextWatcher oldWatcher = (TextWatcher) tag;
            if (oldWatcher != null) {
                edit.removeTextChangedListener(oldWatcher);
            }
            // A null propertyListener leaves the field with no watcher, so edits are not written
            // back.
            if (newWatcher != null) {
                edit.addTextChangedListener(newWatcher);
            }
            // These listeners hold no item; the click handling reads item at click time, so a new
            // item needs no reattachment.
            this.ivLeft.setOnClickListener(mCallback1);
            this.ivClear.setOnClickListener(mCallback2);
            this.ivRight.setOnClickListener(mCallback6);
            this.ivRightSecond.setOnClickListener(mCallback5);
            this.ivMore.setOnClickListener(mCallback3);
            this.tvAction.setOnClickListener(mCallback4);
        }
    }

    /**
     * Clicks of the bar: 1 back (the item's backClickListener), 2 clear (empties the input).
     * The more, action and right icons (3 to 6) have no handler on the item.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemModel model = item;
        if (sourceId == 1) {
            if (model != null && model.backClickListener != null) {
                model.backClickListener.onClick(callbackArg_0);
            }
        } else if (sourceId == 2) {
            if (model != null && model.inputText != null) {
                // Clearing goes through the field: set("") notifies slot 0, onFieldChange marks
                // 0x1, and the next pass writes "" into edtInput and hides ivClear because there
                // is no input.
                model.inputText.set("");
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit, including 0x1 from typing, waits for a pass.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed: 0x4 already passes every bit test in executeBindings, so
            // earlier 0x1 or 0x2 bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the only registered field, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemInputText((ObservableField<?>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeItemInputText(ObservableField<?> ItemInputText, int fieldId) {
        // Only whole-value notifications (field id 0), as sent by ObservableField.set, mark the
        // text dirty. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                // Only 0x1 is set, so the next pass refreshes the text and the clear icon but not
                // the item's other views.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
