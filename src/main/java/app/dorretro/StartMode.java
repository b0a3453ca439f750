/*
 * The two ways a playback task can start, AUTO or MANUAL, with the entries list built once and
 * cached.
 */
package app.dorretro;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum StartMode {
    AUTO,
    MANUAL;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private StartMode() {
    }

    @NotNull
    public static EnumEntries<StartMode> getEntries() {
        return ENTRIES;
    }
}
