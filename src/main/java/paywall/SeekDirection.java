/*
 * Two seek directions, Rewind then Forward, also exposed as an entries list in declaration order.
 */
package paywall;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SeekDirection {
    Rewind,
    Forward;

    // Entries list built from values()
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
