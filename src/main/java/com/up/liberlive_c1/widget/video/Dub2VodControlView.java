/*
 * Keeps all of the library's VodControlView behavior and only overrides getLayoutId to return this
 * app's layout_vod_control_view layout.
 */
package com.up.liberlive_c1.widget.video;

import android.content.Context;

import androidx.annotation.NonNull;

import com.up.liberlive_c1.R;

import xyz.doikki.videocontroller.component.VodControlView;

public class Dub2VodControlView extends VodControlView {
    public Dub2VodControlView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vod_control_view;
    }
}
