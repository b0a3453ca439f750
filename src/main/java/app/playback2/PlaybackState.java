/*
 * Defines four playback status constants, from connecting to interrupted, with an entries list
 * cached once from values().
 */
package app.playback2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PlaybackState {
    Connecting,
    Playing,
    Rebuffering,
    Interrupted;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
