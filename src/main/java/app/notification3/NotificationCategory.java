/*
 * Declares three notification categories and keeps their ordered EnumEntries list, built once from
 * values().
 */
package app.notification3;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;


public enum NotificationCategory {
    GENERAL,
    COIN_REWARD,
    ORDER_UPDATE;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
