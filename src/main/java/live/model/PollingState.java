/*
 * Lists polling states, each paired with the raw text returned by getRaw; fromRaw hands parsing to
 * PollingStateCompanion, which scans getEntries.
 */
package live.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PollingState {
    LOADER("loader"),
    LIVE("live"),
    PAUSED("paused"),
    COMPLETED("completed"),
    CANCELLED("cancelled"),
    UPCOMING("upcoming"),
    /**
     * UNKNOWN is skipped during matching, so it is reached only as the fallback.
     */
    UNKNOWN("");

    /**
     * Built once from values(), so entries keep declaration order, which is the order fromRaw
     * tries them in.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final PollingStateCompanion Companion = new PollingStateCompanion();

    @NotNull
    private final String raw;

    PollingState(String str2) {
        this.raw = str2;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * The state whose raw value matches, ignoring case; UNKNOWN when none does.
     */
    @NotNull
    public static PollingState fromRaw(String rawValue) {
        return PollingStateCompanion.fromRaw(rawValue);
    }

    @NotNull
    public final String getRaw() {
        return this.raw;
    }
}
