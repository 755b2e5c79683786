package adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The two-way text watcher of a bound EditText (the watcher TextViewBindingAdapter.setTextWatcher
 * installs): forwards the edit callbacks and tells the binding's InverseBindingListener that the
 * text changed.
 */
public class TextWatcherAdapter implements TextWatcher {
    private final TextViewBindingAdapter.BeforeTextChanged before;
    private final TextViewBindingAdapter.OnTextChanged on;
    private final InverseBindingListener textAttrChanged;
    private final TextViewBindingAdapter.AfterTextChanged after;

    public TextWatcherAdapter(TextViewBindingAdapter.BeforeTextChanged before, TextViewBindingAdapter.OnTextChanged on,
            InverseBindingListener textAttrChanged, TextViewBindingAdapter.AfterTextChanged after) {
        this.before = before;
        this.on = on;
        this.textAttrChanged = textAttrChanged;
        this.after = after;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
        if (before != null) {
            before.beforeTextChanged(s, start, count, afterCount);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
        if (on != null) {
            on.onTextChanged(s, start, beforeCount, count);
        }
        if (textAttrChanged != null) {
            textAttrChanged.onChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (after != null) {
            after.afterTextChanged(s);
        }
    }
}
