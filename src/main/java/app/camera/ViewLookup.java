package app.camera;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup of the style lists' hand-written view bindings (ViewBindings.findChildViewById).
 */
public class ViewLookup {

    public static View find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
