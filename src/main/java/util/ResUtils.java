/*
 * Gets a drawable by resource id through AppContext, so binding expressions need no Context of
 * their own.
 */
package util;

import android.graphics.drawable.Drawable;

import app.context.AppContext;

/**
 * Resource helper of the binding expressions: a drawable by id from the app context.
 */
public class ResUtils {

    public static Drawable getDrawable(int resId) {
        return AppContext.getDrawable(resId);
    }
}
