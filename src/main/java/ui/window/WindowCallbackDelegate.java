/*
 * Wraps a Window.Callback and hands each callback defined here straight to the wrapped one,
 * returning its result unchanged. Every forward is final, so a subclass can change behaviour only
 * in Window.Callback methods this class does not define. The wrapped callback must be non-null,
 * since no forward checks it.
 */
package ui.window;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public abstract class WindowCallbackDelegate implements Window.Callback {
    /**
     * Fixed at construction, so the wrapper never switches targets.
     */
    public final Window.Callback delegate;

    public WindowCallbackDelegate(Window.Callback callback) {
        this.delegate = callback;
    }

    /**
     * A true result from the delegate marks the event consumed, and the caller stops dispatching
     * it.
     */
    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    /**
     * A false result from the delegate keeps the panel from being shown.
     */
    @Override
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return this.delegate.onCreatePanelMenu(i, menu);
    }

    /**
     * A null view from the delegate lets the window build its default panel content.
     */
    @Override
    public final View onCreatePanelView(int i) {
        return this.delegate.onCreatePanelView(i);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return this.delegate.onMenuItemSelected(i, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        return this.delegate.onMenuOpened(i, menu);
    }

    @Override
    public final void onPanelClosed(int i, Menu menu) {
        this.delegate.onPanelClosed(i, menu);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        this.delegate.onPointerCaptureChanged(hasCapture);
    }

    /**
     * A false result from the delegate suppresses display of the panel.
     */
    @Override
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return this.delegate.onPreparePanel(i, view, menu);
    }

    @Override
    public final void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int i) {
        this.delegate.onProvideKeyboardShortcuts(list, menu, i);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    /**
     * A null ActionMode from the delegate lets the system start its default action mode.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    /**
     * Passes the search event through untouched; the no-argument overload forwards separately.
     */
    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    /**
     * Same as the one-argument form, but also passes the requested action mode type through.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return this.delegate.onWindowStartingActionMode(callback, i);
    }
}
