/*
 * Two-wheel chord picker. The first wheel lists chord roots and the second lists chord types. Each
 * wheel has its own select listener, which turns the chosen name into a code and stores it on this
 * dialog. The listener then reports the current root and type pair to listener, when one is set.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.up.liberlive_c1.R;
import com.wx.wheelview.widget.WheelView;

import java.util.Arrays;

import app.context.AppContext;
import app.databinding.WheelPairBaseBinding;
import app.ui.dialog.BaseDataBindingDialog;
import com.wx.wheelview.adapter.ArrayWheelAdapter;

public class ChordMappingDialog extends BaseDataBindingDialog {
   public WheelPairBaseBinding binding;
   /**
    * Root code written by ChordRootSelectListener; stays null until the root wheel reports a
    * selection.
    */
   public String selectedRoot;
   /**
    * Type code, "0" to "5" or empty, written by ChordTypeSelectListener; stays null until the type
    * wheel reports.
    */
   public String selectedType;
   public ChordMappingListener listener;
   /**
    * The listeners index rootNames and typeNames directly with the wheel position. The lists given
    * to setWheelData must therefore be built from these same arrays, in the same order.
    */
   public String[] rootNames;
   public String[] typeNames;

   public ChordMappingDialog(final Context context) {
      super(context);
   }

   @Override
   public void initView() {
      this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dailog_chord_mapping, null, false);

      setContentView(binding.getRoot());
      rootNames = new String[]{"C"};
      // Order matters: position 0 is Maj and position 5 is add9, matching the codes
      // ChordTypeSelectListener assigns.
      typeNames = new String[]{"Maj", "m", "7", "m7", "maj7", "add9"};
      if (binding != null) {
         binding.wheelMain.setWheelAdapter(new ArrayWheelAdapter<>(context));
         binding.wheelMain.setWheelData(Arrays.asList(rootNames));
         binding.wheelMain.setWheelSize(7);

         // Unselected and selected text share size 26 and differ only in colour.
         WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
         style.backgroundColor = Color.TRANSPARENT;
         style.textColor = AppContext.getColor(R.color.c_555a64);
         style.selectedTextColor = AppContext.getColor(R.color.c_fff2f2f2);
         style.textSize = 26;
         style.selectedTextSize = 26;
         binding.wheelMain.setStyle(style);
         // Selecting a root updates selectedRoot and notifies listener with the current pair.
         binding.wheelMain.setOnWheelItemSelectedListener(new ChordRootSelectListener(this));
      }

      // 第二列 - 和弦类型
      if (binding != null) {
         // Same style as the first wheel, built again here, so a style change must be made in both
         // blocks.
         binding.wheelCable.setWheelAdapter(new ArrayWheelAdapter<>(context));
         binding.wheelCable.setWheelData(Arrays.asList(typeNames));
         binding.wheelCable.setWheelSize(7);
         WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
         style.backgroundColor = Color.TRANSPARENT;
         style.textColor = AppContext.getColor(R.color.c_555a64);
         style.selectedTextColor = AppContext.getColor(R.color.c_fff2f2f2);
         style.textSize = 26;
         style.selectedTextSize = 26;
         binding.wheelCable.setStyle(style);
         binding.wheelCable.setOnWheelItemSelectedListener(new ChordTypeSelectListener(this));
      }
   }

   @Override
   public void show() {
      super.show();
   }

   /**
    * root is the chord code as text, or empty when ChordHelper finds no chord. type is "0" to "5",
    * or empty. Either may be null if its wheel has not reported yet.
    */
   public interface ChordMappingListener {
      void onChordChanged(String root, String type);
   }
}
