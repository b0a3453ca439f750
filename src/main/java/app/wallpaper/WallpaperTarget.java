/*
 * Names the three screens a wallpaper can target, each carrying the lowercase string that getValue
 * returns, e.g. BOTH gives "both".
 */
package app.wallpaper;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum WallpaperTarget {
    HOME_SCREEN("home_screen"),
    LOCK_SCREEN("lock_screen"),
    BOTH("both");

    /**
     * Created once from values(), so getEntries returns the same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    private WallpaperTarget(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
