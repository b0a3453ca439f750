/*
 * Serializable CTA label: optional text, style, foreground colour string and gradient background,
 * with the colours read from snake_case keys.
 */
package app.reels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelContinueCtaLabel(
    val text: String? = null,
    @SerialName("fg_color")
    val fgColor: String? = null,
    val style: String? = null,
    @SerialName("bg_color")
    val bgColor: ReelGradientTheme? = null,
)
