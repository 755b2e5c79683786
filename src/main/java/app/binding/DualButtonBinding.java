/*
 * Binds a ConstraintLayout holding two BLButtons, a title and a message, and keeps which parts
 * need refreshing as bits in dirtyFlags. The constructor maps the views, clears their binding tags
 * and calls invalidateAll, which sets bit 0x40. executeBindings then takes the flags and runs each
 * branch whose mask hits a set bit. The values it applies are constants: null text, visibility
 * from an unboxed null Integer, and false for the title and message visibility.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLButton;
import adapters.BindingAdapters;
import app.camera.AppUtils;
import com.up.liberlive_c1.R;

public class DualButtonBinding extends DualButtonBaseBinding {
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x40. It is
     * read and written under this object's lock in executeBindings, hasPendingBindings and
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DualButtonBinding(DataBindingComponent component, View view) {
        // Five slots, none looked up by id: 0 is the root layout, 1 the message, 2 the title, 3
        // the left button and 4 the right button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private DualButtonBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (BLButton) bindings[3], (BLButton) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        ((BLButton) this.leftButton).setTag(null);
        ((BLButton) this.rightButton).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and clearing under the lock means a bit set by another thread during this pass
        // stays set for the next pass instead of being wiped.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        long titleTextFlag = flags & 0x41L;
        boolean messageTextBoolean = false;
        // TextUtils.isEmpty(null) is true, so this is false whenever it is computed, and the title
        // receives false below.
        boolean titleTextBoolean = titleTextFlag != 0L ? !TextUtils.isEmpty(null) : false;

        long rightButtonFlag = flags & 0x42L;

        long rightButtonVisibleFlag = flags & 0x44L;
        // safeUnbox turns a null Integer into 0, which equals View.VISIBLE.
        int rightButtonVisible = rightButtonVisibleFlag != 0L ? ViewDataBinding.safeUnbox((Integer) null) : 0;

        long leftButtonFlag = flags & 0x48L;
        int leftButtonInt = leftButtonFlag != 0L ? ViewDataBinding.safeUnbox((Integer) null) : 0;

        long messageTextFlag = flags & 0x50L;
        if (messageTextFlag != 0L) {
            messageTextBoolean = !TextUtils.isEmpty(null);
        }

        // Mask 0x60 is 0x20 plus the 0x40 bit from invalidateAll. For example, flags 0x40 & 0x60 =
        // 0x40, so a full rebind sets the left button's text.
        if ((flags & 0x60L) != 0L) {
            BindingAdapters.setText((BLButton) this.leftButton, null);
        }
        if (leftButtonFlag != 0L) {
            ((BLButton) this.leftButton).setVisibility(leftButtonInt);
        }

        if (rightButtonFlag != 0L) {
            BindingAdapters.setText((BLButton) this.rightButton, null);
        }
        if (rightButtonVisibleFlag != 0L) {
            ((BLButton) this.rightButton).setVisibility(rightButtonVisible);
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
            // Every mask in executeBindings includes 0x40, so this single bit refreshes all five
            // bound views on the next pass.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
