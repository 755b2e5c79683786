/*
 * Binds the configuration panel layout. mapBindings fills ten slots, and the constructor passes
 * the panel's buttons, lists and tabs to ConfigPanelBindingBase, then tags root and calls
 * invalidateAll. Only two variables are bound, expanded and backgroundUrl, and both feed a single
 * output: the background drawable of recommendedTab, built by ChordHelper. The setters store the
 * value, set a bit, notify and request a rebind. executeBindings takes and clears the bits under
 * the lock and recomputes the drawable when any bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chord.ui.ChordHelper;

import com.up.liberlive_c1.R;

public class ConfigPanelBinding extends ConfigPanelBindingBase {

    /**
     * Slot 0 is the root layout, and slot 1, which has no ID entry, is read as the TextView stored
     * as recommendedTab. The count of 10 in the constructor covers slots 0 through 9.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tv_config_title, 2);
        viewIndexMap.put(R.id.iv_config_backstage, 3);
        viewIndexMap.put(R.id.iv_config_close, 4);
        viewIndexMap.put(R.id.tv_config_item, 5);
        viewIndexMap.put(R.id.tv_config_custom, 6);
        viewIndexMap.put(R.id.rv_recommended_list, 7);
        viewIndexMap.put(R.id.rv_item_list, 8);
        viewIndexMap.put(R.id.rv_custom_list, 9);
    }

    public long dirtyFlags = -1;

    public ConfigPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 10, null, viewIndexMap));
    }

    private ConfigPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers. Slot 8 goes to
        // itemList, 9 to customList and 7 to recommendedList. Then slot 6 is passed as customTab,
        // 5 as itemTab, 1 as recommendedTab and 2 as title.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // recommendedTab is slot 1, tagged here like the root, and it is the only view the binding
        // pass updates.
        this.recommendedTab.setTag(null);
        // Tagged after the setTag(null) calls, so clearing slot 0, the root, does not remove this
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setExpanded(boolean  expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // Bit 1 marks expanded, bit 2 marks backgroundUrl, and bit 4 is the full rebind set by
            // invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public void setBackgroundUrl(String  backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        String backgroundUrl = this.backgroundUrl;
        Drawable getRecommendedBgDrawableExpandedBackgroundUrl = null;
        // Example: with expanded false and any URL set, the helper receives an empty string
        // instead of the URL. With expanded true it receives backgroundUrl, which may be null.
        if ((dirtyFlags & 7) != 0) {
            getRecommendedBgDrawableExpandedBackgroundUrl = ChordHelper.getRecommendedBgDrawable(expanded ? backgroundUrl : "");
        }
        // Uses the same mask as the computation above, so the background is reset on every pass
        // with any bit set, including the first pass after invalidateAll.
        if ((dirtyFlags & 7) != 0) {
            this.recommendedTab.setBackground(getRecommendedBgDrawableExpandedBackgroundUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        return false;
    }

}
