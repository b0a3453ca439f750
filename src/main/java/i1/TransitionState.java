/*
 * The three phases of a visibility transition in ordinal order, PreEnter, Visible and PostExit,
 * with a cached entries list.
 */
package i1;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TransitionState {
    PreEnter,
    Visible,
    PostExit;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
