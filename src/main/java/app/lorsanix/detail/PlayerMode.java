/*
 * Three player modes in the order Waveform, Pause, Play; the entries list is built once from
 * values().
 */
package app.lorsanix.detail;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PlayerMode {
    Waveform,
    Pause,
    Play;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
