/*
 * Maps the name selected on the type wheel to a numeric code string, stores it on
 * ChordMappingDialog and sends the current root and type to its listener.
 */
package app.dialog;

import android.text.TextUtils;

import com.wx.wheelview.widget.WheelView;

public class ChordTypeSelectListener implements WheelView.OnWheelItemSelectedListener<Object> {

   public final ChordMappingDialog dialog;

   public ChordTypeSelectListener(ChordMappingDialog dialog) {

      this.dialog = dialog;
   }

   @Override
   public void onItemSelected(int index, Object o) {
      ChordMappingDialog dg = dialog;

      String typeName = dg.typeNames[index];

      String type;
      // Maj gives "0", m gives "1", 7 gives "2", m7 gives "3", maj7 gives "4" and add9 gives "5".
      // An empty name also gives "0", and any other name gives an empty string.
      if (TextUtils.equals("Maj", typeName)) {
         type = "0";// 三和弦
      } else if (TextUtils.equals("", typeName)) {
         type = "0";// 三和弦/Maj
      } else if (TextUtils.equals("m", typeName)) {
         type = "1";
      } else if (TextUtils.equals("7", typeName)) {
         type = "2";
      } else if (TextUtils.equals("m7", typeName)) {
         type = "3";
      } else if (TextUtils.equals("maj7", typeName)) {
         type = "4";
      } else if (TextUtils.equals("add9", typeName)) {
         type = "5";
      } else {
         type = "";
      }
      // Stored before notifying, so the callback and later root selections both see this type.
      dg.selectedType = type;

      if (dg.listener != null) {
         dg.listener.onChordChanged(dg.selectedRoot, dg.selectedType);
      }
   }
}
