/*
 * Four-constant enum whose EnumEntries list is built once from values() at class load and shared
 * by every getEntries call.
 */
package select;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SelectStatus {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private static final EnumEntries<SelectStatus> ENTRIES;

    @NotNull
    public static EnumEntries<SelectStatus> getEntries() {
        return ENTRIES;
    }

    static {
        final SelectStatus[] entries;
        entries = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }
}
