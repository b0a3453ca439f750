/*
 * Reacts to each frame of a value animation, and kind chooses the handler and how the five stored
 * objects are cast. Kind 0 forwards the display size, builder, view, two view dimensions and the
 * animator to the resizeable builder's update method. Any other kind blends between the default
 * colours of two colour lists by the animated value and applies the result as a fill colour. It
 * also tints the status bar foreground when its recorded colour matches, and passes the colour to
 * the lift-on-scroll listeners.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.moengage.core.internal.model.ViewDimension;
import com.moengage.inapp.internal.model.enums.DisplaySize;

import java.util.ArrayList;

import colors.ColorInterpolator;
import shape.TintHolder;

// Animation update listener shared by several owners; kind selects how the values are used.
public final class ResizeableAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ResizeableAnimationListener(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                ResizeableNudgeBuilder.onResizeAnimationUpdate((DisplaySize) this.first, (ResizeableNudgeBuilder) this.second, (View) this.third,
                        (ViewDimension) this.fourth, (ViewDimension) this.fifth, valueAnimator);
                return;
            }
            default: {
                final AppBarLayout appBarLayout = (AppBarLayout) this.first;
                final ColorStateList colorStateList = (ColorStateList) this.second;
                final ColorStateList colorStateList2 = (ColorStateList) this.third;
                final TintHolder tintHolder = (TintHolder) this.fourth;
                final Integer originalColor = (Integer) this.fifth;
                final ArrayList listeners = appBarLayout.liftOnScrollListeners;
                // The animator must yield a Float here or the cast throws; the blend runs between
                // the first list's default colour and the second's.
                final int i = ColorInterpolator.interpolate((Float) valueAnimator.getAnimatedValue(), colorStateList.getDefaultColor(), colorStateList2.getDefaultColor());
                tintHolder.setFillColor(ColorStateList.valueOf(i));
                if (appBarLayout.statusBarForeground != null) {
                    final Integer foregroundColor = appBarLayout.statusBarForegroundOriginalColor;
                    // The tint is applied only when the foreground's original colour equals the
                    // colour captured for this listener; a null recorded colour leaves the
                    // foreground untouched.
                    if (foregroundColor != null && foregroundColor.equals(originalColor)) {
                        appBarLayout.statusBarForeground.setTint(i);
                    }
                }
                // This runs on every frame, so the listeners track the blend as it progresses
                // rather than only seeing the end colour.
                if (!listeners.isEmpty()) {
                    // Each lift-on-scroll listener gets the blended colour while a fill colour is set.
                    for (final Object listener : listeners) {
                        if (tintHolder.state.fillColor != null) {
                            ((AppBarLayout.LiftOnScrollListener) listener).onUpdate(0, i);
                        }
                    }
                }
                return;
            }
        }
    }
}
