package app.ui6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Keys of the remote config values read by the app.
 *
 * Each constant carries the key string used in remote config.
 */
public enum RemoteConfigKey {

    /**
     * Maximum number of days for the first-time user experience.
     */
    FTUX_MAX_DAYS("ftux_max_days"),

    /**
     * Threshold for triggering review prompts.
     */
    REVIEW_TRIGGER_THRESHOLD("review_trigger_threshold"),

    /**
     * Configuration for in-app update behavior.
     */
    APP_UPDATE("app_update"),

    /**
     * Available languages.
     */
    LANGUAGES("languages"),

    /**
     * Language rollout mode.
     */
    LANGUAGE_MODE("language_mode"),

    /**
     * Accepted language codes.
     */
    ACCEPTED_LANGUAGES("accepted_languages"),

    /**
     * Accepted language codes for en-US.
     */
    ACCEPTED_LANGUAGES_EN_US("accepted_languages_en_US"),

    /**
     * Lanvomex calendar systems.
     */
    LANVOMEX_CALENDAR_SYSTEMS("lanvomex_calendar_systems"),

    /**
     * Support email address used for customer support contact.
     */
    SUPPORT_EMAIL("support_email"),

    /**
     * Support phone number used for customer support contact.
     */
    SUPPORT_PHONE_NUMBER("support_phone_number"),

    /**
     * URL for chat support.
     */
    CHAT_SUPPORT_URL("chat_support_url"),

    /**
     * Default mandir flower animation URL.
     */
    FLOWER_ANIMATION_URL("default_flower_animation_url"),

    /**
     * Mandir aarti audio URL.
     */
    AARTI_AUDIO_URL("aarti_audio_url"),

    /**
     * Whether the mandir aarti animation is rendered natively.
     */
    USE_NATIVE_AARTI_ANIMATION("use_native_aarti_animation"),

    /**
     * Feature gate for mandir caching.
     */
    MANDIR_CACHING_ENABLED("mandir_caching_enabled"),

    /**
     * Mandir sync interval, in minutes.
     */
    MANDIR_SYNC_INTERVAL_MINUTES("mandir_sync_interval_minutes"),

    /**
     * When true, mandir image prefetch is restricted to unmetered networks.
     */
    MANDIR_PREFETCH_IMAGES_UNMETERED_ONLY("mandir_prefetch_images_unmetered_only"),

    /**
     * Event names allowed to be tracked in MoEngage.
     */
    MOENGAGE_ALLOWLIST_EVENTS("moengage_allowlist_events"),

    /**
     * Event names allowed to be tracked in AppsFlyer.
     */
    APPSFLYER_ALLOWLIST_EVENTS("appsflyer_allowlist_events"),

    /**
     * Timeout, in milliseconds, for a deep link SDK fetch.
     */
    DL_SDK_FETCH_TIMEOUT_MS("dl_sdk_fetch_timeout_ms"),

    /**
     * Time to live, in hours, of a stored deep link.
     */
    DL_STORED_TTL_HOURS("dl_stored_ttl_hours"),

    /**
     * Toggle for the deep link error toasts.
     */
    DEEPLINK_ERROR_TOAST_ENABLED("deeplink_error_toast"),

    /**
     * Screens eligible to show the order status tracker.
     */
    ORDER_STATUS_TRACKER_ELIGIBLE_SCREENS("order_status_tracker_eligible_screens"),

    /**
     * Adaptive media configuration.
     */
    ADAPTIVE_MEDIA_CONFIG("adaptive_media_config")

    ;

    /**
     * Snapshot of all constants in declaration order, built once when the enum class initialises;
     * adding a constant changes this list and every ordinal after it.
     */
    private static final EnumEntries<RemoteConfigKey> entries = EnumEntriesKt.enumEntries(values());

    /**
     * The exact remote config key string; two constants sharing a string would read the same
     * remote value.
     */
    @NotNull
    private final String key;

    RemoteConfigKey(String key) {
        this.key = key;
    }

    /**
     * Returns the raw key as passed to the constructor, for example "deeplink_error_toast" for
     * DEEPLINK_ERROR_TOAST_ENABLED, which differs from the constant's name.
     */
    @NotNull
    public final String getKey() {
        return key;
    }

    /**
     * Same list instance on every call; iteration follows declaration order.
     */
    @NotNull
    public static EnumEntries<RemoteConfigKey> getEntries() {
        return entries;
    }
}
