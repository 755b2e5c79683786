/*
 * Declares the title bar's views as final fields filled once by a concrete binding's constructor,
 * plus the ItemModel those views are drawn from. Storing a new item and scheduling the rebind are
 * left to the concrete binding's setItem; getItem just returns the stored model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLEditText;
import titlebar.ItemModel;

/**
 * Base binding of the shared title bar layout ("titlebar", included as titleBar): back icon, title,
 * search box with clear icon, right icons, "more" icon and action text, all driven by an ItemModel.
 */
public abstract class TitleBarBinding extends ViewDataBinding {

    public final BLEditText edtInput;

    public final ImageView ivClear;

    public final ImageView ivLeft;

    public final ImageView ivMore;

    public final ImageView ivRight;

    public final ImageView ivRightSecond;

    public final ImageView ivSearch;

    public final ConstraintLayout titleLayout;

    public final TextView tvAction;

    public final TextView tvTitle;

    /**
     * Null until setItem runs; TitleBarBindingImpl treats a null item as empty texts and zero
     * icons.
     */
    public ItemModel item;

    /**
     * Takes the views in alphabetical order; the two guidelines are accepted but not stored.
     */
    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BLEditText edtInput
        , Guideline glV1
        , Guideline glV2
        , ImageView ivClear
        , ImageView ivLeft
        , ImageView ivMore
        , ImageView ivRight
        , ImageView ivRightSecond
        , ImageView ivSearch
        , ConstraintLayout titleLayout
        , TextView tvAction
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtInput = edtInput;
        this.ivClear = ivClear;
        this.ivLeft = ivLeft;
        this.ivMore = ivMore;
        this.ivRight = ivRight;
        this.ivRightSecond = ivRightSecond;
        this.ivSearch = ivSearch;
        this.titleLayout = titleLayout;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(ItemModel item);

    public ItemModel getItem() {
        return item;
    }
}
