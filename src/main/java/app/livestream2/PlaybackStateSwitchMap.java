/*
 * Lookup table from PollingState ordinal to a switch case number: COMPLETED maps to 1, CANCELLED
 * to 2, PAUSED to 3 and LIVE to 4, and every other constant to 0.
 */
package app.livestream2;

import live.model.PollingState;

public abstract class PlaybackStateSwitchMap {
    public static final int[] $SwitchMap$live$model$PollingState;

    static {
        int[] map = new int[PollingState.values().length];
        // Each assignment catches NoSuchFieldError, so a constant missing at run time leaves its
        // slot 0 instead of failing class initialization.
        try {
            map[PollingState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PollingState.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PollingState.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PollingState.LIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$live$model$PollingState = map;
    }
}
