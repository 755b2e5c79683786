/*
 * Binds each song row: casts the binding to SongItemBindingBase, sets the SongVo item, and calls
 * executePendingBindings so the row shows the new song at once instead of on the next frame. The
 * activity argument is not kept.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import app.databinding.SongItemBindingBase;
import app.recycler.BaseBindingAdapter;

import com.up.liberlive_c1.activity.MusicLibraryActivity;
import com.up.liberlive_c1.vo.SongVo;

public class SongBindingAdapter extends BaseBindingAdapter {
    public SongBindingAdapter(MusicLibraryActivity activity, int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int viewType) {
        SongItemBindingBase b = (SongItemBindingBase) binding;
        b.setSong((SongVo) item);
        b.executePendingBindings();
    }
}
