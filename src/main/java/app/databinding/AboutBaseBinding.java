/*
 * Abstract base for the about screen's layout binding: the constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then keeps the included title bar
 * binding, the icon, title and version views as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBaseBinding extends ViewDataBinding {
  public final TitleBarBinding includedTitle;

  public final ImageView mainAboutIcon;

  public final TextView mainAboutTitle;

  public final TextView mainAboutVersion;

  public AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding includedTitle, ImageView mainAboutIcon, TextView mainAboutTitle,
      TextView mainAboutTitleTwo, TextView mainAboutVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitle = includedTitle;
    this.mainAboutIcon = mainAboutIcon;
    this.mainAboutTitle = mainAboutTitle;
    this.mainAboutVersion = mainAboutVersion;
  }
}
