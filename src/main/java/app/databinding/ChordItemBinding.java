/*
 * Declares the view reference and bound variables for one chord list item whose root is a single
 * text view. Subclasses store a chord entity and a selected flag through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.vo.ChordEntity;

public abstract class ChordItemBinding extends ViewDataBinding  {

    // views
    public final android.widget.TextView textView;
    // variables
    public ChordEntity chord;
    /**
     * A Boolean rather than a boolean, so it may be null; ChordItemBindingImpl treats null as not
     * selected.
     */
    public Boolean selected;

    public ChordItemBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
    public abstract void setChord(ChordEntity chord);
    public abstract void setSelected(Boolean selected);
}
