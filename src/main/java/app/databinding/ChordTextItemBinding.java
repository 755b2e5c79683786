/*
 * Binds one ChordEntity to a single TextView: it writes the entity's content as text and picks one
 * of two colors from the highlighted flag. setChord and setHighlighted store the value, set a
 * dirty bit, notify and request a rebind. executeBindings then takes and clears dirtyFlags under
 * the lock and updates only what the set bits require. Text is rewritten when the chord changed or
 * a full rebind is pending; the color is rewritten whenever any of the three bits is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.ChordEntity;

import adapters.BindingAdapters;

public class ChordTextItemBinding extends ChordTextItemBindingBase {

    /**
     * -1 marks everything dirty until invalidateAll runs in the constructor.
     */
    public long dirtyFlags = -1;

    public ChordTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 with no ID map leaves only slot 0, the TextView, which mapBindings finds by
        // its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, null, null));
    }

    private ChordTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[0]
        );
        this.contentText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setChord(ChordEntity  chord) {
        this.chord = chord;
        synchronized(this) {
            // Bit 1 marks chord, bit 2 marks highlighted, and bit 4 is the full rebind. Bits 8 and
            // 16 are set only inside executeBindings, to pick a color branch.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public void setHighlighted(Boolean  highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter called during the pass adds
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChordEntity chord = this.chord;
        java.lang.String chordContent = null;
        Boolean highlighted = this.highlighted;
        int chordNormalColor = 0;
        int chordHighlightColor = 0;
        boolean safeUnboxHighlighted = false;
        int textViewTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (chord != null) {
                // read chord.content
                chordContent = chord.content;
            }

        }
        // The color depends on both inputs, so a change to chord or highlighted, or a full rebind,
        // recomputes it.
        if ((dirtyFlags & 0x7L) != 0) {
            // a null highlight flag counts as not highlighted
            safeUnboxHighlighted = highlighted != null && highlighted;
            if (safeUnboxHighlighted) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        // Example: highlighted true with a non-null chord sets bit 16, so only getChordColor is
        // called and its result becomes the text color. With a null chord, both color reads are
        // skipped and the color written is 0.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x8L) != 0 && chord != null) {
                chordNormalColor = chord.getNormalColor();
            }
            if ((dirtyFlags & 0x10L) != 0 && chord != null) {
                chordHighlightColor = chord.getChordColor();
            }
        }
        if ((0x7L & dirtyFlags) != 0) {
            textViewTextColor = safeUnboxHighlighted ? chordHighlightColor : chordNormalColor;
            this.contentText.setTextColor(textViewTextColor);
        }
        // Runs when the chord changed or on a full rebind; a null chord sends null text through
        // BindingAdapters.setText.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.contentText, chordContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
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
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        return false;
    }

}
