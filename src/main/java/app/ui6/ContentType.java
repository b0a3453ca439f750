/*
 * Lists the two content kinds, music and task, with a list of entries built once.
 */
package app.ui6;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    MUSIC,
    TASK;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
