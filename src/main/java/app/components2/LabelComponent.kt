package app.components2

import kotlinx.serialization.Serializable

/**
 * Uses LabelComponentSerializer, so any new property needs a matching element there.
 */
@Serializable
data class LabelComponent(
    val text: TitleComponent? = null,
    val icon: IconComponent? = null
)
