/*
 * Prepare screen that reuses the library's PrepareView and only changes the thumbnail source and
 * the look of the play icon.
 */
package com.up.liberlive_c1.widget.video;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.up.liberlive_c1.R;

import app.image.ImageLoader;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * 准备播放界面
 */
public class Dub2PrepareView extends PrepareView {
    public ImageView thumbView;
    public ImageView startPlayView;

    public Dub2PrepareView(@NonNull Context context) {
        super(context);
        // Looks up views that super(context) must already have added; setThumb needs both fields
        // to be non-null.
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
    }


    /**
     * Loads the thumbnail through the ImageLoader singleton and resets the play button to the app
     * icon with no background or padding.
     */
    public void setThumb(String url) {
        ImageLoader.getInstance().load(thumbView, url);
        startPlayView.setBackground(null);
        startPlayView.setImageResource(R.mipmap.icon_list_video_play);
        startPlayView.setPadding(0, 0, 0, 0);
    }


}
