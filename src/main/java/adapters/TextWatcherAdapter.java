/*
 * Passes the four text callbacks unchanged to TextViewBindingAdapter.TextWatcherAdapter;
 * TitleBarBindingImpl builds one with only textAttrChanged set, to write typed text back into its
 * item.
 */
package adapters;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The two-way text watcher of a bound EditText: the one TextViewBindingAdapter.setTextWatcher
 * installs, under the name the title bar binding uses.
 */
public class TextWatcherAdapter extends TextViewBindingAdapter.TextWatcherAdapter {

    public TextWatcherAdapter(TextViewBindingAdapter.BeforeTextChanged before, TextViewBindingAdapter.OnTextChanged on,
            InverseBindingListener textAttrChanged, TextViewBindingAdapter.AfterTextChanged after) {
        super(before, on, textAttrChanged, after);
    }
}
