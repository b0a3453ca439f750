package com.fennevia.v2.uicomponents.lightsweep;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import com.fennevia.v2.uicomponents.lightsweep.callback.ShineCallback;

/**
 * Runs the light sweep over a ShineView: each frame hands the animation's fraction to the view's
 * ShineCallback, and the end of the sweep to its onAnimationEnd. Written from its callers
 * (TempleToolsListFragment, FallbackShineAnimation), with only the members they call.
 */
public class ShineAnimator {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private ShineCallback callback;

    public ShineAnimator() {
        animator.addUpdateListener(a -> {
            if (callback != null) callback.onAnimationUpdate(a.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (callback != null) callback.onAnimationEnd();
            }
        });
    }

    public ShineAnimator setShineView(ShineView shineView) {
        callback = shineView instanceof ShineCallback ? (ShineCallback) shineView : null;
        if (callback != null) callback.setShineView(shineView);
        return this;
    }

    public ShineAnimator setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public ShineAnimator setRepeatCount(int count) {
        animator.setRepeatCount(count);
        return this;
    }

    public ShineAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public ShineAnimator start() {
        if (callback != null) callback.initSweepLight();
        animator.start();
        return this;
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public void cancel() {
        animator.cancel();
    }
}
