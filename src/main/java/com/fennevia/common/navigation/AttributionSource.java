/*
 * Enumerates the sources a navigation can be attributed to, from intents and notifications to
 * install referrers and chained sources.
 */
package com.fennevia.common.navigation;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum AttributionSource {
    INTENT,
    NOTIFICATION,
    APPSFLYER,
    FACEBOOK,
    INSTALL_REFERRER,
    GOOGLE_ADS,
    CHAIN;

    /**
     * Built once from values() in declaration order and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
