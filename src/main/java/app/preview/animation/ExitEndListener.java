package app.preview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;

import com.luck.picture.lib.magical.OnMagicalViewCallback;

/**
 * 退场动画
 */
public class ExitEndListener extends AnimatorListenerAdapter {
    public final MagicalView view;

    public ExitEndListener(MagicalView view) {
        this.view = view;
    }

    /**
     * onAnimationEnd also runs after a cancel. The callback must be an OnMagicalViewCallback or the
     * cast throws. With no callback set, nothing happens.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        OnMagicalViewCallback callback = (OnMagicalViewCallback) MagicalViewMembers.get(view, "onMagicalViewCallback");
        if (callback != null) {
            callback.onMagicalViewFinish();
        }
    }
}
