/*
 * Runs at launch: requests the drum and pick style lists through PickViewModel. If the privacy
 * agreement was accepted before, it then schedules DelayedMainLaunch after one second; otherwise
 * it shows a privacy dialog whose buttons are handled by SplashDismissClickListener and
 * AgreePrivacyClickListener. initView hides the system navigation bar by making its background
 * view invisible and setting immersive flags on the decor view.
 */
package com.up.liberlive_c1.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.cache.CacheManager;

import com.blankj.utilcode.util.Utils;
import com.up.liberlive_c1.R;
import com.altavex.arch.base.activity.BaseViewModelActivity;

import app.databinding.BaseBinding;

import app.dialog.PrivacyDialog;

import java.util.Objects;

import app.ui.AgreePrivacyClickListener;
import app.ui.DelayedMainLaunch;
import app.ui.SplashDismissClickListener;

import app.viewmodel.DrumStyleCallback;
import app.viewmodel.PickStyleCallback;
import app.viewmodel.PickViewModel;

public class SplashActivity extends BaseViewModelActivity<BaseBinding, PickViewModel> {
    /**
     * Start index of the decor child scan in initView.
     */
    public static final int INITIAL_VALUE = 0;
    @Override
    public void loadData() {
        super.loadData();

        // Both style requests go out before the privacy check, so they run whether or not the
        // dialog is shown.
        viewModel.api.getDrumStyleList().enqueue(new DrumStyleCallback(viewModel));
        viewModel.api.getPickStyleList().enqueue(new PickStyleCallback(viewModel));

        // The flag is read from the cache with false as the default, so a first launch always
        // shows the dialog.
        if (CacheManager.getInstance().getBoolean("IS_AGREE_PRIVACY", false)){
            // The launch waits 1000 ms on a Handler bound to the current thread's looper.
            new Handler().postDelayed(new DelayedMainLaunch(this), 1000L);
        } else {
            PrivacyDialog privacyDialog=new PrivacyDialog(this);
            // Back presses and outside touches cannot close the dialog, so it closes only through
            // its own controls.
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setCancelable(false);
            String title=getString(R.string.privacy_agreement);
            privacyDialog.titleView.setText(title);
            String cancelTitle=getString(R.string.cancel_and_exit);
            privacyDialog.negativeButton.setText(cancelTitle);
            privacyDialog.negativeButton.setOnClickListener(new SplashDismissClickListener(this, privacyDialog));
            String confirmTitle=getString(R.string.agree_and_continue);
            privacyDialog.positiveButton.setText(confirmTitle);
            privacyDialog.positiveButton.setOnClickListener(new AgreePrivacyClickListener(this,privacyDialog));
            privacyDialog.show();
        }
    }

    @Override
    public Class<PickViewModel> getViewModelClass() {
        return PickViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
    @Override
    public void initView() {
        super.initView();
        final Activity activity=Objects.requireNonNull(
                currentActivity,
                "Argument " + "'activity' of type Activity (#0 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it"

        );
        final Window window=Objects.requireNonNull(
                activity.getWindow(),
                "Argument " + "'window' of type Window (#0 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it"

        );
        ViewGroup vp = (ViewGroup) window.getDecorView();
        for (int i = INITIAL_VALUE, childCount = vp.getChildCount(); i < childCount; i++) {
            View c = vp.getChildAt(i);
            int id = c.getId();
            // Views without an id are skipped.
            if (id == View.NO_ID) continue;
            String resName;
            try {
                // A view whose id is not a resource entry makes getResourceEntryName throw; the
                // catch turns that into an empty name, which matches nothing below.
                resName = Utils.getApp().getResources().getResourceEntryName(id);
            } catch (Exception e) {
                resName = "";
            }
            // Only the navigation bar background view is hidden, and other decor children keep
            // their visibility.
            if ("navigationBarBackground".equals(resName)) {
                c.setVisibility(View.INVISIBLE);
            }
        }
        int uiVisibility = vp.getSystemUiVisibility();
        // The new flags are OR-ed into the existing ones so earlier flags survive; immersive
        // sticky lets a swipe show the bar briefly before it hides again.
        vp.setSystemUiVisibility(uiVisibility |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }
}
