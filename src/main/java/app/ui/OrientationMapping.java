/*
 * Builds a lookup table once, at class load, from Orientation ordinal to switch label. Vertical
 * maps to 1, Horizontal to 2, and any other ordinal stays 0.
 */
package app.ui;

import androidx.compose.foundation.gestures.Orientation;

/** Ordinal lookup table used by switches over {@link Orientation}. */
public abstract class OrientationMapping {
    public static final int[] $SwitchMap$app$execution$Orientation;

    static {
        int[] ordinals = new int[Orientation.values().length];
        // Each entry is guarded separately, so a missing enum constant leaves only its own slot at
        // 0 instead of failing class initialisation.
        try {
            ordinals[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$execution$Orientation = ordinals;
    }
}
