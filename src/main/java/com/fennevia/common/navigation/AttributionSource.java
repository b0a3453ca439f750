package com.fennevia.common.navigation;

import com.bumptech.glide.d_2;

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
     * Built once from values(); adding or reordering constants changes the entries and their
     * ordinals.
     */
    private static final EnumEntries $ENTRIES = d_2.A(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
