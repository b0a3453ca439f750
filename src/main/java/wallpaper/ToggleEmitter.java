/*
 * Collects emitted numbers and writes each as an Integer into a state holder, but only while
 * updating is on and the lock is off.
 */
package wallpaper;

import app.compose4.MutableState2;

import dispatch.ValueCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ToggleEmitter implements ValueCollector {

    public final boolean shouldUpdate;
    public final boolean isLocked;
    public final MutableState2 state;

    public ToggleEmitter(boolean shouldUpdate, boolean isLocked,
                  MutableState2 state) {
        this.shouldUpdate = shouldUpdate;
        this.isLocked = isLocked;
        this.state = state;
    }

    @Override
    public final Object emit(Object plays, Continuation cont) {
        // Any Number is accepted and truncated to int, e.g. 3.7 becomes 3; a non-Number throws
        // ClassCastException.
        int intVal = ((Number) plays).intValue();

        if (shouldUpdate && !isLocked) {
            // The shared value is read but not used
            int shared = WallpaperScreensKt.sharedValue;
            Integer value = Integer.valueOf(intVal);
            state.setValue(value);
        }
        // Unit is returned directly, so emitting never suspends here.
        return Unit.INSTANCE;
    }
}
