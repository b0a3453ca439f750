/*
 * Compose focus node that turns platform KeyEvents into calls on optional callbacks, wrapping each
 * event in ComposeKeyEvent first.
 */
package app.keys;

import android.view.KeyEvent;

import modifier.FocusNodeBase;

import kotlin.jvm.functions.Function1;

public final class KeyEventHandler extends FocusNodeBase implements KeyEventListener {
    public Function1 keyDownHandler;
    public Function1 keyUpHandler;

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        Function1 function1 = keyDownHandler;
        if (function1 != null) {
            // The handler must return a non-null Boolean: any other type throws
            // ClassCastException, and null throws NullPointerException on unboxing.
            return ((Boolean)function1.invoke(new ComposeKeyEvent(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent keyEvent) {
        Function1 function1 = keyUpHandler;
        if (function1 != null) {
            boolean bl = ((Boolean)function1.invoke(new ComposeKeyEvent(keyEvent))).booleanValue();
            return bl;
        }
        return false;
    }
}
