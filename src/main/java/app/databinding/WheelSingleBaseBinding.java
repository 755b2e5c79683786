/*
 * Abstract base for a one-wheel layout binding: the constructor forwards the shared arguments to
 * ViewDataBinding and stores the single WheelView it receives in both public fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public abstract class WheelSingleBaseBinding extends ViewDataBinding {
  public final WheelView wheelChordList;

  /** The same wheel, under the name the popups read. */
  public final WheelView wheelView;

  public WheelSingleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView wheelChordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelChordList = wheelChordList;
    this.wheelView = wheelChordList;
  }
}
