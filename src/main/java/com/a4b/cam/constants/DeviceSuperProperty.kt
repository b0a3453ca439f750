/*
 * Lists app, device, session, location and date keys as Property constants; each exposes its key
 * string through value, and fromValue maps a key string back to its constant.
 */
package com.a4b.cam.constants

// App and Device
enum class DeviceSuperProperty(override val value: String) : Property {
    APP_VERSION("app_version"),
    APP_BUILD_NUMBER("app_build_number"),
    SYSTEM_ID("system_id"),
    LIB_VERSION("lib_version"),
    INSERT_ID("insert_id"),
    APP_RELEASE("app_release"),
    PLATFORM("platform"),
    /**
     * Unlike the other keys here this value is upper case, so fromValue("os") returns null and
     * only "OS" resolves.
     */
    OS("OS"),
    OS_VERSION("os_version"),
    SUBPLATFORM("subplatform"),
    BRAND("brand"),
    MANUFACTURER("manufacturer"),
    MODEL("model"),
    DEVICE_ID("device_id"),
    ANDROID_ID("android_id"),
    HAS_NFC("has_nfc"),
    BLUETOOTH_ENABLED("bluetooth_enabled"),
    SCREEN_DPI("screen_dpi"),
    SCREEN_HEIGHT("screen_height"),
    SCREEN_WIDTH("screen_width"),
    CARRIER("carrier"),
    INTERNET_SPEED("internet_speed"),
    INTERNET_SPEED_TIER("internet_speed_tier"),
    WIFI("wifi"),
    ONLINE_STATUS("online_status"),
    LAST_STORED_IP("last_stored_ip"),

    // App Oriented
    SESSION_ID("session_id"),
    SESSION_OF_THE_DAY("session_of_the_day"),
    APP_OPEN_SOURCE("app_open_source"),
    IS_FIRST_LAUNCH("is_first_launch"),

    // Location and Time
    COUNTRY_CODE("country_code"),
    TIMEZONE("timezone"),
    CITY("city"),
    STATE("state"),
    CALENDAR_SYSTEM("calendar_system"),
    REGION("region"),

    // Date
    DATE("date");

    companion object {
        /**
         * Linear search over entries using exact string equality; returns null when no key
         * matches.
         */
        fun fromValue(value: String): DeviceSuperProperty? {
            return entries.find { it.value == value }
        }
    }
}
