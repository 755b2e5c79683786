/*
 * Static shortcuts that resolve string, color and drawable resource ids through a shared Context,
 * which must be assigned before any getter is called.
 */
package app.context;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public class AppContext {
    public static Context context;
    public static Handler handler;

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static int getColor(int resId) {
        return context.getResources().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return context.getResources().getDrawable(resId);
    }
}
