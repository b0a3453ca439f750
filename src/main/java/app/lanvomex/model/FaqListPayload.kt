package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.Serializable

/**
 * All fields default, so an empty object decodes to no items and no colours.
 */
@Serializable
data class FaqListPayload(
    val items: List<FaqItem> = emptyList(),
    val badgeBgColor: ColorComponent? = null,
    val badgeTextColor: ColorComponent? = null,
    val dividerColor: ColorComponent? = null,
)
