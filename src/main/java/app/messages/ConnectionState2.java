package app.messages;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.d_2;

public enum ConnectionState2 {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    CONNECTION_LOST,
    DISCONNECTING;

    /**
     * Built once at class load in declaration order; reordering constants changes entry order.
     */
    private static final EnumEntries<app.messages.ConnectionState2> $ENTRIES = d_2.A(values());

    @NotNull
    public static EnumEntries<app.messages.ConnectionState2> getEntries() {
        return $ENTRIES;
    }
}
