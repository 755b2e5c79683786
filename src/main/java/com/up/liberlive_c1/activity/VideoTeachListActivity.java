/*
 * Shows the tutorial video list. initView sets the title, a back button that finishes the
 * activity, and a vertical list with its adapter and tap listener, then requests tutorials for the
 * device language. The request's callback is built with the view model, and the observer
 * registered on tutorialList in initViewModel is built with this activity to present what arrives.
 */
package com.up.liberlive_c1.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TutorialListAdapter;
import app.databinding.VideoListBindingBase;
import observer.TutorialListObserver;
import app.viewmodel.TutorialListCallback;
import app.viewmodel.TutorialViewModel;

import com.up.liberlive_c1.R;
import com.altavex.arch.base.activity.BaseViewModelActivity;

public class VideoTeachListActivity extends BaseViewModelActivity<VideoListBindingBase, TutorialViewModel> {

  public TutorialListAdapter videoAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_video_teaching;
  }

  @Override
  public int getStatusBarColor() {
    return getColor(R.color.c_191C23);
  }

  @Override
  public Class<TutorialViewModel> getViewModelClass() {
    return TutorialViewModel.class;
  }

  @Override
  public void initViewModel() {
    super.initViewModel();
    viewModel.tutorialList.observe(this, new TutorialListObserver(this));
  }

  @Override
  public void initView() {
    super.initView();
    // 设置标题
    binding.includedTitle.tvTitle.setText(getString(R.string.tutorial_videos));
    binding.includedTitle.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    binding.videoList.setLayoutManager(new LinearLayoutManager(this));
    videoAdapter = new TutorialListAdapter(this);
    videoAdapter.listener = new VideoItemCallback(this);
    binding.videoList.setAdapter(videoAdapter);

    // ISO 639 language code of the current locale, such as "en", passed as the list request's
    // language argument.
    String language = getResources().getConfiguration().locale.getLanguage();
    viewModel.api.getTutorialList(language).enqueue(new TutorialListCallback(viewModel));
  }

  /** The list's tap target: TutorialClickListener opens the player from this activity. */
  public static class VideoItemCallback implements TutorialListAdapter.VideoSelectListener {
    public final BaseViewModelActivity activity;

    public VideoItemCallback(BaseViewModelActivity activity) {
      this.activity = activity;
    }
  }
}
