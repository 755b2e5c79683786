/*
 * Two-button message dialog. setupContent inflates dialog_content and looks up the title, message
 * and button views, and the setters fill them in. setupContent runs from BaseDialog's constructor,
 * so the setters can be used as soon as the dialog exists.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.up.liberlive_c1.R;

public class MessageDialog extends BaseDialog {

   public TextView title;
   public TextView content;
   public TextView positiveButton;
   public TextView negativeButton;

   public MessageDialog(@NonNull Context context) {
      super(context);
   }

   @Override
   public void setupContent(@NonNull Context context) {
      setContentView(R.layout.dialog_content);
      title = findViewById(R.id.tv_title);
      content = findViewById(R.id.tv_content);
      positiveButton = findViewById(R.id.btn_positive);
      // Each view may be null if dialog_content lacks its id; the setters would then throw
      // NullPointerException.
      negativeButton = findViewById(R.id.btn_negative);
   }

   /**
    * 设置反面按钮的文字和点击事件
    * <br>
    * positiveButton 为正面按钮
    *
    * @param text 文字
    * @param positiveListener 点击后执行的命令
    */
   public void setNegativeButton(String text, View.OnClickListener positiveListener) {
      // Whatever the parameter is named, this listener is attached to the negative button.
      negativeButton.setText(text);
      negativeButton.setOnClickListener(positiveListener);
   }

   /**
    * The dialog's own title and text views, not the window title.
    */
   @Override
   public void setTitle(CharSequence text) {
      // Overrides Dialog.setTitle to write into the tv_title view.
      title.setText(text);
   }

   public void setContent(String text) {
      content.setText(text);
   }

   /**
    * A click runs only the given listener; the dialog stays open unless that listener dismisses
    * it.
    */
   public void setPositiveButton(String text, View.OnClickListener positiveListener) {
      positiveButton.setText(text);
      positiveButton.setOnClickListener(positiveListener);
   }
}
