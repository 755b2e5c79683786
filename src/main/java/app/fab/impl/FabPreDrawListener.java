package app.fab.impl;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

/**
 * Watches the FAB's rotation before each frame and hands changes on to r().
 */
public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fabImpl;

    public FabPreDrawListener(FloatingActionButtonImpl fab) {
        this.fabImpl = fab;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl mFab = this.fabImpl;
        float rotation = mFab.s.getRotation();
        // Only a changed rotation calls r(). Returning true never cancels the pending draw.
        if (mFab.m != rotation) {
            mFab.m = rotation;
            mFab.r();
        }
        return true;
    }
}
