/*
 * Declares a binding whose root is a single text view and whose one String variable, text, is
 * pushed to it by the subclass's setText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding  {

    // views
    public final android.widget.TextView textView;
    // variables
    public String text;

    public TitleTextBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
    public abstract void setText(String text);
}
