/*
 * The four task stages in declaration order, WELCOME, INTRO, TRACK and OUTRO, with the entries
 * list built once and cached.
 */
package app.dorretro;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TaskStage {
    WELCOME,
    INTRO,
    TRACK,
    OUTRO;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private TaskStage() {
    }

    @NotNull
    public static EnumEntries<TaskStage> getEntries() {
        return ENTRIES;
    }
}
