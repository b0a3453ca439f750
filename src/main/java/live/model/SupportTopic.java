/*
 * Enumerates three support topics, each carrying a string id from getId; getEntries returns them
 * in declaration order: ORDER_DETAILS, FAQ, CALL_SUPPORT.
 */
package live.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SupportTopic {
    ORDER_DETAILS("order_details"),
    FAQ("faq"),
    CALL_SUPPORT("call_support");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String id;

    SupportTopic(String str2) {
        this.id = str2;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
