/*
 * Gives each of the two content kinds, WALLPAPER and STATUS, a lowercase string key returned by
 * getKey.
 */
package com.fennevia.common.navigation;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    WALLPAPER("wallpaper"),
    STATUS("status");
    
    /**
     * Holds the constants in declaration order and is shared by all getEntries calls.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    private ContentType(String str) {
        this.key = str;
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
