/*
 * Builds two lookup tables at class initialization that turn an enum constant's ordinal into a
 * switch case number; constants not listed keep 0. Each assignment catches NoSuchFieldError, so a
 * constant absent at run time only leaves its slot 0.
 */
package app.livestream2;

import app.playback2.PlaybackState;
import live.model.PollingState;

public abstract class PlayerSwitchMaps {
    /**
     * Indexed by PlaybackState ordinal: Connecting maps to 1, Rebuffering to 2, Interrupted to 3
     * and Playing to 4.
     */
    public static final int[] $SwitchMap$liveplayer$PlayerState;
    /**
     * Indexed by PollingState ordinal: LOADER maps to 1, LIVE 2, PAUSED 3, COMPLETED 4, CANCELLED
     * 5, UNKNOWN 6 and UPCOMING 7. This numbering differs from PlaybackStateSwitchMap's table for
     * the same enum.
     */
    public static final int[] $SwitchMap$live$model$PollingState;

    static {
        int[] playerMap = new int[PlaybackState.values().length];
        try {
            playerMap[PlaybackState.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            playerMap[PlaybackState.Rebuffering.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            playerMap[PlaybackState.Interrupted.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            playerMap[PlaybackState.Playing.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$liveplayer$PlayerState = playerMap;
        int[] statusMap = new int[PollingState.values().length];
        try {
            statusMap[PollingState.LOADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[PollingState.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[PollingState.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[PollingState.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[PollingState.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[PollingState.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[PollingState.UPCOMING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$live$model$PollingState = statusMap;
    }
}
