/*
 * Builds, at class load, a table from Lifecycle.Event ordinals: ON_PAUSE maps to 1, ON_RESUME to
 * 2, and every other event to 0.
 */
package app.components;

import androidx.lifecycle.Lifecycle;

// Maps enum ordinals to the case labels used by switch statements.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is swallowed and that slot
        // stays 0.
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
