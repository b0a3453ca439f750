package app.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Keeps parent views from stealing a gesture that begins on this view.
 */
public final class ParentTouchInterceptor implements View.OnTouchListener {
    public final boolean onTouch(View view, MotionEvent event) {
        // The request is made once at the start of each gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        // Consumes every event.
        return true;
    }
}
