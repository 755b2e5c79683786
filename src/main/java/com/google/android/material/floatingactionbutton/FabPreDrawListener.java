package com.google.android.material.floatingactionbutton;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

/**
 * Watches the FAB's rotation before each frame and hands changes on to updateFromViewRotation().
 */
public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fabImpl;

    public FabPreDrawListener(FloatingActionButtonImpl fab) {
        this.fabImpl = fab;
    }

    @Override
    public boolean onPreDraw() {
        fabImpl.onPreDraw();
        // Only a changed rotation calls updateFromViewRotation(). Returning true never cancels the
        // pending draw.
        return true;
    }
}
