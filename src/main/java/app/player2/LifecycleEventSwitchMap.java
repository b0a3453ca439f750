/*
 * Builds a table from each Lifecycle.Event ordinal to a switch case number: ON_PAUSE 1, ON_STOP 2,
 * ON_START 3, ON_RESUME 4, and every other event 0.
 */
package app.player2;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {

    // Case index for each lifecycle event, used by switch statements over the event
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError, which is swallowed, so its
            // slot stays 0 instead of class initialization failing.
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
