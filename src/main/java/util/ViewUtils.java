/*
 * Static entry for binding expressions that passes straight to AppUtils.setVisibleOrGone.
 */
package util;

import android.view.View;

import app.camera.AppUtils;

/**
 * Visibility helper of the binding expressions (same as AppUtils.setVisibleOrGone).
 */
public class ViewUtils {

    public static void setVisibleOrGone(View view, boolean visible) {
        AppUtils.setVisibleOrGone(view, visible);
    }
}
