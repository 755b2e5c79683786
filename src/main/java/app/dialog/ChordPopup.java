/*
 * Thin subclass of ChordSelectorPopup that passes the activity, anchor view and width straight to
 * it and declares a single-wheel binding field.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import app.databinding.WheelSingleBaseBinding;

public class ChordPopup extends app.ui.dialog.ChordSelectorPopup {

   public WheelSingleBaseBinding binding;

   /**
    * 创建选择和弦弹窗
    *
    * @param activity 活动实例
    */
   public ChordPopup(final Activity activity, final View anchor, final int width) {
      super(activity, anchor, width);
   }
}
