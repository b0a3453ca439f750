/*
 * Two-valued status whose EnumEntries are built once in the static initializer from values().
 * getEntries hands back that same stored object each time.
 */
package puja.form;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ServiceabilityStatus {
    NotServiceable,
    Invalid;
    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntries<ServiceabilityStatus> getEntries() {
        return $ENTRIES;
    }
}
