/*
 * Forwards text to TextViewBindingAdapter.setText; TitleBarBindingImpl uses it for its title,
 * action text and search field.
 */
package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text binding adapter the bindings call: sets a bound text through the data binding
 * library's TextViewBindingAdapter.
 */
public class BindingAdapters {

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
