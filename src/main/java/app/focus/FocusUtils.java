/*
 * Links focus logic to Android views in three ways. It finds a view's focused rectangle relative
 * to a root view's window position. It requests focus on a view with an optional direction and a
 * previously focused rect. It also converts between six direction ints and View.FOCUS_* ints.
 * focusedBoundsIn writes into the two static buffers on every call, so calls to it must not
 * overlap.
 */
package app.focus;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidComposeView;

import l3.FloatRect;

public abstract class FocusUtils {
    /**
     * Shared scratch array that receives window locations, and each call overwrites its contents.
     */
    public static final int[] locationBuffer = new int[2];
    public static final Rect focusedRectBuffer = new Rect();

    // Focused rect of view, relative to the window position of root.
    public static final FloatRect focusedBoundsIn(View view, View root) {
        int[] location = FocusUtils.locationBuffer;
        view.getLocationInWindow(location);
        int viewX = location[0];
        int viewY = location[1];
        // This overwrites the buffer, which is why the view's x and y were copied out first.
        root.getLocationInWindow(location);
        int rootX = location[0];
        float offsetY = viewY - location[1];
        Rect rect = FocusUtils.focusedRectBuffer;
        view.getFocusedRect(rect);
        // Example: a view at window position (100, 200) and a root at (10, 50), with a focused
        // rect of left 5, top 7, width 30, height 20, gives left 95, top 157, right 125, bottom
        // 177.
        float left = (float) (viewX - rootX) + rect.left;
        float top = rect.top + offsetY;
        float right = rect.width() + left;
        float bottom = offsetY + rect.top + rect.height();
        return new FloatRect(left, top, right, bottom);
    }

    public static final boolean requestFocus(View view, Integer direction, Rect rect) {
        // With no direction, focus is requested with no direction or rect.
        if (direction == null) {
            return view.requestFocus();
        }
        if (!(view instanceof ViewGroup)) {
            return view.requestFocus(direction.intValue(), rect);
        }
        ViewGroup group = (ViewGroup) view;
        // A group that is already focused reports success without moving focus.
        if (group.isFocused()) {
            return true;
        }
        // A focusable group that holds no focus anywhere inside it takes focus itself.
        if (group.isFocusable() && !group.hasFocus()) {
            return group.requestFocus(direction.intValue(), rect);
        }
        if (view instanceof AndroidComposeView) {
            return ((AndroidComposeView) view).requestFocus(direction.intValue(), rect);
        }
        // With a rect, the search starts from that rect, and if nothing is found the group is
        // asked to take focus itself.
        if (rect != null) {
            View next = FocusFinder.getInstance().findNextFocusFromRect(group, rect, direction);
            if (next != null) {
                return next.requestFocus(direction.intValue(), rect);
            }
            return group.requestFocus(direction.intValue(), rect);
        }
        // Without a rect, the search starts from the currently focused descendant, or from nothing
        // if the group holds no focus.
        View focused = group.hasFocus() ? group.findFocus() : null;
        View next = FocusFinder.getInstance().findNextFocus(group, focused, direction);
        if (next != null) {
            return next.requestFocus(direction.intValue());
        }
        // If the search finds no view, the view itself is asked to take focus.
        return view.requestFocus(direction.intValue());
    }

    // Maps a focus direction to the matching View.FOCUS_* constant.
    public static final Integer toAndroidDirection(int direction) {
        // Pairs used here: 5→33, 6→130, 3→17, 4→66, 1→2, 2→1. toFocusDirection undoes each pair,
        // and any other input gives null.
        if (direction == 5) {
            return 33;
        }
        if (direction == 6) {
            return 130;
        }
        if (direction == 3) {
            return 17;
        }
        if (direction == 4) {
            return 66;
        }
        if (direction == 1) {
            return 2;
        }
        if (direction == 2) {
            return 1;
        }
        return null;
    }

    // Maps a View.FOCUS_* constant back to a focus direction.
    public static final FocusDirection toFocusDirection(int androidDirection) {
        // The nested checks handle 1→2, 2→1, 17→3, 33→5, 66→4, 130→6. For example, 130 passes
        // every inequality and reaches direction 6, while any other int returns null.
        if (androidDirection != 1) {
            if (androidDirection != 2) {
                if (androidDirection != 17) {
                    if (androidDirection != 33) {
                        if (androidDirection != 66) {
                            if (androidDirection != 130) {
                                return null;
                            }
                            return new FocusDirection(6);
                        }
                        return new FocusDirection(4);
                    }
                    return new FocusDirection(5);
                }
                return new FocusDirection(3);
            }
            return new FocusDirection(1);
        }
        return new FocusDirection(2);
    }

}
