/*
 * Serializable language entry; alt_name, android_value and icon_url map from snake_case keys, and
 * any missing key falls back to its default.
 */
package app.ui6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguageItem(
    val name: String = "",
    @SerialName("alt_name") val altName: String = "",
    val code: String = "",
    val value: String = "",
    @SerialName("android_value") val androidValue: String = "",
    val state: String = "live",
    @SerialName("icon_url") val iconUrl: String = ""
)
