// Stand-in for thekhaeng's PushDownAnim click effect (com.thekhaeng.pushdownanim), which the registry does not
// serve. Only the members this app calls: while a view is pressed it shrinks (by a scale factor, or by a fixed
// number of dp), it grows back on release, and the click goes to the listener as a plain click does.
package com.thekhaeng.pushdownanim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PushDownAnim {

    /** The scale given is the view's scale while pressed (0.97 shrinks it by 3%). */
    public static final int MODE_SCALE = 0;
    /** The scale given is how many dp the view's larger side shrinks by while pressed. */
    public static final int MODE_STATIC_DP = 1;
    public static final float DEFAULT_PUSH_SCALE = 0.97f;
    public static final long DEFAULT_PUSH_DURATION = 50;
    public static final long DEFAULT_RELEASE_DURATION = 125;
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private final View[] views;
    private int mode = MODE_SCALE;
    private float scale = DEFAULT_PUSH_SCALE;
    private long durationPush = DEFAULT_PUSH_DURATION;
    private long durationRelease = DEFAULT_RELEASE_DURATION;
    private TimeInterpolator interpolatorPush = DEFAULT_INTERPOLATOR;
    private TimeInterpolator interpolatorRelease = DEFAULT_INTERPOLATOR;

    private PushDownAnim(View... views) {
        this.views = views;
        for (View view : views) {
            attach(view);
        }
    }

    public static PushDownAnim setPushDownAnimTo(View... views) {
        return new PushDownAnim(views);
    }

    public PushDownAnim setScale(int mode, float scale) {
        this.mode = mode;
        this.scale = scale;
        return this;
    }

    public PushDownAnim setDurationPush(long duration) {
        this.durationPush = duration;
        return this;
    }

    public PushDownAnim setDurationRelease(long duration) {
        this.durationRelease = duration;
        return this;
    }

    public PushDownAnim setInterpolatorPush(TimeInterpolator interpolator) {
        this.interpolatorPush = interpolator;
        return this;
    }

    public PushDownAnim setInterpolatorRelease(TimeInterpolator interpolator) {
        this.interpolatorRelease = interpolator;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attach(final View view) {
        // The touch listener only animates and never consumes the event, so the view's click still runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        animate(v, pressedScale(v), durationPush, interpolatorPush);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        animate(v, 1f, durationRelease, interpolatorRelease);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private float pressedScale(View view) {
        if (mode == MODE_SCALE) {
            return scale;
        }
        int side = Math.max(view.getWidth(), view.getHeight());
        if (side <= 0) {
            return 1f;
        }
        float px = scale * view.getResources().getDisplayMetrics().density;
        return Math.max(0f, (side - px) / side);
    }

    private static void animate(View view, float target, long duration, TimeInterpolator interpolator) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, target),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, target));
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        set.start();
    }
}
