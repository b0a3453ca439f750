/*
 * Enumerates two recurrence kinds, each with a fixed display label, plus a cached entries list.
 */
package app.calendar;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum RecurrenceType {
    DAILY("Daily"),
    MONTHLY("Monthly");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Fixed per constant, so MONTHLY.getLabel() returns "Monthly".
     */
    @NotNull
    private final String label;

    RecurrenceType(String str) {
        this.label = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
