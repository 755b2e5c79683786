/*
 * Base binding for the pager layout. It keeps the download icon, count row, label text and
 * ViewPager2 as final fields, and declares setters for two ObservableInt counts that subclasses
 * register and display.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {

    public final ImageView ivDownload;

    public final LinearLayout llCount;

    public final TextView tvLabel;

    public final ViewPager2 vpPager;

    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , ImageView ivDownload
        , LinearLayout llCount
        , TextView tvLabel
        , ViewPager2 vpPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDownload = ivDownload;
        this.llCount = llCount;
        this.tvLabel = tvLabel;
        this.vpPager = vpPager;
    }

    public abstract void setDownloadCount(ObservableInt DownloadCount);

    public abstract void setTotalCount(ObservableInt TotalCount);

    /**
     * Subclass setters assign these fields before rebinding, and executeBindings reads them, so
     * either one may be null until its setter has run.
     */
    public ObservableInt totalCount;
    public ObservableInt downloadCount;
}
