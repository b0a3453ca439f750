/*
 * Builds a table from each LiveStreamStatus constant's ordinal to a fixed case number from 1 to 4,
 * so a switch over that status can branch on these small ints instead of on the ordinals.
 */
package app.json;

import stream.LiveStreamStatus;

public abstract class PlaybackStateMap {
    public static final int[] $SwitchMap$stream$LiveStreamStatus;

    static {
        // The array is sized from the enum at run time, and each lookup sits in its own try. A
        // constant missing at run time then throws NoSuchFieldError, which is swallowed, so its
        // slot stays 0 and the remaining entries are still filled.
        int[] map = new int[LiveStreamStatus.values().length];
        try {
            map[LiveStreamStatus.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LiveStreamStatus.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LiveStreamStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LiveStreamStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$stream$LiveStreamStatus = map;
    }
}
