/*
 * Immutable value holder for app language and content settings, notification flag, version,
 * session count and install times in seconds.
 */
package app.analytics7

data class AppProperties(
    val language: String,
    val contentLanguage: String,
    val isEnglishMode: Boolean,
    val notificationEnabled: Boolean,
    val appVersion: String,
    val appBuildNumber: String,
    val totalAppSessions: String,
    val firstInstallDateSec: Long,
    val lastInstallDateSec: Long
)
