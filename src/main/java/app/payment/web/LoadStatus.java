/*
 * Three load states in declaration order: PROCESSING, SUCCESS, FAILED. getEntries returns the
 * entry list, built once from values() when the class initializes.
 */
package app.payment.web;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum LoadStatus {
    PROCESSING,
    SUCCESS,
    FAILED;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final LoadStatusCompanion Companion = new LoadStatusCompanion();

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
