/*
 * Binding adapter that shows each String item as the text of one TitleTextBinding row, inflated
 * from the layout id given at construction.
 */
package app.dialog;

import androidx.databinding.ViewDataBinding;

import app.databinding.TitleTextBinding;
import app.recycler.BaseBindingAdapter;

public class KeyItemAdapter extends BaseBindingAdapter<String, TitleTextBinding> {

   public KeyItemAdapter(final MusicConfigDialog dg, final int layout) {
      super(layout);
   }

   @Override
   public void bind(final ViewDataBinding binding, final String item, final int i) {
      // The cast assumes the layout produces a TitleTextBinding; MusicConfigDialog passes
      // item_config_item.
      TitleTextBinding titleTextBinding = (TitleTextBinding) binding;
      titleTextBinding.setText(item);
   }
}
