/*
 * Static wrappers around ViewBindings.findChildViewById. findChildViewById and findChild give the
 * same result: the child of rootView with that id, or null when there is none.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup of the hand-written view bindings (ViewBindings.findChildViewById).
 */
public class ViewFinder {

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
