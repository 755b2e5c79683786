/*
 * Renders a StatusItem into a ConstraintLayout row. setItem stores the item and sets dirty bit 1,
 * invalidateAll sets bit 2, and executeBindings acts when either bit is set. With an item present,
 * the image gets ic_common_default and the message gets the item's text. With no item, they
 * receive resource id 0 and null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import item.StatusItem;
import com.up.liberlive_c1.R;

public class GuidedItemBinding extends GuidedItemBaseBinding {
    public long dirtyFlags = -1L;
    /**
     * Lists views that have no binding tags and are found by id: the three guidelines go into
     * slots 3, 4 and 5 of the six-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.glV50, 3);
        sViewsWithIds.put(R.id.glV1, 4);
        sViewsWithIds.put(R.id.glV9, 5);
    }

    public GuidedItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private GuidedItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 is passed as end, slot 3 as middle and slot 5 as start, matching glV1, glV50 and
        // glV9 as registered above.
        super(component, view, 0, (ConstraintLayout) bindings[0], (Guideline) bindings[4], (Guideline) bindings[3], (Guideline) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.message.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(StatusItem item) {
        this.item = item;
        // Setting the bit under the lock pairs with the copy-and-clear in executeBindings, so the
        // new item is seen on the next pass.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        int placeholderRes = 0;
        String messageText = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        StatusItem itemAlias = this.item;

        // For example, after setItem the flags are 1 and 1 & 3 = 1, so with a non-null item the
        // message text and drawable are chosen.
        if ((flags & 0x3L) != 0L && itemAlias != null) {
            messageText = itemAlias.message;
            placeholderRes = R.drawable.ic_common_default;
        }

        if ((flags & 0x3L) != 0L) {
            this.image.setImageResource(placeholderRes);
            BindingAdapters.setText(this.message, messageText);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
