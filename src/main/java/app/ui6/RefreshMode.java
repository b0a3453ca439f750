/*
 * Lists the two refresh modes, soft and immediate, with a list of entries built once and a static
 * Companion instance.
 */
package app.ui6;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum RefreshMode {
    SOFT,
    IMMEDIATE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final RefreshModeCompanion Companion = new RefreshModeCompanion();

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
