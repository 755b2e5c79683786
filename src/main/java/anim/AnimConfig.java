/*
 * Holds the activity and animation type a move belongs to; the four coordinates stay 0 until a
 * caller sets them.
 */
package anim;

import android.app.Activity;

/**
 * Start and end points (px) of a screen's move animation.
 */
public class AnimConfig {

    public final Activity activity;
    public final int type;
    public int startX;
    public int startY;
    public int endX;
    public int endY;

    public AnimConfig(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
