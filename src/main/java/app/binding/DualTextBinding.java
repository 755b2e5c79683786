/*
 * Does the same job as the BLButton dual binding for a FrameLayout whose buttons are BLTextViews,
 * with the same dirty-bit layout. invalidateAll sets 0x40, and each branch of executeBindings
 * masks with that bit plus one of its own. The text, visibility and shown flags it writes are
 * constants derived from null.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import adapters.BindingAdapters;
import app.camera.AppUtils;
import com.up.liberlive_c1.R;

public class DualTextBinding extends DualButtonBaseBinding {
    /**
     * All bits are set at first, and the constructor's invalidateAll narrows this to 0x40. Every
     * method that touches it takes this object's lock.
     */
    public long dirtyFlags = -1L;

    public DualTextBinding(DataBindingComponent component, View view) {
        // The five slots are: 0 for the FrameLayout root, 1 for the message, 2 for the title, 3
        // for the left BLTextView and 4 for the right one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private DualTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (BLTextView) bindings[3], (BLTextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        ((BLTextView) this.leftButton).setTag(null);
        ((BLTextView) this.rightButton).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Lets the binding be retrieved later from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Snapshot then reset, so that dirty bits raised concurrently are kept for a later pass
        // rather than lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        long titleTextFlag = flags & 0x41L;
        boolean messageTextBoolean = false;
        // Because TextUtils.isEmpty(null) returns true, this negation always yields false here.
        boolean titleTextBoolean = titleTextFlag != 0L ? !TextUtils.isEmpty(null) : false;

        long rightButtonFlag = flags & 0x42L;

        long rightButtonVisibleFlag = flags & 0x44L;
        // A null Integer unboxes to 0, the value of View.VISIBLE.
        int rightButtonVisible = rightButtonVisibleFlag != 0L ? ViewDataBinding.safeUnbox((Integer) null) : 0;

        long leftButtonFlag = flags & 0x48L;
        int leftButtonInt = leftButtonFlag != 0L ? ViewDataBinding.safeUnbox((Integer) null) : 0;

        long messageTextFlag = flags & 0x50L;
        if (messageTextFlag != 0L) {
            messageTextBoolean = !TextUtils.isEmpty(null);
        }

        // With flags 0x40 after invalidateAll, 0x40 & 0x60 = 0x40, so the left text is written on
        // a full rebind.
        if ((flags & 0x60L) != 0L) {
            BindingAdapters.setText((BLTextView) this.leftButton, null);
        }
        if (leftButtonFlag != 0L) {
            ((BLTextView) this.leftButton).setVisibility(leftButtonInt);
        }

        if (rightButtonFlag != 0L) {
            BindingAdapters.setText((BLTextView) this.rightButton, null);
        }
        if (rightButtonVisibleFlag != 0L) {
            ((BLTextView) this.rightButton).setVisibility(rightButtonVisible);
        }

        if (titleTextFlag != 0L) {
            BindingAdapters.setText(this.titleText, null);
            AppUtils.setVisibleOrGone(this.titleText, titleTextBoolean);
        }
        if (messageTextFlag != 0L) {
            BindingAdapters.setText(this.messageText, null);
            AppUtils.setVisibleOrGone(this.messageText, messageTextBoolean);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit shared by all masks, so the next executeBindings writes every view.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
