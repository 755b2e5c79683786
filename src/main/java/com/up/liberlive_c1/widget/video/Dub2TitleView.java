/*
 * Title bar overlay for the player, with a back button, the video title and, in fullscreen, a
 * clock and a battery icon. Its visibility follows play state, fullscreen state, lock state and
 * the controller's show and hide calls; alwaysShow lets it appear outside fullscreen too. attach
 * must supply the ControlWrapper before any callback or back click, since they query it for
 * fullscreen, lock and cutout state. While the view is attached to a window it keeps a battery
 * receiver registered, and that receiver sets the level of the battery icon's drawable.
 */
package com.up.liberlive_c1.widget.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.up.liberlive_c1.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class Dub2TitleView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs; updateLayout and every callback use it without a null check.
     */
    public ControlWrapper controlWrapper;

    public final LinearLayout titleContainer;
    public final TextView titleView, timeView;
    public ImageView batteryView;

    /**
     * Tracks registration so the receiver is registered and unregistered at most once per window
     * attach. Unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public boolean receiverRegistered;
    public final BatteryReceiver batteryReceiver;

    /**
     * When true, the bar also shows outside fullscreen, both while preparing and on visibility
     * changes; the constructor overwrites this default.
     */
    public boolean alwaysShow = false;

    public Dub2TitleView(@NonNull Context context, boolean alwaysShow) {
        super(context);
        // Stays hidden until a state callback or onVisibilityChanged shows it.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dub2_layout_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no activity is found, the click does nothing. In fullscreen it returns to
                // portrait and leaves fullscreen; otherwise it finishes the activity.
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && controlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controlWrapper.stopFullScreen();
                } else if (activity != null) {
                    activity.finish();
                }
            }
        });
        titleView = findViewById(R.id.title);
        timeView = findViewById(R.id.sys_time);
        batteryView = findViewById(R.id.iv_battery);
        // The receiver keeps this ImageView and updates it directly, so batteryView must be found
        // before the receiver is built.
        batteryReceiver = new BatteryReceiver(batteryView);
        this.alwaysShow = alwaysShow;
    }

    /**
     * Requires attach() to have run. Clock and battery are shown only in fullscreen. Outside
     * fullscreen the container's top margin is the status bar height.
     */
    public final void updateLayout() {
        boolean isFullscreen = controlWrapper.isFullScreen();
        // Stays 0 in fullscreen, so the container has no top offset there. For example, with a
        // status bar height of 72 the top margin outside fullscreen is 72.
        int padding = 0;
        if (isFullscreen) {
            timeView.setVisibility(VISIBLE);
            batteryView.setVisibility(VISIBLE);

        } else {
            padding = BarUtils.getStatusBarHeight();
            timeView.setVisibility(GONE);
            batteryView.setVisibility(GONE);
        }
        FrameLayout.LayoutParams lp = (LayoutParams) titleContainer.getLayoutParams();
        lp.topMargin = padding;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!receiverRegistered) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the last battery
            // state right after registering, not only at the next change.
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            receiverRegistered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            // Pairs with the registration above; the flag makes a second detach a no-op.
            getContext().unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Without alwaysShow, show and hide requests outside fullscreen are ignored, and the bar
        // keeps its current visibility.
        if (!alwaysShow) {
            if (!controlWrapper.isFullScreen()) {
                return;
            }
        }
        updateLayout();
        if (isVisible) {
            // Visibility changes, and the animation runs, only when the current state differs.
            // Showing also refreshes the clock, whose text is set only here, on entering
            // fullscreen and on unlock.
            if (getVisibility() == GONE) {
                timeView.setText(PlayerUtils.getCurrentSystemTime());
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Play states with no case below leave visibility unchanged.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                // With alwaysShow, the bar appears as soon as preparation starts, after its layout
                // is refreshed for the current fullscreen state.
                if (alwaysShow) {
                    updateLayout();
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Runs before the switch, so the margin and the clock and battery visibility already match
        // the new fullscreen state.
        updateLayout();
        switch (playerState) {
            // The default branch covers every player state other than fullscreen, whatever its
            // position in the switch.
            default:
                if (alwaysShow) {
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
                titleView.setSelected(false);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                // Entering fullscreen shows the bar only while the controller is showing and not
                // locked; otherwise its visibility is left as it was.
                if (controlWrapper.isShowing() && !controlWrapper.isLocked()) {
                    setVisibility(VISIBLE);
                    timeView.setText(PlayerUtils.getCurrentSystemTime());
                }
                titleView.setSelected(true);
                break;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Cutout padding is applied only when an activity is found and the device reports a
        // cutout.
        if (activity == null || !controlWrapper.hasCutout()) {
            return;
        }
        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = controlWrapper.getCutoutHeight();
        // Padding goes on the cutout side. For example, with a cutout height of 80, landscape
        // gives left padding 80, reverse landscape gives right padding 80 and portrait gives none;
        // other orientations keep the previous padding.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            titleContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            titleContainer.setPadding(cutoutHeight, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            titleContainer.setPadding(0, 0, cutoutHeight, 0);
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, without checking fullscreen or alwaysShow.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            timeView.setText(PlayerUtils.getCurrentSystemTime());
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Turns battery broadcasts into a drawable level on the icon it was given.
     */
    public static class BatteryReceiver extends BroadcastReceiver {
        public final ImageView batteryIcon;

        public BatteryReceiver(ImageView imageView) {
            batteryIcon = imageView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            int current = extras.getInt(BatteryManager.EXTRA_LEVEL);
            int total = extras.getInt(BatteryManager.EXTRA_SCALE);
            // Scales the level to a percent from 0 to 100; for example, level 45 of scale 50 gives
            // 90. Integer division truncates, so 1 of 3 gives 33.
            int percent = current * 100 / total;
            // Requires the icon to have a drawable, whose level is set to the percent.
            batteryIcon.getDrawable().setLevel(percent);
        }
    }

}
