/*
 * Click handler for the photo viewer's download button. onClick fills the activity's shared bottom
 * dialog with one save entry. Picking that entry calls save with the URL of the current photo.
 * save loads the image through Glide, writes it to the album, shows a toast and passes the saved
 * path to the activity's callback. All state (adapter, dialog, items, current position, callback)
 * lives on the activity.
 */
package listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altavex.arch.activity.PhotoViewActivity;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.up.liberlive_c1.R;

import java.io.File;

import app.ui.dialog.DgBottomDialog;

/**
 * The photo viewer's download button: a bottom list with "save image"; choosing it saves the
 * current photo to the album and tells the activity's callback where.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final PhotoViewActivity activity;

    public DownloadClickListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing can be saved when the viewer has no adapter or no photos.
        if (activity.adapter == null || activity.adapter.items.isEmpty()) {
            return;
        }
        // The dialog is created once and kept on the activity, so later taps reuse it.
        if (activity.dialog == null) {
            activity.dialog = new DgBottomDialog(activity);
        }
        // The shared items list is refilled on each tap, so it holds exactly one entry, the save
        // label.
        activity.items.clear();
        activity.items.add(activity.getString(R.string.save_image));
        activity.dialog.adapter.setData(activity.items);
        activity.dialog.adapter.onItemClickListener = (adapter, view, position) -> {
            activity.dialog.dismiss();
            // The position is read when the entry is tapped, not when the dialog opened. The item
            // at that position must be a String URL, or the cast fails.
            save((String) activity.adapter.items.get(activity.currentPosition));
        };
        activity.dialog.show();
    }

    public void save(String url) {
        // Glide loads the URL as a bitmap and calls back when it is done. save2Album writes a JPEG
        // and returns null on failure; a null result gives the failure toast and skips the
        // callback.
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                File file = ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG);
                ToastUtils.showShort(file != null ? R.string.image_saved : R.string.image_save_failed);
                if (file != null) {
                    activity.callback.onDownloaded(file.getAbsolutePath());
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showShort(R.string.image_save_failed);
            }

            // Nothing needs releasing here, because the bitmap is used only inside
            // onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
