/*
 * FrameLayout that declines every touch at each stage, returning false from dispatch, intercept
 * and handling.
 */
package app.components;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

// Never handles touch events, so they reach the views underneath.
public final class PassThroughFrameLayout extends FrameLayout {
    public PassThroughFrameLayout(final Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        return false;
    }

    /**
     * Returning false without calling super means the children of this layout never receive
     * touches either.
     */
    @Override
    public final boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        return false;
    }
}
