/*
 * Static pass-through to ViewBindings.findChildViewById, which looks the id up under the given
 * root and returns null when nothing matches.
 */
package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup under the name GuitarChordView uses: androidx ViewBindings.
 */
public class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
