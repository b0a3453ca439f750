package app.mandir.experiment;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Part of a transaction: the request or the response.
 */
public enum PayloadType {
    REQUEST, RESPONSE;

    @NotNull
    public static EnumEntries<PayloadType> getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the class loads; getEntries returns this same instance.
     */
    private static final EnumEntries<PayloadType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
