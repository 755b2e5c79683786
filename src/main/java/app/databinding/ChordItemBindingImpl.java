/*
 * Binds a chord entity and a selected flag to a text view used as a list item. The text shows the
 * chord's content. The text colour is the chord's own colour when selected and its normal colour
 * otherwise. executeBindings works from the dirty bits set by the setters and adds bit 0x8 or 0x10
 * during the pass to record which colour branch applies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.ChordEntity;

public class ChordItemBindingImpl extends ChordItemBinding  {

    // variables
    public long dirtyFlags = -1L;

    public ChordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: the root itself is slot 0 and must be a TextView for the cast
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ChordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChordEntity chord = this.chord;
        String chordContent = null;
        Boolean selected = this.selected;
        // The content is read when the chord changed or everything was invalidated; a null chord
        // leaves it null, and that null is what gets passed to BindingAdapters.setText.
        if ((dirtyFlags & 0x5L) != 0 && chord != null) {
            chordContent = chord.content;
        }
        // Any change to the chord, to selected, or a full invalidation recomputes the colour,
        // because the colour depends on both.
        long selectedDirty = dirtyFlags & 0x7L;
        boolean isSelected;
        if (selectedDirty != 0) {
            // A null selected value counts as not selected.
            if (selected == null) {
                isSelected = false;
            } else {
                isSelected = selected;
            }
            // The branch bits decide which chord colour is fetched. With a chord set and selected
            // true, flags 0x2 become 0x12 and only getChordColor is called.
            if (selectedDirty != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            isSelected = false;
        }
        int normalColor;
        int textColor;
        if ((dirtyFlags & 0x18L) != 0) {
            // Either colour falls back to 0 when the chord is null.
            normalColor = (dirtyFlags & 0x8L) != 0 && chord != null ? chord.getNormalColor() : 0;
            textColor = (dirtyFlags & 0x10L) != 0 && chord != null ? chord.getChordColor() : 0;
        } else {
            textColor = 0;
            normalColor = 0;
        }
        long textColorDirty = dirtyFlags & 0x7L;
        if (textColorDirty != 0) {
            // When not selected, the normal colour replaces the chord colour. For example,
            // selected null sets bit 0x8, so textColor ends up as getNormalColor().
            if (!isSelected) {
                textColor = normalColor;
            }
        } else {
            textColor = 0;
        }
        if (textColorDirty != 0) {
            this.textView.setTextColor(textColor);
        }
        // The text is refreshed only on a chord change or a full invalidation; changing selected
        // alone leaves it.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.textView, chordContent);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        }
        return false;
    }
    @Override
    public void setChord(ChordEntity chord) {
        this.chord = chord;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSelected(java.lang.Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): chord
        flag 1 (0x2L): selected
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): selected is false, normal color
        flag 4 (0x10L): selected is true, chord color
    flag mapping end*/
}
