/*
 * Holds a table indexed by Lifecycle.Event ordinal that maps ON_PAUSE to 1, ON_RESUME to 2 and
 * every other event to 0. Each catch lets class loading finish even if that constant is absent at
 * runtime.
 */
package app.analytics8;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$p_2;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$p_2 = ordinals;
    }
}
