/*
 * Binds the download pager screen. Two ObservableInt counts, set through setDownloadCount and
 * setTotalCount, are shown as text in tvLabel and in an unnamed TextView, next to an included
 * title bar. Each setter registers its observable under a local field id, so later changes reach
 * onFieldChange and set the same dirty bit the setter sets: 0x1 for the download count, 0x2 for
 * the total. executeBindings snapshots and clears the mask, writes only the texts whose bit or the
 * 0x4 invalidation bit is set, and then rebinds the title bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import adapters.BindingAdapters;
import com.up.liberlive_c1.R;

public class DownloadPagerBinding extends PagerBinding  {

    /**
     * The outer layout's titlebar include goes to slot 3, slots 4 to 7 are the id-tagged views,
     * and slots 1 and 2 are the two text views found by their binding tags, eight slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"titlebar"}, new int[]{3}, new int[]{R.layout.titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glH80, 4);
        sViewsWithIds.put(R.id.vp2, 5);
        sViewsWithIds.put(R.id.ivDownload, 6);
        sViewsWithIds.put(R.id.llCount, 7);
    }

    public long mDirtyFlags = -1L;
    public final TitleBarBinding titleBar;
    public final TextView mboundView1;

    public DownloadPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DownloadPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (Guideline) bindings[4]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
                , (ViewPager2) bindings[5]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleBar = (TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that arrives during this
            // pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableInt downloadCount = this.downloadCount;
        ObservableInt totalCount = this.totalCount;
        // 0x5 combines the download-count bit with the invalidation bit, so tvLabel refreshes when
        // that count changes or after invalidateAll; a null count shows as 0, and a count of 12
        // becomes the string "12".
        long downloadDirty = 0x5L & dirtyFlags;
        String tvTotal = null;
        int defaultCount = 0;
        String tvLabel = downloadDirty != 0L
                ? "" + (downloadCount != null ? downloadCount.get() : 0)
                : null;
        // 0x6 does the same for the total: after setTotalCount alone the mask is 0x2, so only
        // mboundView1 is written and tvLabel keeps its text.
        long totalDirty = dirtyFlags & 0x6L;
        if (totalDirty != 0L) {
            tvTotal = "" + (totalCount != null ? totalCount.get() : defaultCount);
        }
        if (totalDirty != 0L) {
            BindingAdapters.setText(this.mboundView1, tvTotal);
        }
        if (downloadDirty != 0L) {
            BindingAdapters.setText(this.tvLabel, tvLabel);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    // LifecycleOwner
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadCount((ObservableInt) variable, fieldId);
            case 1 :
                return onChangeTotalCount((ObservableInt) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadCount(ObservableInt DownloadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalCount(ObservableInt TotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDownloadCount(ObservableInt DownloadCount) {
        // Slot 0 ties this observable to case 0 of onFieldChange; passing a new instance replaces
        // the earlier registration in that slot.
        updateRegistration(0, DownloadCount);
        this.downloadCount = DownloadCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public void setTotalCount(ObservableInt TotalCount) {
        updateRegistration(1, TotalCount);
        this.totalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

}
