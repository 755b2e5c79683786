package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.shadow.ShadowViewDelegate;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the FAB's elevation and translationZ through a {@link StateListAnimator}.
 */
public class ElevatedFabImpl extends FloatingActionButtonImpl {
    public ElevatedFabImpl(
            FloatingActionButton fab,
            ShadowViewDelegate shadowViewDelegate) {
        super(fab, shadowViewDelegate);
    }

    /**
     * Reports the view's resting elevation; translationZ is not included.
     */
    @Override
    public float getElevation() {
        return view.getElevation();
    }

    /**
     * Builds one StateListAnimator and installs it on the button, replacing any animator set
     * earlier.
     */
    @Override
    public void onElevationsChanged(
            float elevation,
            final float hoveredFocusedTranslationZ,
            final float pressedTranslationZ) {
        // StateListAnimator runs the first entry whose state set matches, so the order of addState
        // calls decides priority. The pressed entry, which gets pressedTranslationZ, is checked
        // before the hovered-focused, focused and hovered ones.
        StateListAnimator stateListAnimator = new StateListAnimator();

        stateListAnimator.addState(
                FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, pressedTranslationZ));

        stateListAnimator.addState(
                FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));

        // Set elevation at once, then animate translationZ back to 0
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));

        // The current translationZ is read once, when this method runs. On these API levels this
        // extra step makes the release take 200 ms instead of 100.
        if (Build.VERSION.SDK_INT <= 24) {
            // Re-apply the current translationZ before it is animated to 0
            animators.add(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
                            .setDuration(100));
        }
        animators.add(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));
        set.playSequentially(animators.toArray(new Animator[0]));
        // The interpolator set on an AnimatorSet is passed on to every child animator.
        set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, set);

        // Added last, so it applies only when none of the earlier state sets match. Elevation and
        // translationZ then both go to 0.
        stateListAnimator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createShadowAnimator(0, 0));
        view.setStateListAnimator(stateListAnimator);

        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void updateFromViewRotation() {
    }

    @Override
    public void setRippleColor(ColorStateList backgroundTint) {
    }

    @Override
    public void onDrawableStateChanged(int[] stateSet) {
    }

    @Override
    public boolean shouldAddPadding() {
        return shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    /**
     * Uses the same two conditions as shouldAddPadding(). Example: a size of 56 gives an offset of
     * -28 on every side. Integer division truncates, so 55 gives -27.
     */
    @Override
    public void getPadding(Rect padding) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(padding);
        } else if (!shouldExpandBoundsForA11y()) {
            int offset = -view.getSizeDimension() / 2;
            padding.set(offset, offset, offset, offset);
        } else {
            padding.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onCompatShadowChanged() {
        updatePadding();
    }

    /**
     * Elevation jumps at once, while translationZ animates to its target over 100 ms in parallel.
     * "elevation" is looked up by property name on the view.
     */
    public final Animator createShadowAnimator(
            float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }
}
