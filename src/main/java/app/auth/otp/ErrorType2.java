package app.auth.otp;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ErrorType2 {
    CANCELLED,
    ERROR;

    /**
     * Built once from values(), so the entry list follows declaration order.
     */
    private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.A(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
