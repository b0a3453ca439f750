/*
 * Declares three timer states, Countdown, Active and Expired, and exposes them through getEntries
 * as a list built once from values().
 */
package app.coroutines2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TimerState {
    Countdown,
    Active,
    Expired;
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
