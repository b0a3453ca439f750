/*
 * Two progress kinds, tasks completed and streak, exposed in declaration order through a Kotlin
 * EnumEntries list built once.
 */
package app.ui2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ProgressType {
    TASKS_COMPLETED,
    STREAK;

    private static final EnumEntries ENTRIES;

    static {
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }


    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
