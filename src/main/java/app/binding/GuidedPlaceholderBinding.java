/*
 * Binds the guided image-and-message layout without any data. Each pass that sees bit 1 or 2 gives
 * the image resource id 0 and the message null text. Within this class only invalidateAll sets a
 * bit (2), so the views are written after construction and again after each later invalidateAll.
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
import com.up.liberlive_c1.R;

public class GuidedPlaceholderBinding extends GuidedLayoutBaseBinding {
    public long dirtyFlags = -1L;
    /**
     * Registers the guidelines, which have no binding tags, so they are looked up by id into slots
     * 3 to 5 of the six-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.glV50, 3);
        sViewsWithIds.put(R.id.glV1, 4);
        sViewsWithIds.put(R.id.glV9, 5);
    }

    public GuidedPlaceholderBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private GuidedPlaceholderBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], (Guideline) bindings[4], (Guideline) bindings[3], (Guideline) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.message.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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

        // Mask 3 keeps the item binding's bit layout. With flags 2 from invalidateAll, 2 & 3 = 2,
        // so the fixed values are written.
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
