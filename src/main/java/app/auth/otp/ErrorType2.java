/*
 * Two-value enum, CANCELLED or ERROR, whose constants are also exposed as a Kotlin EnumEntries
 * list built once from values().
 */
package app.auth.otp;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ErrorType2 {
    CANCELLED,
    ERROR;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
