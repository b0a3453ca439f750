package app.analytics8;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PlaybackState {
    NULL,
    LOADING,
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.A(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
