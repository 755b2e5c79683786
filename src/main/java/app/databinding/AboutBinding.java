/*
 * Concrete binding for the about layout: the static table maps view IDs to slot numbers, the
 * public constructor has mapBindings fill an array of views from the root, and the private
 * constructor casts those slots into the base fields. No variables are bound, so executeBindings
 * only clears mDirtyFlags; invalidateAll sets it and hasPendingBindings reads it, each under the
 * same instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.up.liberlive_c1.R;

public class AboutBinding extends AboutBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot where mapBindings puts that view, and the private constructor reads
    // the slots by these numbers.
    sViewsWithIds.put(R.id.inclue_title, 1);
    sViewsWithIds.put(R.id.main_about_icon, 2);
    sViewsWithIds.put(R.id.main_about_title, 3);
    sViewsWithIds.put(R.id.main_about_version, 4);
    sViewsWithIds.put(R.id.main_about_title_two, 5);
  }

  /**
   * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public AboutBinding(DataBindingComponent bindingComponent, View root) {
    // The count 6 gives slots 0 to 5, one past the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, so slot 5 (title two) comes
    // before slot 4 (version).
    super(bindingComponent, root, 0
        , bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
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
