/*
 * Enumerates three offering kinds and caches them once as the EnumEntries list that getEntries
 * returns.
 */
package search;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum OfferingType {
    OFFERING,
    PUJA,
    UNKNOWN;

    private static final EnumEntries<OfferingType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OfferingType> getEntries() {
        return entries;
    }
}
