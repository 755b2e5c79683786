/*
 * Handles a selection on ChordMappingDialog's root wheel by storing the chosen root's code and
 * notifying the dialog's listener.
 */
package app.dialog;

import com.wx.wheelview.widget.WheelView;

import app.chord.model.ChordInfo;
import app.chord.ui.ChordHelper;

public class ChordRootSelectListener implements WheelView.OnWheelItemSelectedListener {

   public final ChordMappingDialog dialog;

   public ChordRootSelectListener(ChordMappingDialog dialog) {

      this.dialog = dialog;
   }

   @Override
   public void onItemSelected(final int i, final Object o) {
      ChordMappingDialog dg = dialog;

      // The wheel position i is used directly as an index into rootNames.
      String name = dg.rootNames[i];

      ChordInfo info = ChordHelper.findChord(name);

      // A found chord with code 3 gives "3"; a name ChordHelper cannot find gives an empty string.
      dg.selectedRoot = info != null ? info.code + "" : "";

      if (dg.listener != null) {
         dg.listener.onChordChanged(dg.selectedRoot, dg.selectedType);
      }
   }
}
