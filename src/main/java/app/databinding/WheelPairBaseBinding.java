/*
 * Abstract base for a two-wheel layout binding; the constructor hands the shared arguments to
 * ViewDataBinding and keeps the cable and main WheelView as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public abstract class WheelPairBaseBinding extends ViewDataBinding {
  public final WheelView wheelCable;

  public final WheelView wheelMain;

  public WheelPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView wheelCable, WheelView wheelMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelCable = wheelCable;
    this.wheelMain = wheelMain;
  }
}
