// Stand-in for the ripple indicator of EudyContreras' Indicator Effect library (com.eudycontreras.indicatoreffectlib),
// which the registry does not serve. Only the members this app calls; it holds the settings, lays itself over
// its target while started, reports a click on it, and ends on its own after the timeout. It draws no ripple.
package com.eudycontreras.indicatoreffectlib.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorView extends View {

    /** Ripple events; the end of the ripple (timeout) is the one to implement, a click is optional. */
    public interface OnIndicatorActionListener {
        default void onIndicatorClick(IndicatorView view) {
        }

        void onIndicatorEnd();
    }

    private final ViewGroup parent;
    private OnIndicatorActionListener listener;
    private View target;
    private float targetScale = 1f;
    private float targetPivot = 0.5f;

    private int indicatorType;
    private int indicatorCount;
    private int indicatorColor;
    private int indicatorStrokeColor;
    private int indicatorColorStart;
    private int indicatorColorEnd;
    private int indicatorRepeats;
    private int indicatorRepeatMode;
    private int indicatorTimeout;
    private float indicatorMinOpacity;
    private float indicatorMaxOpacity;
    private float indicatorStrokeWidth;
    private float offsetY;
    private long indicatorDuration;
    private long revealDuration;
    private boolean showBorderStroke;
    private boolean useColorInterpolation;
    private boolean animationRunning;

    /** Ends the indicator once its timeout has passed; callers remove it from the handler after a click. */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable = () -> {
        stopIndicatorAnimation();
        if (listener != null) {
            listener.onIndicatorEnd();
        }
    };

    public IndicatorView(Context context, ViewGroup parent) {
        super(context);
        this.parent = parent;
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onIndicatorClick(this);
            }
        });
    }

    public void setIndicatorType(int type) { indicatorType = type; }
    public void setIndicatorCount(int count) { indicatorCount = count; }
    public void setIndicatorColor(int color) { indicatorColor = color; }
    public void setIndicatorStrokeColor(int color) { indicatorStrokeColor = color; }
    public void setIndicatorColorStart(int color) { indicatorColorStart = color; }
    public void setIndicatorColorEnd(int color) { indicatorColorEnd = color; }
    public void setIndicatorRepeats(int repeats) { indicatorRepeats = repeats; }
    public void setIndicatorRepeatMode(int mode) { indicatorRepeatMode = mode; }
    public void setIndicatorTimeout(int timeoutMillis) { indicatorTimeout = timeoutMillis; }
    public void setIndicatorMinOpacity(float opacity) { indicatorMinOpacity = opacity; }
    public void setIndicatorMaxOpacity(float opacity) { indicatorMaxOpacity = opacity; }
    public void setIndicatorStrokeWidth(float width) { indicatorStrokeWidth = width; }
    public void setIndicatorDuration(long duration) { indicatorDuration = duration; }
    public void setRevealDuration(long duration) { revealDuration = duration; }
    public void setShowBorderStroke(boolean show) { showBorderStroke = show; }
    public void setUseColorInterpolation(boolean use) { useColorInterpolation = use; }
    public void setOffsetY(float offset) { offsetY = offset; }

    public void setOnIndicatorActionListener(OnIndicatorActionListener listener) {
        this.listener = listener;
    }

    /** The view the ripple surrounds, with the ripple's size relative to it and its pivot. */
    public void setTarget(View target, float scale, float pivot) {
        this.target = target;
        this.targetScale = scale;
        this.targetPivot = pivot;
    }

    public boolean isAnimationRunning() {
        return animationRunning;
    }

    /** Lays the indicator over its target in the parent and starts the timeout. */
    public void startIndicatorAnimation() {
        if (animationRunning) return;
        animationRunning = true;
        if (parent != null && getParent() == null) {
            int width = target != null ? Math.round(target.getWidth() * targetScale) : 0;
            int height = target != null ? Math.round(target.getHeight() * targetScale) : 0;
            parent.addView(this, new ViewGroup.LayoutParams(width, height));
            if (target != null) {
                setX(target.getX() + target.getWidth() * targetPivot - width / 2f);
                setY(target.getY() + target.getHeight() * targetPivot - height / 2f + offsetY);
            }
        }
        if (indicatorTimeout > 0) {
            timeoutHandler.postDelayed(timeoutRunnable, indicatorTimeout);
        }
    }

    /** Takes the indicator off its parent; a pending timeout is left for the caller to remove. */
    public void stopIndicatorAnimation() {
        if (!animationRunning) return;
        animationRunning = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
