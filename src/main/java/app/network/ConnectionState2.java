/*
 * Connection status with two constants, ONLINE and OFFLINE, whose list form is built once from
 * values() and returned by getEntries on every call.
 */
package app.network;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ConnectionState2 {
    ONLINE,
    OFFLINE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
