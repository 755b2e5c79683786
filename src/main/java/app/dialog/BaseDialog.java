/*
 * Base for centred dialogs. The constructor applies the transparent dialog style and lets the
 * subclass build its content through setupContent. It then sizes the window and calls
 * onSetupFinished last.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.up.liberlive_c1.R;

/**
 * 基础弹窗类
 */
public abstract class BaseDialog extends Dialog {

   /**
    * 创建弹窗
    * @param context 上下文
    */
   public BaseDialog(@NonNull Context context) {
      super(context,R.style.DialogBgTran);
      // Runs inside this constructor, before any subclass field initializers, so an explicit
      // initializer on a subclass field would overwrite what setupContent assigned to it.
      setupContent(context);
      Window window = getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      // Width is 80% of the screen width; 1080 gives 864.
      lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
      lp.gravity = Gravity.CENTER;
      window.setAttributes(lp);
      onSetupFinished();
   }

   public abstract void setupContent(@NonNull Context context);

   /**
    * 在弹窗设置构建完成之后执行
    */
   public void onSetupFinished() {}
}
