/*
 * Sets up a centred, title-less dialog whose content and click handlers belong to PlayMenuDialog.
 * Every concrete instance must therefore be a PlayMenuDialog, or the constructor's cast throws
 * ClassCastException. The constructor inflates the score layout and stores the binding on the
 * subclass. It then wires two text views to listeners that receive the dialog, and finally sizes
 * the window.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.up.liberlive_c1.R;

import app.databinding.ChordDiagramBinding;
import app.dialog.LibraryClickListener;
import app.dialog.LrcResetListener;
import app.dialog.PlayMenuDialog;

public abstract class BaseScoreDialog extends Dialog {


    public BaseScoreDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // This must run before setContentView, which the platform requires for window features.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // The content belongs to the concrete play menu dialog, which keeps the binding
        PlayMenuDialog dialog = (PlayMenuDialog) this;
        ChordDiagramBinding binding =
                DataBindingUtil.inflate(dialog.getLayoutInflater(),
                        R.layout.item_score_layout, null, false);
        dialog.binding = binding;
        dialog.setContentView(binding.getRoot());
        binding.exploreText.setOnClickListener(new LibraryClickListener(dialog));
        binding.replayText.setOnClickListener(new LrcResetListener(dialog));
        // Cleared padding lets the content fill the computed window width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 77 percent of the screen width, truncated to int; height follows the content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.77);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setWindowAnimations(R.style.AlphaInAndOutStyle);

    }
}
