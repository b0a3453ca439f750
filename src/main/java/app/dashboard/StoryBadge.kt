/*
 * Plain badge model with text, optional icon URL and background color, carrying no serialization
 * annotation.
 */
package app.dashboard

import app.components.ColorComponent

data class StoryBadge (
    val text: String,

    val iconUrl: String?,

    val bgColor: ColorComponent?

)
