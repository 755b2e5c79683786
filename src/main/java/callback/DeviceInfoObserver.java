/*
 * Mirrors the key matrix of each DeviceInfoEntity update onto the seven-by-three key images of the
 * view's ViewChordMappingBinding. Every update rewrites all the cells it covers, so a key's image
 * turns invisible again once the report clears it or once view.status leaves 2.
 */
package callback;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.up.liberlive_c1.vo.DeviceInfoEntity;
import com.up.liberlive_c1.widget.GuitarChordView;

import databinding.ViewChordMappingBinding;

/**
 * Lights the chord mapping grid from the instrument's report while mapping runs (status 2): key
 * row 0 drives the keys x_3, row 1 x_2, row 2 x_1, as on the home screen. Otherwise the grid stays
 * dark.
 */
public class DeviceInfoObserver implements Observer<DeviceInfoEntity> {
    public final GuitarChordView view;

    public DeviceInfoObserver(GuitarChordView view) {
        this.view = view;
    }

    @Override
    public void onChanged(DeviceInfoEntity info) {
        ViewChordMappingBinding b = view.binding;
        // Before the binding exists, or when the report has no key matrix, the update is dropped
        // and the images keep their previous state.
        if (b == null || info == null || info.key == null) {
            return;
        }
        ImageView[][] keys = {
                {b.key13, b.key23, b.key33, b.key43, b.key53, b.key63, b.key73},
                {b.key12, b.key22, b.key32, b.key42, b.key52, b.key62, b.key72},
                {b.key11, b.key21, b.key31, b.key41, b.key51, b.key61, b.key71}};
        // Both bounds are checked, so a shorter report updates only the overlapping cells; for
        // example, a 2x7 matrix leaves the x_1 row untouched.
        for (int row = 0; row < keys.length && row < info.key.length; row++) {
            for (int col = 0; col < keys[row].length && col < info.key[row].length; col++) {
                // A cell lights only when it holds 1 and view.status is 2; in any other status
                // every covered image is hidden.
                boolean lit = view.status == 2 && info.key[row][col] == 1;
                keys[row][col].setVisibility(lit ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
