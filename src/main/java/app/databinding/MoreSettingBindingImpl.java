/*
 * Wires the settings layout's views into MoreSettingBinding, which has no variables, so binding
 * passes have nothing to update. The constructor maps eight slots by id and turns the included
 * title layout into its own TitleBarBinding when present. It then schedules a first pass, which
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.R;

public class MoreSettingBindingImpl extends MoreSettingBinding  {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Each id maps to its slot; slot 0 is the LinearLayout root, found through its binding
        // tag.
        VIEW_IDS.put(com.up.liberlive_c1.R.id.inclue_title, 1);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.seekbar, 2);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.seekbar_two, 3);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.more_setting_t_one, 4);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.more_setting_test, 5);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.more_setting_t_two, 6);
        VIEW_IDS.put(com.up.liberlive_c1.R.id.more_setting_switch, 7);
    }
    // variables
    public long dirtyFlags = -1L;

    public MoreSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    private MoreSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is bound as a nested TitleBarBinding only when the include is found; otherwise
        // includeTitle is null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.up.liberlive_c1.widget.MoreSettingSeekbar) bindings[5]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No views depend on data here, so a pass only clears the flags, which makes
        // hasPendingBindings return false.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; it keeps hasPendingBindings true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
