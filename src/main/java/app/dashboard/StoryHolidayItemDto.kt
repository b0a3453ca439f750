/*
 * Serializable holiday entry. Every field has a default, so missing JSON keys decode to empty
 * strings or null.
 */
package app.dashboard

import app.components.ColorComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys image_url and badge_color map to the camelCase properties.
 */
@Serializable
data class StoryHolidayItemDto(
    val date: String = "",
    val title: String = "",
    val subtitle: String = "",
    @SerialName("image_url") val imageUrl: String = "",
    val month: String? = null,
    @SerialName("badge_color") val badgeColor: ColorComponent? = null
) {
    /**
     * This empty companion lets code declare extension members called on the type name.
     */
    companion object
}
