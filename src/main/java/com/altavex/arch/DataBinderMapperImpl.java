/*
 * Builds the generated data-binding objects for this module's sixteen layouts and returns null for
 * any other layout; collectDependencies lists four more mappers from other modules and libraries.
 * A binding request arrives with a resource layout id. INTERNAL_LAYOUT_ID_LOOKUP turns that id
 * into a local constant from 1 to 16. The root view's tag must then equal the matching
 * "layout/<name>_0" string before the binding is built. getLayoutId works in the reverse
 * direction, from tag string to resource id, and convertBrIdToString turns BR ids into property
 * names. All three tables are filled in static initializers when the class loads.
 */
package com.altavex.arch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActArchWebviewBinding;
import app.binding.ContainerBinding;
import app.binding.DownloadPagerBinding;
import app.binding.RefreshStatusBinding;
import app.binding.RefreshTitleStatusBinding;
import app.binding.RefreshPagerBinding;
import app.binding.CancelListBinding;
import app.binding.DualButtonBinding;
import app.binding.DualTextBinding;
import app.binding.LoadingOverlayBinding;
import app.binding.GuidedPlaceholderBinding;
import app.binding.GuidedItemBinding;
import app.binding.PhotoPageBinding;
import app.binding.TextItemBinding;
import app.binding.LayoutStatusBinding;
import app.binding.TitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so in
   * getDataBinder a 0 means the layout is not this module's. Each constant is also a case label
   * there, so adding a layout needs a constant, a lookup entry, a switch case and a tag entry.
   */
  private static final int LAYOUT_ACTARCHWEBVIEW = 1;

  private static final int LAYOUT_ACTFILE = 2;

  private static final int LAYOUT_ACTPHOTO = 3;

  private static final int LAYOUT_BASEREFRESHLAYOUT = 4;

  private static final int LAYOUT_BASEREFRESHLAYOUTTITLEBAR = 5;

  private static final int LAYOUT_BASEREFRESHVIEWPAGER = 6;

  private static final int LAYOUT_DGBOTTOM = 7;

  private static final int LAYOUT_DGCUSTOM = 8;

  private static final int LAYOUT_DGCUSTOMCENTER = 9;

  private static final int LAYOUT_DGLOADING = 10;

  private static final int LAYOUT_EMPTYVIEW25 = 11;

  private static final int LAYOUT_EMPTYVIEW50 = 12;

  private static final int LAYOUT_ITEMARCHPHOTO = 13;

  private static final int LAYOUT_ITEMDGBOTTOM = 14;

  private static final int LAYOUT_LAYOUTSTATUS = 15;

  private static final int LAYOUT_TITLEBAR = 16;

  /**
   * Maps R.layout ids to the local constants above and is sized for its 16 entries. It is public,
   * static and mutable, and is filled in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are the app's R.layout resource ids and values are the local constants; for example,
    // R.layout.titlebar maps to 16.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.act_arch_webview, LAYOUT_ACTARCHWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.act_file, LAYOUT_ACTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.act_photo, LAYOUT_ACTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.base_refresh_layout, LAYOUT_BASEREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.base_refresh_layout_titlebar, LAYOUT_BASEREFRESHLAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.base_refresh_viewpager, LAYOUT_BASEREFRESHVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.dg_bottom, LAYOUT_DGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.dg_custom, LAYOUT_DGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.dg_custom_center, LAYOUT_DGCUSTOMCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.dg_loading, LAYOUT_DGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.empty_view_25, LAYOUT_EMPTYVIEW25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.empty_view_50, LAYOUT_EMPTYVIEW50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.item_arch_photo, LAYOUT_ITEMARCHPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.item_dg_bottom, LAYOUT_ITEMDGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.layout_status, LAYOUT_LAYOUTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.up.liberlive_c1.R.layout.titlebar, LAYOUT_TITLEBAR);
  }

  /**
   * Returns a new list on each call. It holds the androidx base adapters mapper, the
   * com.chad.library mapper and the mappers of the common and download modules, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.altavex.common.DataBinderMapperImpl());
    result.add(new com.altavex.download.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. An unknown layout id gives null. A known id with no
   * tag throws RuntimeException. A known id whose tag differs from the expected string throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an id that was never put in the table this is 0, so the branch below is skipped and null
    // is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals, so a tag object of any other type fails the check
      // and throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class; for example, an act_file view tagged
      // "layout/act_file_0" yields a ContainerBinding. The "_0" tag is the only one accepted for
      // each layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTARCHWEBVIEW: {
          if ("layout/act_arch_webview_0".equals(tag)) {
            return new ActArchWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_arch_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFILE: {
          if ("layout/act_file_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPHOTO: {
          if ("layout/act_photo_0".equals(tag)) {
            return new DownloadPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEREFRESHLAYOUT: {
          if ("layout/base_refresh_layout_0".equals(tag)) {
            return new RefreshStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEREFRESHLAYOUTTITLEBAR: {
          if ("layout/base_refresh_layout_titlebar_0".equals(tag)) {
            return new RefreshTitleStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_refresh_layout_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEREFRESHVIEWPAGER: {
          if ("layout/base_refresh_viewpager_0".equals(tag)) {
            return new RefreshPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_refresh_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_DGBOTTOM: {
          if ("layout/dg_bottom_0".equals(tag)) {
            return new CancelListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dg_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DGCUSTOM: {
          if ("layout/dg_custom_0".equals(tag)) {
            return new DualButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dg_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DGCUSTOMCENTER: {
          if ("layout/dg_custom_center_0".equals(tag)) {
            return new DualTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dg_custom_center is invalid. Received: " + tag);
        }
        case  LAYOUT_DGLOADING: {
          if ("layout/dg_loading_0".equals(tag)) {
            return new LoadingOverlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dg_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW25: {
          if ("layout/empty_view_25_0".equals(tag)) {
            return new GuidedPlaceholderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_25 is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW50: {
          if ("layout/empty_view_50_0".equals(tag)) {
            return new GuidedItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_50 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARCHPHOTO: {
          if ("layout/item_arch_photo_0".equals(tag)) {
            return new PhotoPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_arch_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDGBOTTOM: {
          if ("layout/item_dg_bottom_0".equals(tag)) {
            return new TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dg_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATUS: {
          if ("layout/layout_status_0".equals(tag)) {
            return new LayoutStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_status is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if ("layout/titlebar_0".equals(tag)) {
            return new TitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for titlebar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // case either returns or throws.
    return null;
  }

  /**
   * Variant for several root views. It returns null for a null or empty array. For a known layout
   * it only checks that views[0] carries a tag, and no layout here has a case for view arrays, so
   * the result is null whenever nothing is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard comes before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverses the lookup in getDataBinder: a root tag such as "layout/dg_loading_0" becomes
   * R.layout.dg_loading, and a null or unrecognized tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and the conditional unboxes only a non-null
    // value, so an unknown tag cannot cause a NullPointerException here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null when the id has no entry, for example id 5.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /** Names of the BR ids this module's bindings notify. */
  public static class InnerBrLookup {
    /**
     * Holds seven entries; the ids between them (1 to 6, 8 to 12 and 14 to 17) have no name.
     */
    public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

    static {
      // Id 0 is the "_all" entry, the name used when every property changes.
      sKeys.put(0, "_all");
      sKeys.put(7, "downloadCount");
      sKeys.put(13, "totalCount");
      sKeys.put(18, "item");
      sKeys.put(19, "text");
      // Ids 18 and 20 both map to "item", so convertBrIdToString returns the same name for both.
      sKeys.put(20, "item");
      sKeys.put(21, "url");
    }
  }

  /**
   * Table from tag string to resource id, read by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Each key must match the tag accepted in getDataBinder's case for the same layout exactly.
     * Otherwise getLayoutId returns 0 for a layout that getDataBinder does accept.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/act_arch_webview_0", com.up.liberlive_c1.R.layout.act_arch_webview);
      sKeys.put("layout/act_file_0", com.up.liberlive_c1.R.layout.act_file);
      sKeys.put("layout/act_photo_0", com.up.liberlive_c1.R.layout.act_photo);
      sKeys.put("layout/base_refresh_layout_0", com.up.liberlive_c1.R.layout.base_refresh_layout);
      sKeys.put("layout/base_refresh_layout_titlebar_0", com.up.liberlive_c1.R.layout.base_refresh_layout_titlebar);
      sKeys.put("layout/base_refresh_viewpager_0", com.up.liberlive_c1.R.layout.base_refresh_viewpager);
      sKeys.put("layout/dg_bottom_0", com.up.liberlive_c1.R.layout.dg_bottom);
      sKeys.put("layout/dg_custom_0", com.up.liberlive_c1.R.layout.dg_custom);
      sKeys.put("layout/dg_custom_center_0", com.up.liberlive_c1.R.layout.dg_custom_center);
      sKeys.put("layout/dg_loading_0", com.up.liberlive_c1.R.layout.dg_loading);
      sKeys.put("layout/empty_view_25_0", com.up.liberlive_c1.R.layout.empty_view_25);
      sKeys.put("layout/empty_view_50_0", com.up.liberlive_c1.R.layout.empty_view_50);
      sKeys.put("layout/item_arch_photo_0", com.up.liberlive_c1.R.layout.item_arch_photo);
      sKeys.put("layout/item_dg_bottom_0", com.up.liberlive_c1.R.layout.item_dg_bottom);
      sKeys.put("layout/layout_status_0", com.up.liberlive_c1.R.layout.layout_status);
      sKeys.put("layout/titlebar_0", com.up.liberlive_c1.R.layout.titlebar);
    }
  }
}
