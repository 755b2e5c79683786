/*
 * Declares the chord text item binding: the content TextView, plus the chord and highlighted
 * variables that subclasses set through the two abstract setters and read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.vo.ChordEntity;

public abstract class ChordTextItemBindingBase extends ViewDataBinding {

    public Boolean highlighted;
    public ChordEntity chord;
    public final TextView contentText;
    public ChordTextItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
    }

    public abstract void setChord(ChordEntity  chord);

    public abstract void setHighlighted(Boolean  highlighted);

}
