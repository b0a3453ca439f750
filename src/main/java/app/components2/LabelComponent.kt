package app.components2

import kotlinx.serialization.Serializable

/**
 * A label: its text and an optional icon, the elements LabelComponentSerializer names.
 */
@Serializable
data class LabelComponent(
    val text: TitleComponent? = null,
    val icon: IconComponent? = null
)
