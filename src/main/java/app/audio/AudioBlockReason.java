/*
 * Defines four fixed reason constants and exposes them as an ordered entries list built once from
 * values().
 */
package app.audio;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum AudioBlockReason {
    ALLOWED,
    TASK_AUDIO,
    OTHER_AUDIO,
    ALREADY_PLAYED;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
