/*
 * Abstract base for the more dialog binding; its constructor forwards only the binding component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MoreDialogBaseBinding extends ViewDataBinding {
  public MoreDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMoreClose, TextView tvMoreContent, TextView tvMoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
