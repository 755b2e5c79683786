/*
 * Color state list helpers. One returns a transparent list in place of null, and on older
 * platforms it warns when a transparent default color is paired with a visible pressed color. The
 * other tests whether a state set is enabled and also focused, pressed or hovered.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class ColorStateUtils {

  public static final String TAG = ColorStateUtils.class.getSimpleName();
  public static final int[] STATE_ENABLED_PRESSED = new int[] {
      android.R.attr.state_enabled,
      android.R.attr.state_pressed
  };

  /**
   * Returns the given {@link ColorStateList}, or a transparent one if it is {@code null}.
   */
  public static ColorStateList withDefaultColor(ColorStateList colorStateList) {
    if (colorStateList == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }
    // Up to O_MR1, the default color is used to finish ripple animations. A transparent default
    // with an opaque enabled-and-pressed color is therefore logged, but the list is still returned
    // unchanged.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
        && Color.alpha(colorStateList.getDefaultColor()) == 0
        && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
      Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish"
          + " ripple animations.");
    }
    return colorStateList;
  }

  /**
   * For example, {state_enabled, state_pressed} returns true, while {state_pressed} alone or
   * {state_enabled} alone returns false. Other states are ignored.
   */
  public static boolean isInteractiveState(final int[] stateSet) {

    boolean isEnabled = false;
    boolean hasHetero = false;

    for (final int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        isEnabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        hasHetero = true;
      }
    }

    return isEnabled && hasHetero;
  }
}
