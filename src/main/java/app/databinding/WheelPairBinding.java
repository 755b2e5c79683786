/*
 * Concrete binding for the two-wheel layout: view IDs map to slots, mapBindings fills a three-slot
 * array from the root, and the private constructor casts the two wheel slots into the base fields.
 * The binding then registers itself on the root under R.id.dataBinding and marks itself dirty, and
 * executeBindings clears that mark without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.up.liberlive_c1.R;
import com.wx.wheelview.widget.WheelView;

public class WheelPairBinding extends WheelPairBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wv_main_key, 1);
    sViewsWithIds.put(R.id.wv_cable_key, 2);
  }

  /**
   * Starts as -1 (all bits set), so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  public WheelPairBinding(DataBindingComponent bindingComponent, View root) {
    // The count 3 covers slot 0 plus the two wheel slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private WheelPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // wv_cable_key maps to slot 2 and becomes wheelCable; wv_main_key maps to slot 1 and becomes
    // wheelMain.
    super(bindingComponent, root, 0
        , (WheelView) bindings[2]
        , (WheelView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
    // Marks the binding dirty before requestRebind() runs.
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
