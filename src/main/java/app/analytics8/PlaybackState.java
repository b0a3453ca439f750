/*
 * Six playback states, from NULL through ERROR, in ordinal order. getEntries returns them as a
 * Kotlin EnumEntries list built once at class load.
 */
package app.analytics8;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlaybackState {
    NULL,
    LOADING,
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
