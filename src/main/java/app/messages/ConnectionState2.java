/*
 * Lists six connection lifecycle states and exposes them through getEntries() as one EnumEntries
 * list, built once from values() when the enum class initializes.
 */
package app.messages;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ConnectionState2 {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    CONNECTION_LOST,
    DISCONNECTING;

    private static final EnumEntries<app.messages.ConnectionState2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<app.messages.ConnectionState2> getEntries() {
        return $ENTRIES;
    }
}
