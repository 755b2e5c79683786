/*
 * Shows a String in a TextView inside a FrameLayout. setText stores the text and sets dirty bit 1,
 * invalidateAll sets bit 2, and executeBindings writes the stored text whenever either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.up.liberlive_c1.R;

public class TextItemBinding extends TextBaseBinding {
    public long dirtyFlags = -1L;

    public TextItemBinding(DataBindingComponent component, View view) {
        // Uses two slots: 0 is the FrameLayout root and 1 is the text view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private TextItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Tells property observers that this binding's variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        String text = null;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        text = this.text;
        // After construction the flags are 2, so 2 & 3 = 2 and the text, null until setText runs,
        // is written once.
        if ((flags & 0x3L) != 0L) {
            BindingAdapters.setText(this.textView, text);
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
