/*
 * Collects user-profile keys as Property constants, covering identity, personalization, device,
 * location, lifecycle, attribution and tracking identifiers. Many strings here, such as "language"
 * and "app_version", also appear in SuperProperty or DeviceSuperProperty. The enums stay distinct
 * types, but their value strings coincide. fromValue turns a key string back into a constant of
 * this enum only.
 */
package com.a4b.cam.constants

enum class UserProperty(override val value: String) : Property {
    // User Properties

    USER_ID("user_id"),
    PHONE_NUMBER("phone_number"),
    MAIL_ID("mail_id"),
    DISTINCT_ID("distinct_id"),
    USER_NAME("user_name"),
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    GENDER("gender"),
    DOB("dob"),
    GOOGLE_ADVERTISING_ID("google_advertising_id"),
    IDFV_FOR_IOS("idfv_for_ios"),

    // Personalization

    LANGUAGE("language"),
    CONTENT_LANGUAGE("content_language"),
    ENGLISH_MODE("english_mode"),
    NOTIFICATION_ENABLED("notification_enabled"),
    CALENDAR_SYSTEM("calendar_system"),

    // General

    TRANSACTIONS("transactions"),
    COIN_BALANCE("coin_balance"),
    DEVICE_SEGMENT("device_segment"),
    LOGIN_DATA("login_data"),
    COUNT_ALARM("count_alarm"),
    MEMBER_STATUS("member_status"),

    // Technical
    // Application & Device

    APP_VERSION("app_version"),
    APP_BUILD_NUMBER("app_build_number"),
    SYSTEM_ID("system_id"),
    PLATFORM("platform"),
    OS_VERSION("os_version"),
    /**
     * Upper case like DeviceSuperProperty.OS, so lookups must use "OS" exactly.
     */
    OS("OS"),
    BRAND("brand"),
    MANUFACTURER("manufacturer"),
    MODEL("model"),
    DEVICE_ID("device_id"),
    ANDROID_ID("android_id"),
    HAS_NFC("has_nfc"),
    CARRIER("carrier"),

    // Location

    LAST_STORED_IP("last_stored_ip"),
    COUNTRY_CODE("country_code"),
    TIMEZONE("timezone"),
    CITY("city"),
    STATE("state"),
    REGION("region"),

    // User Lifecycle
    // Demographics & Behavior

    AGE("age"),
    PREVIOUS_LANGUAGE("previous_language"),

    // User Behavior

    USER_STATE("user_state"),
    THEME("theme"),

    // App Interaction

    INSTALL_DATA("install_data"),
    REFERRER_DATA("referrer_data"),
    TOTAL_APP_SESSIONS("total_app_sessions"),
    TOTAL_APP_SESSION_LENGTH("total_app_session_length"),

    // Attribution

    INSTALL_UTM_SOURCE("install_utm_source"),
    INSTALL_UTM_CAMPAIGN("install_utm_campaign"),
    INSTALL_UTM_MEDIUM("install_utm_medium"),
    LATEST_UTM_DATA("latest_utm_data"),
    INSTALL_DEEPLINK("install_deeplink"),
    DEEPLINK_URL("deeplink_url"),
    LATEST_REFERRER("latest_referrer"),
    APP_INSTALL_DATE("app_install_date"),

    // Tracking Identifiers

    FCM_TOKEN("fcm_token"),
    APPSFLYER_ID("appsflyer_id"),
    FIREBASE_INSTANCE_ID("firebase_instance_id"),
    MIXPANEL_DISTINCT_ID("mixpanel_distinct_id"),

    LAST_REFERRAL_BY_USER_CODE("last_referral_by_user_code"),
    ACQUIRED_CAMPAIGN("acquired_campaign"),
    LATEST_CAMPAIGN("latest_campaign"),
    GOD_ID("god_id"),
    FIRST_TRANSACTION_GOD_ID("first_transaction_god_id"),
    FIRST_TRANSACTION_PAYMENT_TYPE("first_transaction_payment_type"),
    FIRST_TRANSACTION_SERVICE_TYPE("first_transaction_service_type"),

    RALMETO("ralmeto");

    companion object {
        /**
         * Walks entries in declaration order, comparing value with ==, and returns null when
         * nothing matches. Every value in this enum is unique, so at most one entry can match.
         */
        fun fromValue(value: String): UserProperty? {
            return entries.find { it.value == value }
        }
    }
}
