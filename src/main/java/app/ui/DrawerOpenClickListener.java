package app.ui;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.databinding.HomeBindingBase;

import com.up.liberlive_c1.activity.MainActivity;

/**
 * Opens the LEFT drawer. When there is no such child, the click throws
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
        drawer.openDrawer(gravity, true);
    }
}
