/*
 * Lists the claim states, and getKey returns each one's lowercase string key. getEntries returns
 * an entry list that is built once from values() when the class loads.
 */
package mandir.network.response;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ClaimStatus {
    LOCKED("locked"),
    ELIGIBLE("eligible"),
    CLAIMED("claimed"),
    /**
     * UNKNOWN has a non-empty key too, so every constant maps to a distinct string.
     */
    UNKNOWN("unknown");
    @NotNull
    public static final ClaimStatusCompanion Companion = new ClaimStatusCompanion();
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;
    private ClaimStatus(String label) {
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
