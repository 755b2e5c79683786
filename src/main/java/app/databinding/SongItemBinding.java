/*
 * Binds one SongVo onto a song row. setSong stores the song and sets dirty bit 1, invalidateAll
 * sets bit 2, and executeBindings turns either bit into text for the hot, singer and title views
 * through TextBindingAdapter. The flags are read and cleared under the lock before any view is
 * touched, so a change that arrives during a pass waits for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapters.TextBindingAdapter;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.SongVo;

public class SongItemBinding extends SongItemBindingBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // iv_like lands in slot 4; slots 1 to 3 are not in this map and hold the three text views.
        VIEW_ID_MAP.put(R.id.iv_like, 4);
    }

    public long dirtyFlags = -1L;

    public SongItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, VIEW_ID_MAP));
    }

    private SongItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvHot.setTag(null);
        this.tvSinger.setTag(null);
        this.tvTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSong(SongVo songVo) {
        this.song = songVo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String singer;
        String title;
        String hot;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SongVo songVo = this.song;
        String text = null;
        // text holds the singer first and then the hot value.
        if ((dirtyFlags & 3) != 0) {
            if (songVo != null) {
                text = songVo.getOriginal_singer();
                title = songVo.getTitle();
                hot = songVo.getHot();
            } else {
                // With no song every text becomes null, which clears the row; text also stays
                // null, so the singer is cleared too.
                hot = null;
                title = null;
            }
            singer = text;
            text = hot;
        } else {
            singer = null;
            title = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // For a song with singer S, title T and hot H, tvHot gets H, tvSinger gets S and
            // tvTitle gets T.
            TextBindingAdapter.setText(this.tvHot, text);
            TextBindingAdapter.setText(this.tvSinger, singer);
            TextBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
