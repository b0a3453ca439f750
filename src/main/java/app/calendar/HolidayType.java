/*
 * Enumerates two holiday kinds, each carrying a fixed display label, plus a cached entries list.
 */
package app.calendar;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum HolidayType {
    HOLIDAY("Holiday"),
    BANK_HOLIDAY("Bank Holiday");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Set once per constant, so BANK_HOLIDAY always reports "Bank Holiday" from getLabel.
     */
    @NotNull
    private final String label;

    HolidayType(String str) {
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
