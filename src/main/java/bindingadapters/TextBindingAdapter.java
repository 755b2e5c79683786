/*
 * A single static method that delegates to the data binding library's
 * TextViewBindingAdapter.setText. That adapter skips the set when the new text equals the shown
 * one, which avoids needless relayouts.
 */
package bindingadapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text binding adapter of the song bindings: sets a bound text through the data binding
 * library's TextViewBindingAdapter (same as adapters.BindingAdapters).
 */
public class TextBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
