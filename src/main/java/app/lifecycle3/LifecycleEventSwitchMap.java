/*
 * Builds a table from lifecycle event ordinal to a small case number so a switch can branch on
 * events: ON_START maps to 1, ON_STOP to 2, ON_DESTROY to 3, and every other event to 0.
 */
package app.lifecycle3;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$p_2;

    // Maps lifecycle event ordinals to switch case indices.
    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each assignment has its own try, so an event constant missing at run time leaves only
        // that slot at 0.
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$p_2 = mapping;
    }
}
