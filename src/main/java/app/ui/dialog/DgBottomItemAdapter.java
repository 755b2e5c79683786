/*
 * List adapter for a bottom dialog that writes each string item into its row's text binding; it
 * extends the raw adapter type, so bind receives plain Objects and casts them.
 */
package app.ui.dialog;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.R;

import app.binding.TextBaseBinding;
import androidx.core.content.ContextCompat;
import app.recycler.BaseBindingAdapter;

/**
 * Binds each string item into a text row of the bottom dialog's list.
 */
public class DgBottomItemAdapter extends BaseBindingAdapter {
    /**
     * Supplies the Context used for color lookups in bind.
     */
    public final DgBottomDialog dialog;

    public DgBottomItemAdapter(DgBottomDialog dialog, int layoutId) {
        super(layoutId);
        this.dialog = dialog;
    }
    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        // Items must be Strings and bindings must be TextBaseBinding; anything else throws
        // ClassCastException.
        TextBaseBinding itemBinding = (TextBaseBinding) binding;
        String text = (String) item;
        // A null item passes the String cast and is set as null text.
        itemBinding.setText(text);

        // The checked value is always null here, so no item gets highlighted
        if(!TextUtils.isEmpty(null) && text.equals(null) )
            itemBinding.textView.setTextColor(ContextCompat.getColor(dialog.context, R.color.c_6ac093));
    }

}
