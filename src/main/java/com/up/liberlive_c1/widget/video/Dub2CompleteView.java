/*
 * Shows a replay overlay for the player once playback completes, and hides it for every other play
 * state. It works as an IControlComponent: the player calls attach to hand over the
 * ControlWrapper, and the click handlers and state callbacks then use it for replay, fullscreen
 * queries and cutout size, so attach must run before any of them. In fullscreen an extra button
 * turns the activity to portrait and leaves fullscreen. On devices with a cutout, that button's
 * left margin follows the requested orientation.
 */
package com.up.liberlive_c1.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.up.liberlive_c1.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class Dub2CompleteView extends FrameLayout implements IControlComponent {
    /**
     * Null until attach runs; the click listeners and the state callbacks use it without a null
     * check.
     */
    public ControlWrapper controlWrapper;
    public ImageView stopFullscreenView;

    public Dub2CompleteView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        // Inflating with attachToRoot set to true adds the layout's children to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        ImageView replay = findViewById(R.id.iv_replay);
        // Swaps in the app's play icon and removes the background and padding, so only the icon is
        // drawn.
        replay.setImageResource(R.mipmap.icon_list_video_play);
        replay.setBackground(null);
        replay.setPadding(0, 0, 0, 0);
        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.replay(true);
            }
        });
        stopFullscreenView = findViewById(R.id.stop_fullscreen);
        stopFullscreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside fullscreen the click does nothing. It also does nothing when no activity
                // is found or the activity is finishing.
                if (controlWrapper.isFullScreen()) {
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    if (activity != null && !activity.isFinishing()) {
                        // The portrait orientation is requested before stopFullScreen is called on
                        // the wrapper.
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controlWrapper.stopFullScreen();
                    }
                }
            }
        });
        // A clickable root takes touches on its empty area, so while the overlay is shown those
        // touches do not reach views behind it.
        setClickable(true);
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
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(VISIBLE);
                // The exit-fullscreen button is shown only if the player is in fullscreen when
                // playback completes.
                stopFullscreenView.setVisibility(controlWrapper.isFullScreen() ? VISIBLE : GONE);
                bringToFront();
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player states other than these two leave the button's visibility as it is.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            stopFullscreenView.setVisibility(VISIBLE);
        } else if (playerState == VideoView.PLAYER_NORMAL) {
            stopFullscreenView.setVisibility(GONE);
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Without an activity or a cutout, the margins are left unchanged.
        if (activity == null || !controlWrapper.hasCutout()) {
            return;
        }
        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = controlWrapper.getCutoutHeight();
        LayoutParams stopLp = (LayoutParams) stopFullscreenView.getLayoutParams();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            stopLp.setMargins(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape the left margin equals the cutout height; for example, a cutout height
            // of 90 gives a left margin of 90. Portrait and reverse landscape reset it to 0, and
            // other orientations keep the old margins.
            stopLp.setMargins(cutoutHeight, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            stopLp.setMargins(0, 0, 0, 0);
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
