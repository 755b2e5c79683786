/*
 * Plays one tutorial video passed in the intent. initView reads the serialized bean, points the
 * video view at its URL, builds a StandardVideoController from completion, error, prepare, title,
 * on-demand control and gesture components, attaches it and starts playback. Lifecycle calls are
 * forwarded to the video view: pause on pause, resume on resume and release on destroy. A back
 * press is offered to the video view before the activity handles it.
 */
package com.up.liberlive_c1.activity;

import databinding.VideoTeachingPlayBinding;
import app.viewmodel.VideoTeachingPlayViewModel;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.TutorialListVo;
import com.up.liberlive_c1.widget.video.Dub2CompleteView;
import com.up.liberlive_c1.widget.video.Dub2PrepareView;
import com.up.liberlive_c1.widget.video.Dub2TitleView;
import com.up.liberlive_c1.widget.video.Dub2VodControlView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;

public class VideoTeachingPlayActivity extends CustomViewModelActivity<VideoTeachingPlayBinding, VideoTeachingPlayViewModel> {
  public TutorialListVo.ResultsBean tutorialBean;
  public StandardVideoController videoController;

  @Override
  public int getLayoutId() {
    return R.layout.activity_video_teaching_play;
  }

  @Override
  public Class<VideoTeachingPlayViewModel> getViewModelClass() {
    return VideoTeachingPlayViewModel.class;
  }

  @Override
  public void onBackPressed() {
    // The activity's own back handling runs only when there is no video view or the video view
    // reports it did not consume the press.
    if (null == binding.videoView || !binding.videoView.onBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != binding.videoView) {
      // Each lifecycle forward is skipped when the binding has no video view.
      binding.videoView.release();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (null != binding.videoView) {
      binding.videoView.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (null != binding.videoView) {
      binding.videoView.resume();
    }
  }

  @Override
  public void initView() {
    super.initView();
    // Without a "data" extra this is null and the next line throws NullPointerException, so
    // callers must pass a TutorialListVo.ResultsBean.
    tutorialBean = (TutorialListVo.ResultsBean) getIntent().getSerializableExtra("data");
    binding.videoView.setUrl(tutorialBean.getVideo());
    videoController = new StandardVideoController(this, null);
    Dub2CompleteView completeView = new Dub2CompleteView(this);
    ErrorView errorView = new ErrorView(this, null);
    Dub2PrepareView prepareView = new Dub2PrepareView(this);
    prepareView.setClickStart();
    Dub2TitleView titleView = new Dub2TitleView(this, true);
    titleView.setTitle(tutorialBean.getTitle());
    // The four status views go in first, then the control bar and the gesture layer in separate
    // calls.
    videoController.addControlComponent(completeView, errorView, prepareView, titleView);
    videoController.addControlComponent(new Dub2VodControlView(this));
    videoController.addControlComponent(new GestureView(this)); //滑动控制视图
    videoController.setCanChangePosition(true); //是否可以调整播放进度
    //设置控制器
    binding.videoView.setVideoController(videoController);
    // Playback starts only after both the URL and the controller are set.
    binding.videoView.start();
  }
}
