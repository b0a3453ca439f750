/*
 * Maps Orientation ordinals to switch cases: Vertical to 1, Horizontal to 2, and any other slot to
 * 0.
 */
package app.gesture2;

import androidx.compose.foundation.gestures.Orientation;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$app$gesture2$Orientation;

    static {
        int[] is = new int[Orientation.values().length];
        // Catching NoSuchFieldError lets the table build even if the runtime enum lacks a
        // constant; that slot stays 0.
        try {
            is[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gesture2$Orientation = is;
    }
}
