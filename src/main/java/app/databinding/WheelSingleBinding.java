/*
 * Concrete binding for the one-wheel layout: wv_chord_list maps to slot 1, mapBindings fills a
 * two-slot array from the root, and the private constructor hands slot 1 to the base class as the
 * wheel. The dirty flag runs from -1 at creation, to 1 in invalidateAll, to 0 in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.up.liberlive_c1.R;
import com.wx.wheelview.widget.WheelView;

public class WheelSingleBinding extends WheelSingleBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wv_chord_list, 1);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() is true until executeBindings() resets it.
   */
  public long mDirtyFlags = -1L;

  public WheelSingleBinding(DataBindingComponent bindingComponent, View root) {
    // The count 2 gives slot 0 and the wheel's slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private WheelSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WheelView) bindings[1]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flags to 1 and requests a rebind, whose executeBindings later clears them to 0.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

}
