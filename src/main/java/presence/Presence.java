/*
 * Four-constant enum whose EnumEntries list is built once from values() at class load and returned
 * as the same instance on every getEntries call.
 */
package presence;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum Presence {
    PRESENT,
    ABSENT,
    PRESENT_OPTIONAL,
    ABSENT_OPTIONAL;

    private static final EnumEntries<Presence> ENTRIES;

    @NotNull
    public static EnumEntries<Presence> getEntries() {
        return ENTRIES;
    }

    static {
        final Presence[] entries;
        entries = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }
}
