/*
 * Lists the two push providers, FCM and MQTT, and keeps their EnumEntries list, built once from
 * values().
 */
package app.notification3;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;


public enum PushProvider {
    FCM,
    MQTT;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
