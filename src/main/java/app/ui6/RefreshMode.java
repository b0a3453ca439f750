package app.ui6;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * How a refresh is applied: SOFT or IMMEDIATE.
 */
public enum RefreshMode {
    SOFT,
    IMMEDIATE;

    private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.A(values());
    @NotNull
    public static final RefreshModeCompanion Companion = new RefreshModeCompanion();

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
