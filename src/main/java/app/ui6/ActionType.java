/*
 * Maps each action constant to a fixed lowercase key string. The static findByKey turns a key back
 * into its constant, and getEntries returns a list of all the constants that is built only once.
 */
package app.ui6;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ActionType {
    WA_SHARE("wa_share"),
    PLAY_ANIM("play_anim"),
    PLAY_AUDIO("play_audio"),
    PLAY("play"),
    PAUSE("pause"),
    OPEN_MUSIC_BOTTOM_SHEET("open_music_bottom_sheet"),
    REDIRECTION("redirection"),
    FILTER("filter"),
    LIKE("like"),
    PAYWALL_NEEDED("paywall_needed"),
    NOTIFICATION_PERMISSION("notification_permission"),
    REPLACE_ASSET("replace_asset"),
    OPEN_USER_NAME_BOTTOM_SHEET("open_user_name_bottom_sheet"),
    PLACE_ORDER("place_order"),
    SET_REMINDER("set_reminder");

    /**
     * Built once from values() when the class loads, so every call to getEntries returns the same
     * list.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * The companion's lookup (KeyLookup.kt): the entry whose key matches exactly, or null (also for a null key).
     */
    public static ActionType findByKey(String key) {
        // The null check runs before the delegated lookup, so that lookup never receives a null
        // key.
        return key == null ? null : KeyLookupKt.findByKey(key);
    }
    @NotNull
    private final String key;

    ActionType(String str) {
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
