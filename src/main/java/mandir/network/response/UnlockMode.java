/*
 * Lists the unlock modes, and getKey returns each one's snake_case string key. getEntries exposes
 * an entry list built once from values().
 */
package mandir.network.response;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum UnlockMode {
    FREE("free"),
    COINS_BASED("coins_based"),
    DAYS_ACTIVE_BASED("days_active_based"),
    UNKNOWN("");
    @NotNull
    public static final UnlockModeCompanion Companion = new UnlockModeCompanion();
    /**
     * This list is built once when the class initializes, so getEntries does not copy values() on
     * every call.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    private UnlockMode(String label) {
        this.key = label;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
