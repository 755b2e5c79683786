/*
 * Play-screen configuration dialog with two six-row columns, shown beside a list of six row
 * labels. The recommended column is filled from the song details and the custom column from the
 * device setting. Tapping a column's row or its tab selects that column, rebinds both columns,
 * swaps the tab backgrounds and tells callback which was chosen. A LiveEventBus key event caches
 * the key and retints only the selected column. setData uses the adapters and style maps built in
 * initView, so initView must run first.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.ChordEntity;
import com.up.liberlive_c1.vo.DeviceSettingEntity;
import com.up.liberlive_c1.vo.PickStyleVo;
import com.up.liberlive_c1.vo.SongDetailsVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.CacheManager;
import app.chord.ui.ChordHelper;
import app.chord.ui.RecyclerAnimHelper;
import app.context.AppContext;
import app.databinding.ChordItemBinding;
import app.databinding.ChordTextItemBindingBase;
import app.databinding.ConfigPanelBindingBase;
import app.databinding.TitleTextBinding;
import app.recycler.BaseBindingAdapter;
import app.listener.ItemClickListener;
import app.ui.dialog.BaseDataBindingDialog;

/**
 * 播放界面配置弹窗
 */
public class MusicConfigDialog extends BaseDataBindingDialog {

   public ConfigPanelBindingBase binding;
   /**
    * Recommended column adapter; it is installed on the view named customList.
    */
   public RecommendedChordAdapter recommendedAdapter;
   /**
    * Custom column adapter; it is installed on the view named recommendedList.
    */
   public CustomChordAdapter customAdapter;
   public BaseBindingAdapter<String, TitleTextBinding> itemAdapter;
   /**
    * Set only by setData; the key event does not change it. The apply methods below therefore
    * reapply the key last given to setData.
    */
   public String currentKey;
   public ChordConfigCallback callback;
   /**
    * Read from the cache in initView and may be null; styleName then shows raw codes.
    */
   public LinkedTreeMap<String, PickStyleVo> drumStyleMap;
   public LinkedTreeMap<String, PickStyleVo> pickStyleMap;
   public SongDetailsVo songDetails;
   public DeviceSettingEntity deviceSetting;

   public MusicConfigDialog(@NonNull final Context context) {
      super(context);

   }

   @Override
   public void initView() {
      this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_music_config, null, false);
      setContentView(binding.getRoot());
      // Tied to the hosting activity's lifecycle, so it is removed when that activity is destroyed;
      // it reads recommendedAdapter and customAdapter, which are assigned further down this method.
      LiveEventBus.get("event_current_key", String.class).observe((LifecycleOwner) context, new Observer<String>() {
         // For each key event, the key is cached and becomes the background. Only the selected
         // column gets the new key and tab tint; the other keeps its old key until an apply method
         // selects it.
         @Override
         public void onChanged(final String key) {
            //缓存
            CacheManager.getInstance().put("key_device_level", key);
            binding.setBackgroundUrl(key);
            // 按当前选中的模块刷新背景和和弦
            if (recommendedAdapter.selected) {
               // 更新推荐和弦页面的bg
               binding.recommendedTab.setBackground(ChordHelper.getRecommendedBgDrawable(key));
               recommendedAdapter.key = key;
               // Rebinds rows 0 to 5, the six rows setData builds, so bind recomputes each row's
               // chordText from the new key.
               recommendedAdapter.notifyItemRangeChanged(0, 6);
            } else {
               // 如果自定义和弦模块可见,则刷新自定义和弦模块
               binding.customTab.setBackground(ChordHelper.getChordBgDrawable(key));
               customAdapter.key = key;
               customAdapter.notifyItemRangeChanged(0, 6);
            }
         }
      });

      // The anonymous TypeToken subclass captures the full generic type LinkedTreeMap<String,
      // PickStyleVo>, which a class literal cannot express. It is shared by both cache reads.
      Type type = new TypeToken<LinkedTreeMap<String, PickStyleVo>>() {

      }.getType();
      drumStyleMap = CacheManager.getInstance().get("drum_style_map", type);
      pickStyleMap = CacheManager.getInstance().get("pick_style_map", type);
      binding.closeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(final View v) {
            dismiss();
         }
      });
      binding.backstageButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(final View v) {
            // Dismisses first, then posts event_play_close with the event name itself as the
            // payload.
            dismiss();
            // 页面关闭
            LiveEventBus.get("event_play_close").post("event_play_close");
         }
      });

      binding.customList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
      this.recommendedAdapter = new RecommendedChordAdapter(R.layout.item_config_recommended);
      binding.customList.setAdapter(this.recommendedAdapter);
      // Item animations are turned off for this list, as they are for the other chord list.
      RecyclerAnimHelper.disableItemAnimations(binding.customList);
      // A tap on any row selects the whole recommended column; the position is ignored.
      this.recommendedAdapter.onItemClickListener = new ItemClickListener() {
         @Override
         public void onItemClick(final BaseBindingAdapter<?, ?> adapter, final View view, final int position) {
            applyRecommendedChord(MusicConfigDialog.this);
         }
      };

      binding.itemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
      this.itemAdapter = new KeyItemAdapter(this, R.layout.item_config_item);
      binding.itemList.setAdapter(itemAdapter);
      // Labels follow the same order as the rows setData builds, so label i sits beside row i of
      // each column.
      String[] items = {AppContext.getString(R.string.KEY), AppContext.getString(R.string.TEMPO), AppContext.getString(R.string.DRUM_A), AppContext.getString(R.string.DRUM_B), AppContext.getString(R.string.PICK_A), AppContext.getString(R.string.PICK_B)};
      this.itemAdapter.setList(Arrays.asList(items));

      binding.recommendedList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
      this.customAdapter = new CustomChordAdapter(R.layout.item_config_custom);
      binding.recommendedList.setAdapter(customAdapter);
      RecyclerAnimHelper.disableItemAnimations(binding.recommendedList);
      this.customAdapter.onItemClickListener = new ItemClickListener() {
         @Override
         public void onItemClick(final BaseBindingAdapter<?, ?> adapter, final View view, final int position) {
            applyCustomChord(MusicConfigDialog.this);
         }
      };
      binding.customTab.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(final View v) {
            // The tap needs at least two custom rows, because applyCustomChord reads row 1 for the
            // callback; with zero or one row it is ignored.
            if (customAdapter.data.size() <= 1) {
               return;
            }
            applyCustomChord(MusicConfigDialog.this);
         }
      });
      binding.recommendedTab.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(final View v) {
            applyRecommendedChord(MusicConfigDialog.this);
         }
      });
   }

   /**
    * Fills the recommended column from the song and the custom column from the instrument's
    * setting, row by row as the labels: key, tempo, drum A, drum B, pick A, pick B.
    */
   public void setData(SongDetailsVo songDetails, String key, DeviceSettingEntity deviceSetting) {
      this.songDetails = songDetails;
      this.currentKey = key;
      this.deviceSetting = deviceSetting;
      // The key is given to both adapters here, whichever column is selected.
      binding.setBackgroundUrl(key);
      recommendedAdapter.key = key;
      customAdapter.key = key;
      // A column whose source is null keeps an empty list, so it shows no rows.
      List<ChordEntity> recommended = new ArrayList<>();
      if (songDetails != null) {
         // The tone goes through ChordHelper.getNoteName; the tempo is used as it is.
         recommended = rows(ChordHelper.getNoteName(songDetails.getTone()), songDetails.getTempo(),
               styleName(drumStyleMap, songDetails.getRhythmic_drum_A()), styleName(drumStyleMap, songDetails.getRhythmic_drum_B()),
               styleName(pickStyleMap, songDetails.getRhythmic_pattern_A()), styleName(pickStyleMap, songDetails.getRhythmic_pattern_B()));
      }
      List<ChordEntity> custom = new ArrayList<>();
      if (deviceSetting != null) {
         // Row 1 of this column is the setting's bpm, which applyCustomChord later passes to
         // callback.
         custom = rows(ChordHelper.getNoteName(deviceSetting.getKey()), deviceSetting.getBpm(),
               styleName(drumStyleMap, deviceSetting.getDrum_code0()), styleName(drumStyleMap, deviceSetting.getDrum_code1()),
               styleName(pickStyleMap, pickKey(deviceSetting.getPick0_style(), deviceSetting.getPick0_type())),
               styleName(pickStyleMap, pickKey(deviceSetting.getPick1_style(), deviceSetting.getPick1_type())));
      }
      recommendedAdapter.setList(recommended);
      customAdapter.setList(custom);
   }

   public void setCallback(ChordConfigCallback callback) {
      this.callback = callback;
   }

   /**
    * Builds one ChordEntity per argument, in argument order, with only content set. A null
    * argument gives a row with null content. rows("C", "120") gives two rows.
    */
   public static List<ChordEntity> rows(String... contents) {
      List<ChordEntity> rows = new ArrayList<>();
      for (String content : contents) {
         ChordEntity row = new ChordEntity();
         row.content = content;
         rows.add(row);
      }
      return rows;
   }

   /**
    * The style's name in the app's language, or the code itself when the style map lacks it.
    */
   public String styleName(LinkedTreeMap<String, PickStyleVo> map, String code) {
      // Returns the code unchanged when there is no map, no code or no entry: a map lacking "12"
      // gives back "12", and a null code gives null.
      if (map == null || code == null || !map.containsKey(code)) {
         return code;
      }
      // Any locale whose language is zh, whatever its region, gets getName; every other language
      // gets getName_en.
      boolean zh = "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
      return zh ? map.get(code).getName() : map.get(code).getName_en();
   }

   /**
    * Pick style map key: the style followed by the two-digit type ("3" and "5" give "305").
    */
   public static String pickKey(String style, String type) {
      // A null type gives null, which styleName passes through. A two-character type is appended
      // as is: "3" and "12" give "312".
      return type == null ? null : type.length() == 1 ? style + "0" + type : style + type;
   }

   /**
    * 推荐和弦模块
    */
   public static void applyRecommendedChord(final MusicConfigDialog dg) {
      // 更新推荐和弦模块
      dg.recommendedAdapter.key = dg.currentKey;
      // Both adapters are rebound so the highlight moves from one column to the other.
      dg.recommendedAdapter.selected = true;
      dg.recommendedAdapter.notifyItemRangeChanged(0, 6);

      // 隐藏自定义的和弦
      dg.customAdapter.selected = false;
      dg.customAdapter.notifyItemRangeChanged(0, 6);

      dg.binding.setExpanded(true);
      dg.binding.recommendedTab.setBackground(ChordHelper.getRecommendedBgDrawable(dg.currentKey));
      // The unselected tab gets its background for an empty key.
      dg.binding.customTab.setBackground(ChordHelper.getChordBgDrawable(""));
      // 应用歌曲推荐的配置

      if (dg.callback != null) {
         // Applied only when a callback has been set through setCallback.
         dg.callback.onRecommendedSelected();
      }
   }

   /**
    * 自定义和弦模块
    */
   public static void applyCustomChord(MusicConfigDialog dg) {
      // Only the custom adapter's key is refreshed here; the recommended one keeps its last key.
      dg.customAdapter.key = dg.currentKey;
      dg.recommendedAdapter.selected = false;
      dg.recommendedAdapter.notifyItemRangeChanged(0, 6);
      dg.customAdapter.selected = true;
      dg.customAdapter.notifyItemRangeChanged(0, 6);
      dg.binding.setExpanded(false);
      dg.binding.recommendedTab.setBackground(ChordHelper.getRecommendedBgDrawable(""));
      dg.binding.customTab.setBackground(ChordHelper.getChordBgDrawable(dg.currentKey));

      // 应用自定义的和弦
      if (dg.callback != null) {
         // Row 1 is the second row setData builds, the device setting's bpm. The call throws
         // IndexOutOfBoundsException when fewer than two rows are present.
         dg.callback.onCustomSelected(dg.customAdapter.data.get(1).content);
      }
   }

   public static class RecommendedChordAdapter extends BaseBindingAdapter<ChordEntity, ChordItemBinding> {

      /**
       * One flag for the whole adapter, so all six rows highlight or clear together.
       */
      public boolean selected = false;
      public String key;

      public RecommendedChordAdapter(final int layout) {
         super(layout);
      }

      @Override
      public void bind(final ViewDataBinding binding, final ChordEntity item, final int i) {
         ChordItemBinding chordItemBinding = (ChordItemBinding) binding;
         chordItemBinding.setSelected(selected);
         // Every row gets the same chordText, the note name of key, recomputed on each bind.
         item.chordText = ChordHelper.getNoteName(key);
         chordItemBinding.setChord(item);
      }
   }

   /**
    * Custom column adapter; selected and key play the same roles as in RecommendedChordAdapter.
    */
   public static class CustomChordAdapter extends BaseBindingAdapter<ChordEntity, ChordTextItemBindingBase> {

      public CustomChordAdapter(final int layout) {
         super(layout);
      }

      public boolean selected;
      public String key;

      @Override
      public void bind(final ViewDataBinding binding, final ChordEntity item, final int i) {
         ChordTextItemBindingBase chordItemBinding = (ChordTextItemBindingBase) binding;
         chordItemBinding.setChord(item);
         item.chordText = ChordHelper.getNoteName(key);
         // The selected flag drives the highlight of every row.
         chordItemBinding.setHighlighted(selected);
      }
   }

   /**
    * onRecommendedSelected fires when the recommended column is selected. onCustomSelected
    * receives the content of custom row 1, which setData fills with the device setting's bpm.
    */
   public interface ChordConfigCallback {
      void onRecommendedSelected();

      void onCustomSelected(String tempo);
   }
}
