/*
 * Converts dp to whole pixels for the given context.
 */
package app.camera;

import android.content.Context;

/**
 * dp to pixel conversion with the context's display density.
 */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 1.75 gives 17.5
        // + 0.5 = 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
