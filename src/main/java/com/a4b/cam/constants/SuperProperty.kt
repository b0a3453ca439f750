/*
 * Holds language, notification, experiment, login, attribution and membership keys as Property
 * constants, with fromValue mapping a key string back.
 */
package com.a4b.cam.constants

enum class SuperProperty(override val value: String) : Property {
    LANGUAGE("language"),
    CONTENT_LANGUAGE("content_language"),
    ENGLISH_MODE("english_mode"),
    NOTIFICATION_ENABLED("notification_enabled"),
    TRANSACTIONS("transactions"),
    COIN_BALANCE("coin_balance"),
    DEVICE_SEGMENT("device_segment"),
    COUNT_ALARM("count_alarm"),
    COUNT_REMINDER("count_reminder"),
    EXPERIMENT("experiment"),
    EXPERIMENT_COHORT("experiment_cohort"),
    TEST_GROUP("test_group"),
    LOGIN_DATA("login_data"),
    IS_LOGGED_IN("is_logged_in"),
    UTM_SOURCE("utm_source"),
    UTM_CAMPAIGN("utm_campaign"),
    UTM_MEDIUM("utm_medium"),
    INSTALL_DATA("install_data"),
    REFERRER_DATA("referrer_data"),
    LATEST_UTM_DATA("latest_utm_data"),
    /**
     * Shares the "deeplink_url" string with ScreenProperty and UserProperty, so a bare key string
     * does not tell which enum it came from.
     */
    DEEPLINK_URL("deeplink_url"),
    EXPERIMENTS("experiments"),
    MEMBER_STATUS("member_status");

    companion object {
        fun fromValue(value: String): SuperProperty? {
            return entries.find { it.value == value }
        }
    }
}
