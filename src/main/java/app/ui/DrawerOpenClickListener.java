package app.ui;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.databinding.HomeBindingBase;

import com.up.liberlive_c1.activity.MainActivity;

/**
 * Looks up the LEFT child through e. When e returns null, the click throws
 * IllegalArgumentException instead of being ignored.
 */
public class DrawerOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DrawerLayout drawer = ((HomeBindingBase) activity.binding).drawer;
        int gravity = Gravity.LEFT;
        View child = drawer.e(gravity);
        if (child != null) {
            drawer.p(child, true);
        } else {
            throw new IllegalArgumentException("No drawer view found with gravity "
                    + DrawerLayout.j(gravity));
        }
    }
}
