/*
 * Serializable theme for the next-reel call to action: visible defaults to true, while label, icon
 * and both colors default to null.
 */
package app.reels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelNextCtaTheme(
    @SerialName("visible") val visible: Boolean = true,
    @SerialName("label") val label: ReelTextTheme? = null,
    @SerialName("icon") val icon: ReelIconTheme? = null,
    @SerialName("bg_color") val bgColor: String? = null,
    @SerialName("border_color") val borderColor: String? = null
)
