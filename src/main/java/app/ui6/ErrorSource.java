/*
 * Lists where an error came from (network, server, client or unknown), with a list of entries
 * built once.
 */
package app.ui6;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ErrorSource {
    NETWORK,
    SERVER,
    CLIENT,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
