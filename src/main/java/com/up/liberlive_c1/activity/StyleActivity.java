/*
 * Runs a style picker for chord styles (styleType 1) or drum styles (styleType 2), chosen by the
 * "style" intent extra, with a horizontal category strip above a two-column grid. initView wires
 * both lists and loads the categories, from cache or network for chords and hard-coded for drums,
 * and then the styles. The styles observer in initViewModel flattens them into headers and style
 * cards, then marks and scrolls to the style the device reports for the current A/B tab. In both
 * modes categoryAdapter.items is filled before the style load is started, because the flattening
 * iterates it. updateTabUi paints the tab, preview, bass and star fields into the views, and
 * syncCategoryWithScroll maps the grid's first visible item back to a highlighted category.
 */
package com.up.liberlive_c1.activity;

import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StyleContentAdapter;
import app.adapter.StyleTitleAdapter;
import app.cache.CacheManager;
import app.databinding.StylePanelBindingBase;
import app.device.DeviceManager;
import app.ui.StarLevelCallback;
import app.ui.StyleBackClickListener;
import app.ui.StyleCallbackHolder;
import app.ui.StyleTitleCallback;
import app.ui.StyleModeOneClickListener;
import app.ui.StyleModeZeroClickListener;
import app.ui.StyleScrollListener;
import app.log.LogHelper;
import scroll.StyleSmoothScroller;
import app.chord.ui.RecyclerAnimHelper;
import app.viewmodel.DrumStyleListCallback;
import app.viewmodel.DrumStyleListType;
import app.viewmodel.PickCategoryCallback;
import app.viewmodel.PickCategoryListType;
import app.viewmodel.PickStyleListCallback;
import app.viewmodel.PickStyleListType;
import app.viewmodel.StyleViewModel;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.DeviceSettingEntity;
import com.up.liberlive_c1.vo.PickCategoryVo;
import com.up.liberlive_c1.vo.PickItemEntity;
import com.up.liberlive_c1.vo.PickStyleVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StyleActivity extends CustomViewModelActivity<StylePanelBindingBase, StyleViewModel> {

  /**
   * Highlights the category whose section holds the grid's first visible item, treating
   * itemAdapter.getPositionAt(i) as the start of section i and getPositionAt(i + 1) as its end.
   * The last category gets start == end, so it is chosen only through the else branch when the
   * item lies at or past an earlier end; an in-range match still wins by breaking. With sections
   * starting at [0, 3], a first visible item of 1 gives 0 and one of 4 gives 1. With no
   * categories, or a first visible position of -1 (RecyclerView.NO_POSITION), index 0 is selected.
   */
  public static void syncCategoryWithScroll(StyleActivity activity) {
    // 当前可见的第一个内容项
    int firstVisiblePos = activity.gridLayoutManager.findFirstVisibleItemPosition();
    List<PickCategoryVo> categories = activity.categoryAdapter.items;
    int count = categories != null ? categories.size() : 0;

    // 遍历分类，确定当前可见项属于哪个分类
    int targetCategoryIndex = 0;
    for (int i = 0; i < count; i++) {
      int start = activity.itemAdapter.getPositionAt(i);
      int end = activity.itemAdapter.getPositionAt(i + 1 < count ? i + 1 : i);
      if (firstVisiblePos >= start && firstVisiblePos < end) {
        targetCategoryIndex = i;
        break;
      } else if (firstVisiblePos >= end) {
        targetCategoryIndex = count - 1;
      }
    }

    // 更新分类选中样式
    activity.categoryAdapter.selectedPosition = targetCategoryIndex;
    // Rebinding the whole strip redraws both the old and the new highlighted title.
    activity.categoryAdapter.notifyDataSetChanged();
  }

  // 1: 和弦; 2: 鼓点
  public int styleType = 0;

  // 0/1 对应A/B按钮
  public int selectedTab = 0;

  // 试听开关
  public int musicState = 1;
  // 自动低音
  public int bassState = 1;
  // 各风格星级
  public int[] starLevels = new int[2];

  /**
   * Two-span grid for the content list; syncCategoryWithScroll reads its first visible position,
   * and its smoothScrollToPosition override supplies the scroller used by scrollToSelectedItem.
   */
  public GridLayoutManager gridLayoutManager;
  public int lastScrollState = -1;
  public boolean isPendingScroll = false;
  /**
   * Category strip adapter; its items are also the list the styles observer groups styles under.
   */
  public StyleTitleAdapter categoryAdapter;
  /**
   * Content grid adapter; items holds the flattened headers and styles, and positions holds the
   * grid index of each category header, in category order.
   */
  public StyleContentAdapter itemAdapter;
  public String logTag = StyleActivity.class.getSimpleName();

  /**
   * Created by the field initializer on the main thread, so delayed scrolls run on that thread;
   * onDestroy clears everything posted to it.
   */
  public Handler handler = new Handler();

  @Override
  public int getLayoutId() {
    return R.layout.activity_style;
  }

  @Override
  public Class<StyleViewModel> getViewModelClass() {
    return StyleViewModel.class;
  }

  @Override
  public void initViewModel() {
    super.initViewModel();
    // Style loading is chained after the category list arrives, so the styles observer below finds
    // categoryAdapter.items already filled.
    viewModel.categories.observe(this, categoryList -> {
      categoryAdapter.items = categoryList;
      categoryAdapter.notifyDataSetChanged();
      // 加载style list
      Type styleListType = new PickStyleListType(viewModel).getType();
      List cachedStyles = CacheManager.getInstance().get("pick_style_list", styleListType);
      // An empty cached list counts as a miss and falls through to the network request, whose
      // callback is built with the view model.
      if (cachedStyles != null && cachedStyles.size() > 0) {
        viewModel.styles.setValue(cachedStyles);
      } else {
        viewModel.api.getPickStyleList().enqueue(new PickStyleListCallback(viewModel));
      }
    });
    // Flattens styles into one grid list: a header (viewType 0) per category, then that category's
    // matching styles. For example, category A with 2 styles and B with 1 give [hA, s, s, hB, s]
    // with positions [0, 3]. Styles matching no category are dropped. A styleType other than
    // 1 or 2 yields headers only.
    viewModel.styles.observe(this, stylesList -> {
      List<PickCategoryVo> categories = categoryAdapter.items;
      int type = styleType;
      // scrollToSelectedItem reads styleType to pick which code field to compare, so it must match
      // styleType.
      itemAdapter.styleType = type;
      // Cleared before rebuilding so a repeated styles emission does not append header indexes to
      // the old ones; a null list leaves positions empty while items keep their previous contents.
      itemAdapter.positions.clear();
      if (stylesList != null) {
        itemAdapter.items = new ArrayList<>();
        ArrayList<PickItemEntity> entities = new ArrayList<>();
        // Starts at -1 so the first header's increment puts it at index 0, and each matched style
        // bumps it so the next header lands on the right index.
        int position = -1;
        for (PickCategoryVo category : categories) {
          entities.add(new PickItemEntity(0, category, null));
          position++;
          // 记录每个分类标题所在的位置
          itemAdapter.positions.add(position);
          int size = stylesList.size();
          // Each category scans the whole style list, so styles keep their stylesList order within
          // a section.
          for (int i = 0; i < size; i++) {
            PickStyleVo style = stylesList.get(i);
            boolean matched;
            if (type == 1) {
              PickStyleVo.CategoryDTO styleCategory = style.getCategory();
              // Chord styles join the category with the same id.
              matched = category.getId() == styleCategory.getId();
            } else if (type == 2) {
              // Drum styles join by beat text, so a style's beat must equal a category name such
              // as "4/4" exactly.
              matched = category.getName().equals(style.getBeat());
            } else {
              matched = false;
            }
            if (matched) {
              position++;
              entities.add(new PickItemEntity(1, null, style));
            }
          }
        }
        itemAdapter.items = entities;
        Log.d("StyleActivity", "setData() notifyDataSetChanged()");
        itemAdapter.notifyDataSetChanged();
      }
      // 更新当前页面，例如A/B按钮的状态
      updateTabUi();
      // 定位到设备当前设置的风格
      scrollToSelectedItem();
    });
  }

  /**
   * Which device changed and whether it connected are ignored; either way the highlight is
   * recomputed from the current device settings.
   */
  @Override
  public void onDeviceStateUpdate(String mac, boolean isConnected) {
    scrollToSelectedItem();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Passing null removes every pending callback and message, including a scroll posted by
    // scrollToSelectedItem, so none runs after the activity is destroyed.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void initView() {
    super.initView();
    // 根据传入类型设置styleType
    if (getIntent().hasExtra("style")) {
      this.styleType = getIntent().getIntExtra("style", 0);
    }
    binding.statusView.observeEvents(this);

    categoryAdapter = new StyleTitleAdapter(this);
    itemAdapter = new StyleContentAdapter(this);
    binding.rvStyle.setLayoutManager(new LinearLayoutManager(currentActivity, LinearLayoutManager.HORIZONTAL, false));

    // The override routes every smooth scroll on this grid, including the one in
    // scrollToSelectedItem, through StyleSmoothScroller.
    gridLayoutManager = new GridLayoutManager(currentActivity, 2) {
      @Override
      public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new StyleSmoothScroller(StyleActivity.this);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
      }
    };
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // View types 0 and 2 fill both columns and every other type takes one; the flattening in
        // initViewModel builds entries with 0 for category headers and 1 for style cards.
        if (itemAdapter.getItemViewType(position) == 0 || itemAdapter.getItemViewType(position) == 2) {
          return 2;  // 标题项占满宽
        } else {
          return 1;  // 普通项占一半宽
        }
      }
    });
    binding.rvStyleContent.setLayoutManager(gridLayoutManager);
    // 定义一个统一的边距
    int spacing = getResources().getDimensionPixelOffset(R.dimen.dp_10);
    binding.rvStyleContent.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 每个卡片留下左、右、上边距
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.top = spacing;
        outRect.bottom = 0; // 不在底部额外加距离
      }
    });

    binding.rvStyle.setAdapter(categoryAdapter);
    itemAdapter.setHasStableIds(true);
    binding.rvStyleContent.setAdapter(itemAdapter);

    RecyclerAnimHelper.disableItemAnimations(binding.rvStyle);
    RecyclerAnimHelper.disableItemAnimations(binding.rvStyleContent);

    if (styleType == 1) {
      // 加载分类列表（先读缓存）
      Type categoryListType = new PickCategoryListType(viewModel).getType();
      // Cached categories under "pick_category_list" are used only when the list is non-empty;
      // otherwise they are requested.
      List cachedCategories = CacheManager.getInstance().get("pick_category_list", categoryListType);
      if (cachedCategories != null && cachedCategories.size() > 0) {
        viewModel.categories.setValue(cachedCategories);
      } else {
        viewModel.api.getPickCategoryList().enqueue(new PickCategoryCallback(viewModel));
      }
      // 更新设备状态
      DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
      if (null != deviceSetting && !TextUtils.isEmpty(deviceSetting.getKey())) {
        // Integer.parseInt throws NumberFormatException when the stored value is not a decimal
        // integer, so these settings must be numeric strings.
        musicState = Integer.parseInt(deviceSetting.getPreview_style());
        // selectedTab is still 0 at this point, so only starLevels[0] is filled, from pick0_star,
        // and starLevels[1] stays 0.
        starLevels[selectedTab] = selectedTab == 0 ? Integer.parseInt(deviceSetting.getPick0_star()) : Integer.parseInt(deviceSetting.getPick1_star());
        updateTabUi();
      }
      // 页面样式
      binding.tvBigTitle.setText(R.string.chord_style);
      binding.chordLayout.root.setVisibility(View.VISIBLE);
      binding.drumLayout.root.setVisibility(View.GONE);
      binding.ivLevel.setVisibility(View.VISIBLE);
      binding.ivBass.setVisibility(View.GONE);
      binding.ivLevel.setOnClickListener(new PickStarCycleListener(this));
      // 查询设备设置
      DeviceManager.sendSettingRequest(DeviceManager.getSavedMac(), "9", new StarLevelCallback(this));
    } else if (styleType == 2) {
      // 加载分类列表（值是写死的）
      List<PickCategoryVo> tempCategories = new ArrayList<>();
      // These names are what drum styles are matched against by beat in the styles observer.
      tempCategories.add(new PickCategoryVo("4/4", "4/4"));
      tempCategories.add(new PickCategoryVo("3/4", "3/4"));
      // Set before the styles load below, because the styles observer iterates these items when it
      // flattens.
      categoryAdapter.items = tempCategories;
      categoryAdapter.notifyDataSetChanged();
      // 加载style list
      Type drumListType = new DrumStyleListType(viewModel).getType();
      List cachedDrums = CacheManager.getInstance().get("drum_style_list", drumListType);
      if (cachedDrums != null && cachedDrums.size() > 0) {
        viewModel.styles.setValue(cachedDrums);
      } else {
        viewModel.api.getDrumStyleList().enqueue(new DrumStyleListCallback(viewModel));
      }
      // 更新设备状态
      DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
      if (null != deviceSetting && !TextUtils.isEmpty(deviceSetting.getKey())) {
        musicState = Integer.parseInt(deviceSetting.getPreview_drum());
        bassState = Integer.parseInt(deviceSetting.getAuto_bass_en());
        updateTabUi();
      }
      // 页面样式
      binding.tvBigTitle.setText(R.string.drum_style);
      binding.chordLayout.root.setVisibility(View.GONE);
      binding.drumLayout.root.setVisibility(View.VISIBLE);
      binding.ivLevel.setVisibility(View.GONE);
      binding.ivBass.setVisibility(View.VISIBLE);
      binding.ivBass.setOnClickListener(new AutoBassToggleListener(this));
    }

    binding.statusView.closeIcon.setOnClickListener(new StyleBackClickListener(this));
    binding.btnPickA.setOnClickListener(new StyleModeZeroClickListener(this));
    binding.btnPickB.setOnClickListener(new StyleModeOneClickListener(this));
    categoryAdapter.listener = new StyleTitleCallback(this);
    itemAdapter.listener = new StyleCallbackHolder(this);
    binding.ivMusic.setOnClickListener(new PreviewToggleListener(this));

    binding.rvStyleContent.addOnScrollListener(new StyleScrollListener(this));
  }

  /**
   * Repaints the A/B buttons, the mode's tab icons, the preview icon and the star or bass icon
   * purely from selectedTab, styleType, musicState, starLevels and bassState, so callers change
   * those fields first and then call this. On tab A the chord layout shows unselectedIcon while
   * the drum layout shows selectedIcon, and tab B reverses both. A selectedTab other than 0 or 1
   * leaves the buttons and tab icons as they were.
   */
  public final void updateTabUi() {
    if (0 == selectedTab) {
      binding.btnPickB.setBackgroundResource(R.mipmap.ic_unpick_b);
      binding.btnPickA.setBackgroundResource(R.mipmap.ic_pick_a);
      if (1 == styleType) {
        binding.chordLayout.selectedIcon.setVisibility(View.GONE);
        binding.chordLayout.unselectedIcon.setVisibility(View.VISIBLE);
      } else if (2 == styleType) {
        binding.drumLayout.unselectedIcon.setVisibility(View.GONE);
        binding.drumLayout.selectedIcon.setVisibility(View.VISIBLE);
      }
    } else if (1 == selectedTab) {
      binding.btnPickB.setBackgroundResource(R.mipmap.ic_pick_b);
      binding.btnPickA.setBackgroundResource(R.mipmap.ic_unpick_a);
      if (1 == styleType) {
        binding.chordLayout.selectedIcon.setVisibility(View.VISIBLE);
        binding.chordLayout.unselectedIcon.setVisibility(View.GONE);
      } else if (2 == styleType) {
        binding.drumLayout.selectedIcon.setVisibility(View.GONE);
        binding.drumLayout.unselectedIcon.setVisibility(View.VISIBLE);
      }
    }

    // Only 1 means on; 0 or any other value shows the off icon, and bassState below follows the
    // same rule.
    binding.ivMusic.setImageResource(1 != musicState ? R.mipmap.ic_music_off : R.mipmap.ic_music_on);
    if (styleType == 1) {
      // Star levels 0, 1 and 2 map to icons level_1 to level_3; any other value leaves the current
      // icon in place.
      switch (starLevels[selectedTab]) {
        case 0:
          binding.ivLevel.setImageResource(R.mipmap.ic_level_1);
          break;
        case 1:
          binding.ivLevel.setImageResource(R.mipmap.ic_level_2);
          break;
        case 2:
          binding.ivLevel.setImageResource(R.mipmap.ic_level_3);
          break;
      }
    } else if (styleType == 2) {
      binding.ivBass.setImageResource(1 != bassState ? R.mipmap.ic_bass_off : R.mipmap.ic_bass_on);
    }
  }

  /**
   * Finds the grid entry whose code equals the device's stored code for the current mode and tab,
   * marks it selected and smooth-scrolls to it. Chord mode compares pickN_style followed by
   * pickN_type with complete_code, and drum mode compares drum_codeN with code. Header entries are
   * skipped and the first match wins. With no device settings, or no matching entry, it returns
   * without touching the selection; with no items yet it selects position 0.
   */
  public final void scrollToSelectedItem() {
    // 定位到设备当前设置的风格
    DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
    int sltPosition = -1;
    if (null != deviceSetting) {
      String targetCode = "";
      if (1 == styleType) {
        if (0 == selectedTab) {
          // Java string concatenation turns a null part into the text "null", which then has to
          // match complete_code literally.
          targetCode = deviceSetting.getPick0_style() + deviceSetting.getPick0_type();
        } else if (1 == selectedTab) {
          targetCode = deviceSetting.getPick1_style() + deviceSetting.getPick1_type();
        }
      } else if (2 == styleType) {
        if (0 == selectedTab) {
          targetCode = deviceSetting.getDrum_code0();
        } else if (1 == selectedTab) {
          targetCode = deviceSetting.getDrum_code1();
        }
      }
      // 列表未加载时定位到第一项
      if (itemAdapter.items == null) {
        sltPosition = 0;
      }
      for (int i = 0; itemAdapter.items != null && i < itemAdapter.items.size(); i++) {
        PickItemEntity item = itemAdapter.items.get(i);
        if (item.getViewType() == 0) {
          continue;
        }
        String complete_code = null;
        // The field compared is chosen by itemAdapter.styleType, which the styles observer sets
        // when it flattens, not by styleType directly.
        if (1 == itemAdapter.styleType) {
          complete_code = item.getPickStyleVo().getComplete_code();
        } else if (2 == itemAdapter.styleType) {
          complete_code = item.getPickStyleVo().getCode();
        }
        // equals against a null code is false, so entries without a code never match; a targetCode
        // left empty matches only an empty code.
        if (targetCode.equals(complete_code)) {
          sltPosition = i;
          break;
        }
      }
    }
    // With no settings or no match, the current highlight stays and nothing scrolls.
    if (sltPosition < 0) return;
    LogHelper.log("scrollSltPosition() called::sltPosition", sltPosition, logTag);
    // 选中之前，先取消旧的
    itemAdapter.previousPosition = itemAdapter.selectedPosition;
    itemAdapter.selectedPosition = sltPosition;
    itemAdapter.notifyItemChanged(itemAdapter.previousPosition);
    itemAdapter.notifyItemChanged(itemAdapter.selectedPosition);
    // 滚动到指定位置
    int target = sltPosition;
    // The scroll runs 100 ms later on the main thread, after the change notifications above;
    // onDestroy removes it if it has not run yet.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        binding.rvStyleContent.scrollBy(0, 0);
        // RecyclerView passes this to gridLayoutManager.smoothScrollToPosition, which is the
        // StyleSmoothScroller override.
        binding.rvStyleContent.smoothScrollToPosition(target);
      }
    }, 100);
  }
}
