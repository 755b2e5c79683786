/*
 * Holds two views found by the caller; getRoot returns the row root, which is what the ViewBinding
 * interface exposes to the adapters.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the style list rows (StyleTitleAdapter, StyleContentAdapter): the row root and
 * its one content view.
 */
public final class ItemBinding implements ViewBinding {

    public final View root;

    public final View child;

    public ItemBinding(View root, View child) {
        this.root = root;
        this.child = child;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
