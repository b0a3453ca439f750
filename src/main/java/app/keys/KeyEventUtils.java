/*
 * Static helpers that pack Android key codes into longs, classify key actions, and attach key
 * callbacks to a Modifier.
 */
package app.keys;

import android.view.KeyEvent;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class KeyEventUtils {

    // The Android key code goes into the upper 32 bits.
    public static final long fromKeyCode(int n) {
        // The mask stops a negative low part from sign-extending into the upper half. With
        // UNSPECIFIED at 0, code 4 becomes 17179869184.
        return (long) n << 32 | ((long) KeyCode.UNSPECIFIED & 0xFFFFFFFFL);
    }

    public static final long fromEvent(KeyEvent keyEvent) {
        return KeyEventUtils.fromKeyCode(keyEvent.getKeyCode());
    }

    /**
     * Maps ACTION_DOWN (0) to 2, ACTION_UP (1) to 1, and any other action to 0.
     */
    public static final int actionType(KeyEvent keyEvent) {
        int n = keyEvent.getAction();
        if (n != 0) {
            if (n != 1) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    public static final Modifier onKeyDown(Modifier modifier, Function1 function1) {
        return modifier.then(new KeyEventElement(function1, null));
    }

    public static final Modifier onKeyUp(Modifier modifier, Function1 function1) {
        return modifier.then(new KeyEventElement(null, function1));
    }
}
