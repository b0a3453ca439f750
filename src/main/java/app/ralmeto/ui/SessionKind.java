/*
 * Two session kinds; getEntries returns an EnumEntries list built once from values(), in
 * declaration order.
 */
package app.ralmeto.ui;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SessionKind {
    TELTAZA,
    PUJA;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
