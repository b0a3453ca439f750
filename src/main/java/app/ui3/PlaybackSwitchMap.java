/*
 * Builds a lookup table indexed by PlaybackCommand ordinal that maps PLAY to 1, PAUSE to 2 and any
 * other constant to 0.
 */
package app.ui3;

import playback.PlaybackCommand;

/* Maps PlaybackCommand ordinals to switch case numbers. */
public abstract class PlaybackSwitchMap {
    public static final int[] $SwitchMap$playback$PlaybackCommand;

    static {
        int[] is = new int[PlaybackCommand.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
        try {
            is[PlaybackCommand.PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[PlaybackCommand.PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$playback$PlaybackCommand = is;
    }
}
