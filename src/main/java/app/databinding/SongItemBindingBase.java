/*
 * Abstract song row binding that holds the current SongVo and the hot, singer and title TextViews.
 * setSong is left to the concrete class, which also schedules the rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.up.liberlive_c1.vo.SongVo;

public abstract class SongItemBindingBase extends ViewDataBinding {

    /**
     * Set by setSong, which also marks it dirty; executeBindings reads it on the next pass.
     */
    public SongVo song;

    public final TextView tvHot;

    public final TextView tvSinger;

    public final TextView tvTitle;

    public SongItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivLike, TextView tvHot, TextView tvSinger, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvHot = tvHot;
        this.tvSinger = tvSinger;
        this.tvTitle = tvTitle;
    }

    public abstract void setSong(SongVo vo);
}
