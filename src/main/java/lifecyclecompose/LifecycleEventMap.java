/*
 * Filled once in a static initializer, with each entry written in its own try so a constant absent
 * from the runtime Lifecycle.Event is skipped instead of failing class loading.
 */
package lifecyclecompose;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle event ordinals to the case numbers used by switches over events.
public abstract class LifecycleEventMap
{
    /**
     * Indexed by Event.ordinal(). Events other than start, stop, resume and pause read 0, so
     * ON_CREATE maps to 0 while ON_RESUME maps to 3.
     */
    public static final int[] EVENT_MAP;

    static {
        final int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        EVENT_MAP = map;
    }
}
