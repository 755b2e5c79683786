/*
 * Routes a tap on a drawer menu row, by its position from 0 to 6, to a screen or action of the
 * activity held by the adapter's callback. Nothing runs while callback is null, and positions
 * above 6 fall to default and do nothing. Positions 0, 1 and 3 close the left drawer at once, 2
 * closes it only when no device is connected, 4 and 5 post the close 200 ms later on
 * chordHideHandler, and 6 leaves the drawer open.
 */
package app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.cache.CacheManager;
import app.databinding.HomeBindingBase;
import app.device.DeviceManager;
import app.ui.CloseDrawerRunnable;

import com.blankj.utilcode.util.ToastUtils;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.activity.AboutActivity;
import com.up.liberlive_c1.activity.LanguageSettingActivity;
import com.up.liberlive_c1.activity.MainActivityListener;
import com.up.liberlive_c1.activity.MoreSettingActivity;
import com.up.liberlive_c1.activity.VideoTeachListActivity;
import com.up.liberlive_c1.activity.WebActivity;

public class SettingsItemClickListener implements View.OnClickListener {
    /**
     * Only this adapter's callback field is read.
     */
    public final DrawerMenuAdapter target;
    public final int position;

    public SettingsItemClickListener(DrawerMenuAdapter target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (target.callback != null) {
            // Throws ClassCastException if callback is set to any other type.
            MainActivityListener listener = (MainActivityListener) target.callback;
            switch (position) {
                case 0: {
                    // Stores true under both guide keys, then closes the drawer and calls
                    // showHomeGuide.
                    CacheManager.getInstance().put("home_page_guide", Boolean.TRUE);
                    CacheManager.getInstance().put("MUSIC_PLAY_PAGE_GUIDE", Boolean.TRUE);
                    ((HomeBindingBase) listener.activity.binding).drawer.closeDrawer(Gravity.LEFT, false);
                    listener.activity.showHomeGuide();
                    break;
                }
                case 1: {
                    listener.activity.startActivity(new Intent(listener.activity, VideoTeachListActivity.class));
                    ((HomeBindingBase) listener.activity.binding).drawer.closeDrawer(Gravity.LEFT, false);
                    break;
                }
                case 2: {
                    // With a connected device, the settings screen opens and the drawer is left as
                    // is. Otherwise the drawer is closed and a toast is shown.
                    if (!TextUtils.isEmpty(DeviceManager.getInstance().connectedMac)) {
                        listener.activity.startActivity(new Intent(listener.activity, MoreSettingActivity.class));
                        break;
                    }
                    ((HomeBindingBase) listener.activity.binding).drawer.closeDrawer(Gravity.LEFT, false);
                    ToastUtils.showShort(R.string.please_connecting_device);
                    break;
                }
                // Unlike cases 0 to 2, this passes true as closeDrawer's second argument.
                case 3: {
                    listener.activity.startActivity(new Intent(listener.activity, LanguageSettingActivity.class));
                    ((HomeBindingBase) listener.activity.binding).drawer.closeDrawer(Gravity.LEFT, true);
                    break;
                }
                // Cases 4 and 5 differ only in WEB_TYPE, 1 or 2.
                case 4: {
                    Intent intent = new Intent(listener.activity, WebActivity.class);
                    intent.putExtra("WEB_TYPE", 1);
                    listener.activity.startActivity(intent);
                    // The close is posted to run 200 ms later instead of inside this click.
                    listener.activity.chordHideHandler.postDelayed(new CloseDrawerRunnable(listener), 200L);
                    break;
                }
                case 5: {
                    Intent intent = new Intent(listener.activity, WebActivity.class);
                    intent.putExtra("WEB_TYPE", 2);
                    listener.activity.startActivity(intent);
                    listener.activity.chordHideHandler.postDelayed(new CloseDrawerRunnable(listener), 200L);
                    break;
                }
                case 6:
                    // The About screen opens while the drawer stays open.
                    listener.activity.startActivity(new Intent(listener.activity, AboutActivity.class));
                    break;
                default:
                    break;
            }
        }
    }
}
