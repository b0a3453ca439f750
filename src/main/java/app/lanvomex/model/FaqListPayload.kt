/*
 * Carries an FAQ list card's items plus optional badge and divider colors; every field has a
 * default, so missing JSON keys still decode.
 */
package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaqListPayload(
    val items: List<FaqItem> = emptyList(),
    @SerialName("badge_bg_color") val badgeBgColor: ColorComponent? = null,
    @SerialName("badge_text_color") val badgeTextColor: ColorComponent? = null,
    @SerialName("divider_color") val dividerColor: ColorComponent? = null,
)
