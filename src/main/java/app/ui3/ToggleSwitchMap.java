/*
 * Builds the same ordinal lookup for PlaybackCommand as PlaybackSwitchMap: PLAY maps to 1, PAUSE
 * to 2, and any other constant stays 0.
 */
package app.ui3;

import playback.PlaybackCommand;

/* Maps PlaybackCommand ordinals to switch case numbers. */
public abstract class ToggleSwitchMap {
    public static final int[] $SwitchMap$playback$PlaybackCommand;

    static {
        int[] is = new int[PlaybackCommand.values().length];
        // Catching NoSuchFieldError lets class initialization continue when a constant is absent,
        // leaving its slot at 0.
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
