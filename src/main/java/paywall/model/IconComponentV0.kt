/*
 * Holds an icon's settings as a serializable value: only url is required, and every other key may
 * be absent, giving null or, for has_bg, false.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IconComponentV0(
    val url: String,
    @SerialName("content_description") val contentDescription: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    @SerialName("tint_color") val tintColor: String? = null,
    @SerialName("has_bg") val hasBg: Boolean = false,
    @SerialName("bg_color") val bgColor: String? = null,
    val badge: BadgeComponentV0? = null,
)
