/*
 * A single static wrapper of ViewBindings.findChildViewById, giving the child with the id or null.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup of the style page's include bindings (ViewBindings.findChildViewById).
 */
public class ViewLookup {

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
