/*
 * Enumerates four rise and set events for the sun and the moon.
 */
package app.calendar;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum AstronomicalEvent {
    SUNRISE,
    SUNSET,
    MOONRISE,
    MOONSET;

    /**
     * Built once from values(); getEntries always returns this same list.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
