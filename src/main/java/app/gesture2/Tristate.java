/*
 * Three-valued enum whose entries list is built once from values() at class load and returned by
 * getEntries.
 */
package app.gesture2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum Tristate {
    Yes,
    No,
    NotInitialized;

    private static final EnumEntries entries;

    static {
        Tristate[] tristateArray = Tristate.values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(tristateArray);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
