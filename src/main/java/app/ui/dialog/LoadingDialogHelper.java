/*
 * Prepares a loading dialog and a spin animation for it, all in the constructor; nothing is shown
 * here. The dialog uses the dg_loading layout and wraps its content. It cannot be cancelled by a
 * back press or an outside touch, so code must dismiss it explicitly.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.up.liberlive_c1.R;

import app.binding.ImageTextBaseBinding;

public class LoadingDialogHelper {
    public ImageTextBaseBinding binding;
    public Animation spinAnimation;
    public Context context;
    public Dialog loadingDialog;

    public LoadingDialogHelper(Context context) {
        this.context = context;
        spinAnimation = AnimationUtils.loadAnimation(context, R.anim.dg_anim);
        // Linear interpolation keeps the animation's speed constant, with no easing at the start
        // or end.
        LinearInterpolator spinInterpolator = new LinearInterpolator();
        spinAnimation.setInterpolator(spinInterpolator);

        loadingDialog = new Dialog(context, R.style.loading_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dg_loading, null, false);

        loadingDialog.setContentView(binding.getRoot());
        // The window size is set after the content is attached, so the dialog wraps the inflated
        // layout.
        loadingDialog.getWindow().setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }
}
