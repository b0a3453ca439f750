/*
 * Lists four sky events, sunrise, sunset, moonrise and moonset, and exposes them as an EnumEntries
 * list built once from values().
 */
package app.dashboard;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CelestialEvent {
    SUNRISE,
    SUNSET,
    MOONRISE,
    MOONSET;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
