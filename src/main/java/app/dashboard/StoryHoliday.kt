package app.dashboard

import app.components.ColorComponent

/**
 * A holiday entry of a story.
 */
data class StoryHoliday(
    val day: String,
    val dayOfWeek: String,
    val name: String,
    val imageUrl: String?,
    val month: String?,
    val subtitle: String?,
    val badgeColor: ColorComponent?,
)
