/*
 * Concrete binding for the more dialog layout: the static table maps view IDs to slots, the public
 * constructor has mapBindings fill a four-slot array, and the private constructor passes those
 * views to the base class. With no bound variables, executeBindings just resets mDirtyFlags to 0,
 * and onFieldChange returning false tells the base class that no field change needs a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.up.liberlive_c1.R;

public class MoreDialogBinding extends MoreDialogBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_more_title, 1);
    sViewsWithIds.put(R.id.iv_more_close, 2);
    sViewsWithIds.put(R.id.tv_more_content, 3);
  }

  /**
   * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  public MoreDialogBinding(DataBindingComponent bindingComponent, View root) {
    // The count 4 gives slots 0 to 3, enough for the highest slot (3) in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private MoreDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (close icon), slot 3 (content) and slot 1 (title) are passed in the base
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
