/*
 * Resolves this module's inflated layouts to their data-binding classes and translates ids in both
 * directions. getDataBinder turns an R.layout id into an index through layoutIds, switches on that
 * index and builds the binding once the root tag matches. getLayoutId goes the other way, from tag
 * to layout id, through InnerLayoutIdLookup, and convertBrIdToString names BR ids through
 * InnerBrLookup. All tables are static and filled once at class load. layoutIds, the switch and
 * InnerLayoutIdLookup must list the same 23 layouts with the same tag strings.
 */
package com.up.liberlive_c1;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.BannerBinding;
import app.databinding.ChordDiagramBindingImpl;
import app.databinding.ChordItemBindingImpl;
import app.databinding.ChordSettingBinding;
import app.databinding.ChordTextItemBinding;
import app.databinding.ConfigPanelBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.HomeActivityBinding;
import app.databinding.LanguageListBinding;
import app.databinding.MoreDialogBinding;
import app.databinding.MoreSettingBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.SongItemBinding;
import app.databinding.SongPlayBinding;
import app.databinding.StylePanelBinding;
import app.databinding.TitleTextBindingImpl;
import app.databinding.VideoListBinding;
import app.databinding.VideoPlayBinding;
import databinding.VideoTeachingPlayBinding;
import databinding.WebBinding;
import app.databinding.WheelPairBinding;
import app.databinding.WheelSingleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their generated binding classes. A binding is created only when
 * the root view's tag equals the expected "layout/<name>_0" string. Layouts unknown here return
 * null or 0, leaving them to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Translates R.layout ids into the compact indices 1 to 23 used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Each index must match its case number in getDataBinder. Renumbering only one side would
    // build the wrong binding class for a layout, or reject its tag.
    layoutIds.put(R.layout.activity_about, 1);
    // Indices follow the alphabetical order of layout names, so the next new layout should take 24
    // rather than shift the existing numbers.
    layoutIds.put(R.layout.activity_chord_mapping, 2);
    layoutIds.put(R.layout.activity_language_setting, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_more_setting, 5);
    layoutIds.put(R.layout.activity_music_library, 6);
    layoutIds.put(R.layout.activity_music_play, 7);
    layoutIds.put(R.layout.activity_splash, 8);
    layoutIds.put(R.layout.activity_style, 9);
    layoutIds.put(R.layout.activity_video_play_list, 10);
    layoutIds.put(R.layout.activity_video_teaching, 11);
    layoutIds.put(R.layout.activity_video_teaching_play, 12);
    layoutIds.put(R.layout.activity_web, 13);
    // The name dailog_chord_mapping is spelled this way in R.layout, in the tag string and in
    // InnerLayoutIdLookup alike, and all three must keep one spelling.
    layoutIds.put(R.layout.dailog_chord_mapping, 14);
    layoutIds.put(R.layout.dialog_home_more, 15);
    layoutIds.put(R.layout.dialog_music_config, 16);
    layoutIds.put(R.layout.item_config_custom, 17);
    layoutIds.put(R.layout.item_config_item, 18);
    layoutIds.put(R.layout.item_config_recommended, 19);
    layoutIds.put(R.layout.item_score_layout, 20);
    layoutIds.put(R.layout.item_song_banner, 21);
    layoutIds.put(R.layout.item_song_list, 22);
    // pop_chord_selector is the last entry, and the count of 23 equals the array's initial size.
    layoutIds.put(R.layout.pop_chord_selector, 23);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below. Each covers the layouts of its own library,
    // which this class returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altavex.arch.DataBinderMapperImpl());
    result.add(new com.altavex.common.DataBinderMapperImpl());
    result.add(new com.altavex.download.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id from another module is absent from layoutIds, so it maps to 0, skips the tag
    // check and falls through to null. For example, R.layout.activity_web maps to 13.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag throws, because without the tag the binding class
      // cannot be checked.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // R.layout.activity_about gives index 1, and only the exact tag "layout/activity_about_0"
        // yields AboutBinding; "layout/activity_about" without the suffix is rejected.
        case  1: {
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // activity_chord_mapping is bound by ChordSettingBinding, a class not named after the
        // layout, so renaming either side means editing this case and both lookup tables.
        case  2: {
          if ("layout/activity_chord_mapping_0".equals(tag)) {
            return new ChordSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord_mapping is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_language_setting_0".equals(tag)) {
            return new LanguageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_setting is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new HomeActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_more_setting_0".equals(tag)) {
            return new MoreSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_setting is invalid. Received: " + tag);
        }
        // activity_music_library is bound by SearchBindingImpl, so the binding class cannot be
        // derived from the layout name and has to be read here.
        case  6: {
          if ("layout/activity_music_library_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_library is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_music_play_0".equals(tag)) {
            return new SongPlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_play is invalid. Received: " + tag);
        }
        // A splash root tagged with another layout's string, such as "layout/activity_main_0",
        // throws here rather than building HomeActivityBinding, because each case accepts only its
        // own tag.
        case  8: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new EmptyLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_style_0".equals(tag)) {
            return new StylePanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_style is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_video_play_list_0".equals(tag)) {
            return new VideoPlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play_list is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_video_teaching_0".equals(tag)) {
            return new VideoListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_teaching is invalid. Received: " + tag);
        }
        // VideoTeachingPlayBinding and WebBinding in cases 12 and 13 are imported from the
        // databinding package, not app.databinding.
        case  12: {
          if ("layout/activity_video_teaching_play_0".equals(tag)) {
            return new VideoTeachingPlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_teaching_play is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Index 14 builds WheelPairBinding for the dialog layout, and case 23 builds
        // WheelSingleBinding for pop_chord_selector.
        case  14: {
          if ("layout/dailog_chord_mapping_0".equals(tag)) {
            return new WheelPairBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dailog_chord_mapping is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_home_more_0".equals(tag)) {
            return new MoreDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_more is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialog_music_config_0".equals(tag)) {
            return new ConfigPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_config is invalid. Received: " + tag);
        }
        // The three item_config layouts map, in index order 17, 18 and 19, to
        // ChordTextItemBinding, TitleTextBindingImpl and ChordItemBindingImpl.
        case  17: {
          if ("layout/item_config_custom_0".equals(tag)) {
            return new ChordTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_config_custom is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_config_item_0".equals(tag)) {
            return new TitleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_config_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_config_recommended_0".equals(tag)) {
            return new ChordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_config_recommended is invalid. Received: " + tag);
        }
        // item_score_layout is bound by ChordDiagramBindingImpl; a wrong tag throws with the
        // received tag in the message, which helps when tracing layout mix-ups.
        case  20: {
          if ("layout/item_score_layout_0".equals(tag)) {
            return new ChordDiagramBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_layout is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_song_banner_0".equals(tag)) {
            return new BannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_song_banner is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_song_list_0".equals(tag)) {
            return new SongItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_song_list is invalid. Received: " + tag);
        }
        // 23 is the highest index; a new layout takes 24 in this switch, in layoutIds and in
        // InnerLayoutIdLookup together.
        case  23: {
          if ("layout/pop_chord_selector_0".equals(tag)) {
            return new WheelSingleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_chord_selector is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds; every known id either returns a binding
    // above or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout only the first
    // view's tag is tested, and the method returns null for every layout listed here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives 0 instead of a NullPointerException from unboxing. For example,
    // "layout/activity_main_0" returns R.layout.activity_main and "layout/activity_main_1" returns
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry: 1, 2, 4, 5, 7 and 13 give null, while
    // 8 gives "song".
    return InnerBrLookup.sKeys.get(localId);
  }

  /** Names of the BR ids this module's bindings notify. */
  public static class InnerBrLookup {
    /**
     * Capacity 11 equals the number of entries put below. Keys are sparse, with 0 as "_all" and
     * gaps for ids that have no name here.
     */
    public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(3, "chordList");
      sKeys.put(6, "text");
      sKeys.put(8, "song");
      sKeys.put(9, "expanded");
      sKeys.put(10, "chord");
      sKeys.put(11, "note");
      sKeys.put(12, "playing");
      sKeys.put(14, "chordName");
      sKeys.put(15, "selected");
      sKeys.put(16, "songDetails");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps a tag string back to its R.layout id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 23 equals the number of entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys must be exactly the strings compared in getDataBinder. A mismatch makes getLayoutId
      // return 0 for a valid tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      // For example, getLayoutId("layout/activity_chord_mapping_0") returns
      // R.layout.activity_chord_mapping, which layoutIds then turns into index 2.
      sKeys.put("layout/activity_chord_mapping_0", R.layout.activity_chord_mapping);
      sKeys.put("layout/activity_language_setting_0", R.layout.activity_language_setting);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_setting_0", R.layout.activity_more_setting);
      sKeys.put("layout/activity_music_library_0", R.layout.activity_music_library);
      sKeys.put("layout/activity_music_play_0", R.layout.activity_music_play);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_style_0", R.layout.activity_style);
      sKeys.put("layout/activity_video_play_list_0", R.layout.activity_video_play_list);
      sKeys.put("layout/activity_video_teaching_0", R.layout.activity_video_teaching);
      sKeys.put("layout/activity_video_teaching_play_0", R.layout.activity_video_teaching_play);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      // The key keeps the dailog spelling so it matches the tag tested in case 14.
      sKeys.put("layout/dailog_chord_mapping_0", R.layout.dailog_chord_mapping);
      sKeys.put("layout/dialog_home_more_0", R.layout.dialog_home_more);
      sKeys.put("layout/dialog_music_config_0", R.layout.dialog_music_config);
      sKeys.put("layout/item_config_custom_0", R.layout.item_config_custom);
      sKeys.put("layout/item_config_item_0", R.layout.item_config_item);
      sKeys.put("layout/item_config_recommended_0", R.layout.item_config_recommended);
      sKeys.put("layout/item_score_layout_0", R.layout.item_score_layout);
      sKeys.put("layout/item_song_banner_0", R.layout.item_song_banner);
      sKeys.put("layout/item_song_list_0", R.layout.item_song_list);
      // The last of 23 entries, one for each case in getDataBinder.
      sKeys.put("layout/pop_chord_selector_0", R.layout.pop_chord_selector);
    }
  }
}
