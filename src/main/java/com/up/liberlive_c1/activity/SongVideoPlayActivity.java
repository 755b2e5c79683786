/*
 * Plays one teaching video described by the SongTeachDetailEntity passed as the "data" extra. If
 * the entity has no video URL, initView hides the player and the labels. Otherwise it fills in the
 * title and singer, sets the URL and builds a StandardVideoController from prepare, title,
 * completion, error, bottom-control and gesture components. The lifecycle overrides pause, resume
 * and release the video view and give it first claim on the back key.
 */
package com.up.liberlive_c1.activity;

import android.text.TextUtils;
import android.view.View;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.SongTeachDetailEntity;
import com.up.liberlive_c1.widget.video.Dub2CompleteView;
import com.up.liberlive_c1.widget.video.Dub2PrepareView;
import com.up.liberlive_c1.widget.video.Dub2TitleView;
import com.up.liberlive_c1.widget.video.Dub2VodControlView;
import com.altavex.arch.base.activity.BaseViewModelActivity;

import app.databinding.VideoPlayBindingBase;


import app.viewmodel.SongVideoPlayViewModel;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;

public class SongVideoPlayActivity extends BaseViewModelActivity<VideoPlayBindingBase,SongVideoPlayViewModel> {
    public StandardVideoController videoController;

    public SongTeachDetailEntity songTeachDetail;
    @Override
    public Class<SongVideoPlayViewModel> getViewModelClass() {
        return SongVideoPlayViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // The video view handles back first, and the dispatcher takes the normal back path only
        // when the view does not consume it.
        if (binding.videoView == null || !binding.videoView.onBackPressed()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released once the screen is destroyed; the pause and resume overrides
        // below keep playback in step with the activity.
        if (binding.videoView != null) binding.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.videoView != null) binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.videoView != null) binding.videoView.resume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play_list;
    }

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.c_191C23);
    }

    @Override
    public void initView() {
        super.initView();
        binding.includedTitle.tvTitle.setText(getString(R.string.demo_videos));
        binding.includedTitle.ivBack.setOnClickListener(v -> finish());
        // Callers must pass the entity under "data", because initView reads its fields straight
        // away.
        songTeachDetail = (SongTeachDetailEntity) getIntent().getSerializableExtra("data");

        if (TextUtils.isEmpty(songTeachDetail.getVideo())) {
            binding.tvSongName.setVisibility(View.GONE);
            binding.tvSinger.setVisibility(View.GONE);
            //隐藏视频
            binding.videoView.setVisibility(View.GONE);
        } else {
            // The song name shown is the part of the title before the "【Video】" marker, and a
            // title without the marker is shown whole; the title view below still gets the full
            // title.
            String[] titleParts = songTeachDetail.getTitle().split("【Video】");
            binding.tvSongName.setText(titleParts[0]);
            binding.tvSinger.setText(songTeachDetail.getOriginal_singer());
            binding.videoView.setUrl(songTeachDetail.getVideo());
            videoController = new StandardVideoController(this,null);
            Dub2CompleteView dub2CompleteView = new Dub2CompleteView(this);
            ErrorView errorView = new ErrorView(this,null);
            Dub2PrepareView dub2PrepareView = new Dub2PrepareView(this);
            dub2PrepareView.setThumb(songTeachDetail.getCover());
            dub2PrepareView.setClickStart();

            Dub2TitleView dub2TitleView = new Dub2TitleView(this,false);
            dub2TitleView.setTitle(songTeachDetail.getTitle());
            videoController.addControlComponent(dub2CompleteView, errorView, dub2PrepareView, dub2TitleView);

            // 视频底部控制器
            videoController.addControlComponent(new Dub2VodControlView(this));
            videoController.addControlComponent(new GestureView(this));

            // Lets the controller change the playback position, so seeking from the controls and
            // gestures takes effect.
            videoController.setCanChangePosition(true);
            binding.videoView.setVideoController(videoController);

        }
    }

}
