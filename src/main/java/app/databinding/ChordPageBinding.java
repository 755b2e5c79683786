/*
 * Abstract base for the chord page binding: the constructor passes the binding component, root and
 * local field count to ViewDataBinding, then keeps the two buttons, the chord view, the basic and
 * custom chord panel bindings, the root layout, the bottom bar and the status view as final public
 * fields. Because they are final and set once here, callers reach the views directly but cannot
 * swap them later.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.widget.GuitarChordView;
import com.up.liberlive_c1.widget.StatusBarHeightView;
import com.up.liberlive_c1.widget.StatusView;

public abstract class ChordPageBinding extends ViewDataBinding {
  public final Button buttonLeft;

  public final Button buttonRight;

  public final GuitarChordView guitarChordView;

  public final BasicChordBinding basicChord;

  public final CustomChordBinding customChord;

  public final ConstraintLayout rootLayout;

  public final LinearLayout bottomBar;

  public final StatusView statusView;

  public ChordPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLeft, Button buttonRight, GuitarChordView guitarChordView,
      BasicChordBinding basicChord, CustomChordBinding customChord,
      ConstraintLayout rootLayout, LinearLayout bottomBar,
      StatusView statusView, StatusBarHeightView statusBarHeightView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.guitarChordView = guitarChordView;
    // The basic and custom chord panels are nested bindings for included layouts, not plain views.
    this.basicChord = basicChord;
    this.customChord = customChord;
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.statusView = statusView;
  }
}
