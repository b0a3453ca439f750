/*
 * Names two screen sections, each bound to a fixed string key that getKey returns. The key for
 * PUJA_RATING is "rating", not the constant's name.
 */
package app.puja2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PujaSection {

    PUJA_PACKAGE_LIST("puja-package-list"),

    PUJA_RATING("rating");

    /**
     * Built from values() at class initialization, so getEntries lists the sections in declaration
     * order.
     */
    private static final EnumEntries<PujaSection> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(PujaSection.values());

    @NotNull
    private final String key;

    PujaSection(String str) {
        this.key = str;
    }

    @NotNull
    public static EnumEntries<PujaSection> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
