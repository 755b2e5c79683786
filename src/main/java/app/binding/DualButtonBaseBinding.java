/*
 * Holds the title, message and left and right button views of a two-button layout for subclasses
 * to fill in. The constructor overloads accept either BLButton or BLTextView buttons, so one base
 * serves both widget kinds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;

public abstract class DualButtonBaseBinding extends ViewDataBinding {
    /**
     * Typed as Object because either button type may be stored here. Callers must cast back to the
     * type the concrete subclass passed in.
     */
    public final Object leftButton;
    public final Object rightButton;
    public final TextView titleText;
    public final TextView messageText;

    public DualButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, BLButton leftButton, BLButton rightButton, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public DualButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, BLTextView leftButton, BLTextView rightButton, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
